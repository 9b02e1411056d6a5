/*
 * Receives the OkHttp result for a dialog download. A failed call posts a kind-0
 * DownloadResultTask to the dialog's handler. A response is handed to a DownloadWriteTask, which
 * runs on a new thread rather than on the callback thread.
 */
package app.download;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadCallback implements Callback {
    public final DownloadState state;
    public final String url;
    public final DownloadEventListener listener;

    @Override
    public void onFailure(Call call, IOException e) {
        FileDownloadDialog.DownloadDialogListener dialogListener = (FileDownloadDialog.DownloadDialogListener) this.listener;
        dialogListener.dialog.handler.post(new DownloadResultTask(dialogListener, "\u4e0b\u8f7d\u5931\u8d25", 0));
    }

    public DownloadCallback(DownloadState state, DownloadEventListener listener, String url) {
        this.state = state;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The url field holds the destination file path that the dialog passed in, not the request
        // address.
        String path = this.url;
        DownloadEventListener eventListener = this.listener;
        DownloadWriteTask task = new DownloadWriteTask(this, path, response, eventListener);
        (new Thread(task)).start();
    }
}
