/*
 * A non-cancelable progress dialog that, once ready, downloads a URL into a file under the app
 * directory and routes the outcome back on its own handler. The save path is the app directory
 * plus the given suffix, and it must resolve inside that directory before any request is sent. The
 * DownloadState holds the client and the cancel flag, which onCancelClick sets for the writer
 * thread. DownloadResultTask reads pathListener and completionListener once the download ends.
 */
package app.download;

import android.content.Context;
import android.os.Handler;

import com.lanbenex.fast_ui.dialog.BaseDownLoadDialog;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import support.PathUtils;

public class FileDownloadDialog extends BaseDownLoadDialog {
    public final String url;
    public DownloadState state;
    public final String savePath;
    private final String rootDir;
    public final Handler handler;
    public PathListener pathListener;
    public CompletionListener completionListener;

    public FileDownloadDialog(Context context, String url, String suffix) {
        super(context);
        // Handler() binds to the looper of the constructing thread, so posted result and progress
        // tasks run there.
        this.handler = new Handler();
        this.url = url;
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.rootDir = PathUtils.getAppDir(context);
        this.savePath = this.rootDir + suffix;
    }

    /**
     * Compares canonical paths, which resolves .. segments and links. The trailing separator keeps
     * a base of /x/app from accepting /x/apple/f. An IOException counts as outside.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onDialogReady() {
        // State and its client are created once and reused if the dialog becomes ready again.
        if (this.state == null) {
            this.state = new DownloadState();
        }

        DownloadState state = this.state;
        String url = this.url;
        String path = this.savePath;
        DownloadDialogListener dialogListener = new DownloadDialogListener(this);

        if (!isInsideDir(this.rootDir, path)) {
            dialogListener.dialog.handler.post(new DownloadResultTask(dialogListener, "下载失败", 0));
            return;
        }

        try {
            if (state.client == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(20L, unit);
                builder.readTimeout(20L, unit);
                builder.writeTimeout(20L, unit);
                builder.retryOnConnectionFailure(true);
                state.client = builder.build();
            }

            // Request building throws for a malformed URL, and the catch reports that as a failed
            // download.
            Request request = (new Request.Builder()).url(url).get().build();
            state.client.newCall(request).enqueue(new DownloadCallback(state, dialogListener, path));
        } catch (Exception e) {
            dialogListener.dialog.handler.post(new DownloadResultTask(dialogListener, "下载失败", 0));
            e.printStackTrace();
        }

    }

    @Override
    public void onCancelClick() {
        this.dismiss();
        DownloadState state = this.state;
        if (state != null) {
            state.cancelled = true;
        }

    }

    public static interface CompletionListener {
    }

    public class DownloadDialogListener implements DownloadEventListener {
        public final FileDownloadDialog dialog;

        DownloadDialogListener(FileDownloadDialog dialog) {
            this.dialog = dialog;
        }
    }

    public interface PathListener {
        void onPath(String path);
    }
}
