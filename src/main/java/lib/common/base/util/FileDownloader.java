package lib.common.base.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import java.io.File;

/**
 * Downloads a file that a page offers into the app's download folder under the given name, then
 * opens it with an app that views its type.
 */
public class FileDownloader {

    static final String AUTHORITY = "com.lanbenex.provider";

    private final Context context;
    private final String url;
    private final String fileName;

    public FileDownloader(Context context, String url, String fileName) {
        this.context = context;
        this.url = url;
        this.fileName = fileName;
    }

    /**
     * Starts the download; method is the request method the callers name ("get", the one
     * HttpRequest.download sends).
     */
    public void download(String method) {
        final File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        HttpRequest.download(url, file, new FileDownloadCallback() {
            @Override
            public void onDone() {
                open(file);
            }

            @Override
            public void onFailure() {
                Toast.makeText(context, "文件下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void open(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, AUTHORITY, file), type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "文件已下载到" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }
}
