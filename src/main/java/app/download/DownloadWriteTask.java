/*
 * Streams an HTTP response body into the target file on its own thread and reports back through
 * the dialog's handler. It creates the file when absent, copies 8192-byte chunks while the shared
 * cancel flag stays false, and posts progress after each chunk. The end result is one posted task:
 * failure, the b_2 task on cancel, or success with the absolute path. Once a body is present,
 * every exit clears the cancel flag, so the next download starts uncancelled.
 */
package app.download;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public final class DownloadWriteTask implements Runnable {
    public final DownloadCallback callback;
    public final String filePath;
    public final Response response;
    public final DownloadEventListener listener;

    @Override
    public final void run() {
        DownloadCallback callback = this.callback;
        String filePath = this.filePath;
        Response response = this.response;
        DownloadEventListener listener = this.listener;
        DownloadState state = callback.state;
        if (response.body() != null) {
            File file = new File(filePath);
            InputStream input = response.body().byteStream();
            // contentLength is the body's declared size, or -1 when the server sent none.
            long contentLength = response.body().contentLength();
            // The flag is reset after every download, so a cancel made while connecting still applies.
            if (!file.exists()) {
                if (file.getParentFile() != null && !file.getParentFile().exists()) {
                    file.getParentFile().mkdir();
                }

                try {
                    // A false result means the file exists even though the check above saw none.
                    // This counts as a failure, and the response is closed without being read.
                    if (!file.createNewFile()) {
                        FileDownloadDialog.DownloadDialogListener failListener = (FileDownloadDialog.DownloadDialogListener) listener;
                        failListener.dialog.handler.post(new DownloadResultTask(failListener, "下载失败", 0));
                        state.cancelled = false;
                        response.close();
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    FileDownloadDialog.DownloadDialogListener failListener = (FileDownloadDialog.DownloadDialogListener) listener;
                    failListener.dialog.handler.post(new DownloadResultTask(failListener, "下载失败", 0));
                    state.cancelled = false;
                    response.close();
                    return;
                }
            }

            long written = 0L;
            OutputStream output = null;

            FileDownloadDialog.DownloadDialogListener dialogListener;
            try {
                output = new BufferedOutputStream(new FileOutputStream(file));
                byte[] buffer = new byte[8192];

                // The flag is checked before each read, so a cancel stops the copy after the chunk
                // in progress.
                while (!state.cancelled) {
                    int read = input.read(buffer, 0, 8192);
                    if (read == -1) {
                        break;
                    }

                    output.write(buffer, 0, read);
                    written += (long) read;
                    // Percentage of the declared length: 4096 written of 16384 gives 409600 /
                    // 16384 = 25. With a length of -1 the value is negative, so no update is
                    // posted.
                    int progress = (int) (written * 100L / contentLength);
                    if (progress >= 0 && progress <= 100) {
                        progress = (int) (written * 100L / contentLength);
                        dialogListener = (FileDownloadDialog.DownloadDialogListener) listener;
                        dialogListener.dialog.handler.post(new ProgressUpdateTask(dialogListener, progress));
                    }
                }

                // A cancelled download deletes the partial file and posts a b_2 task instead of a
                // result.
                if (state.cancelled) {
                    file.delete();
                    dialogListener = (FileDownloadDialog.DownloadDialogListener) listener;
                    dialogListener.dialog.handler.post(new cn.hutool.cache.impl.b_2(dialogListener));
                } else {
                    String absolutePath = file.getAbsolutePath();
                    dialogListener = (FileDownloadDialog.DownloadDialogListener) listener;
                    dialogListener.dialog.handler.post(new DownloadResultTask(dialogListener, absolutePath, 1));
                }
            } catch (IOException e) {
                // A read or write error discards the partial file before the failure is reported.
                file.delete();
                e.printStackTrace();
                dialogListener = (FileDownloadDialog.DownloadDialogListener) listener;
                dialogListener.dialog.handler.post(new DownloadResultTask(dialogListener, "下载失败", 0));
            } finally {
                // This runs on success, cancel and error alike, so a cancel from this download
                // cannot carry over into the next one.
                state.cancelled = false;

                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // output is still null when opening the file stream threw.
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        } else {
            // Without a body there is nothing to write; only the failure task is posted.
            FileDownloadDialog.DownloadDialogListener failListener = (FileDownloadDialog.DownloadDialogListener) listener;
            failListener.dialog.handler.post(new DownloadResultTask(failListener, "下载失败", 0));
        }

    }

    public DownloadWriteTask(DownloadCallback callback, String filePath, Response response, DownloadEventListener listener) {
        this.callback = callback;
        this.filePath = filePath;
        this.response = response;
        this.listener = listener;
    }
}
