package lib.common.base.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.lanbenex.ssfw_commonlib.util.RequestUtil;

import java.io.File;

import lib.common.core.util.AppStorageConfig;

/**
 * Fetches the file at url into the app's folder (AppStorageConfig; setSaveDir for a sub-folder)
 * under fileName, then, unless told not to, opens it in an app for its type. A file already
 * there is not fetched again unless overwrite is set. Each start method takes "get" for a GET,
 * else the JSON body of a POST (the request params, when set, are sent in its place).
 */
public class FileDownloader {
    private static final String TAG = "FileDownloader";
    private final Context context;
    private final String url;
    private final String fileName;
    private final boolean openWhenDone;
    private boolean overwrite;
    private String saveDir;
    private String requestParams;
    private String sign;
    private FileDownloadCallback callback;

    public FileDownloader(Context context, String url, String fileName) {
        this(context, url, fileName, true);
    }

    public FileDownloader(Context context, String url, String fileName, boolean openWhenDone) {
        this.context = context;
        this.url = url;
        this.fileName = fileName;
        this.openWhenDone = openWhenDone;
    }

    public void setOverwrite(boolean overwrite) {
        this.overwrite = overwrite;
    }

    /** A folder under the app's folder. */
    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public void setSavePath(String savePath) {
        this.saveDir = savePath;
    }

    /** The POST body to send in place of the start argument. */
    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }

    /** Sent as the "sign" header. */
    public void setSign(String sign) {
        this.sign = sign;
    }

    /** Told of the progress, besides the opening. */
    public void setCallback(FileDownloadCallback callback) {
        this.callback = callback;
    }

    public File getFile() {
        return new File(AppStorageConfig.convertPath(saveDir == null ? fileName : saveDir + "/" + fileName));
    }

    public void download(String methodOrBody) {
        start(methodOrBody);
    }

    public void execute(String methodOrBody) {
        start(methodOrBody);
    }

    public void b(String methodOrBody) {
        start(methodOrBody);
    }

    public void start(String methodOrBody) {
        final File file = getFile();
        Log.i(TAG, "url = " + url + " file = " + file);
        if (file.exists() && !overwrite) {
            done(file);
            return;
        }
        RequestParams params = null;
        if (!"get".equalsIgnoreCase(methodOrBody)) {
            params = RequestUtil.getRequestParams(requestParams != null ? requestParams : methodOrBody);
            if (sign != null) {
                params.addHeader("sign", sign);
            }
        }
        HttpRequest.download(url, params, file, new FileDownloadCallback() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onProgress(int progress) {
                if (callback != null) {
                    callback.onProgress(progress);
                }
            }

            @Override
            public void onDone() {
                done(file);
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onFailure();
                } else {
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void done(File file) {
        if (callback != null) {
            callback.onDone();
        }
        if (openWhenDone) {
            context.startActivity(AppStorageConfig.buildOpenIntent(context, file.getPath()));
        }
    }
}
