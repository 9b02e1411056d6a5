/*
 * Downloads an APK on a background thread while a dialog shows progress, then starts the system
 * installer for the saved file. showDownloadDialog builds the dialog, captures its ProgressBar and
 * starts the thread. The thread saves into a fixed folder on external storage and reports through
 * mHandler, which runs the progress updates and the install on the Handler's thread. progress,
 * mSavePath and cancelUpdate are shared between the thread and the outer object.
 */
package com.lanbenex.ssfw_business.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateManager  {
    private Context mContext;
    /**
     * Checked once at the end of each read-and-write pass, so setting it stops the loop after the
     * current chunk.
     */
    private boolean cancelUpdate = false;
    private ProgressBar mProgress;
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    /**
     * Built from BusinessInit.B_MMP_IP at construction, before the constructor body assigns its
     * own url argument to this field.
     */
    private String url = BusinessInit.B_MMP_IP+"/ssfw_app/apk/susong.apk";
    /**
     * Used both when writing the download and when installing, so the two steps always refer to
     * the same file.
     */
    private String fileName = "susong_ls.apk";

    private final static int PROGRESS_MAX_SIZE = 100;
    private final static int BYTE_SIZE = 1024;
    private String mSavePath;
    private int progress;
    private Dialog mDownloadDialog;
    /**
     * A Handler created without an explicit Looper binds to the thread that constructs
     * UpdateManager. That thread therefore needs a Looper, and it is the one that runs the
     * progress and install work.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    // 设置进度条进度
                    mProgress.setProgress(progress);
                    break;
                case DOWNLOAD_FINISH:
                    //安装APK
                    installApk(fileName);
                    break;
                default:
                    break;
            }
        }

        ;
    };

    public UpdateManager(Context context, String url) {
        this.mContext = context;
        this.url = url;
    }

    //显示下载进度
    public void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("正在更新");

        final View v = LayoutInflater.from(mContext).inflate(R.layout.softupdate_progress, null);
        mProgress = (ProgressBar) v.findViewById(R.id.update_progress);

        builder.setView(v);
        // Cancel ends the whole app process rather than only the download.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
                System.exit(0);
                cancelUpdate = true;
            }
        });
        mDownloadDialog = builder.create();
        mDownloadDialog.show();

        // Started after the dialog is built, so mProgress already exists when the first DOWNLOAD
        // message arrives.
        downloadApk();

    }

    //下载apk
    private void downloadApk() {
        new downloadApkThread(url).start();
    }

    //安装apk
    private void installApk(String fileName) {
        File apkFile = new File(mSavePath, fileName);
        // installApk runs only after DOWNLOAD_FINISH, which the thread sends after mSavePath is
        // set. A missing file silently skips the install.
        if(!apkFile.exists()){
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, "com.lanbenex.provider", apkFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }

    private class downloadApkThread extends Thread {
        private String mUrl;

        public downloadApkThread(String url) {
            mUrl = url;
        }

        @Override
        public void run() {
            try {
                String sdpath;
                // When external storage is not mounted, nothing is downloaded, but the dialog is
                // still dismissed after the try block.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    sdpath = Environment.getExternalStorageDirectory() + "/";

                    mSavePath = sdpath + "TDHdownload";
                    URL url = new URL(mUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();

                    // The content length is -1 when the server does not send one. The length > 0
                    // check below then leaves progress unchanged.
                    int length = conn.getContentLength();
                    Log.i("HttpURLConnection", "length:" + conn.getContentLength());
                    InputStream is = conn.getInputStream();

                    File file = new File(mSavePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File ApkFile = new File(mSavePath, fileName);
                    FileOutputStream fos = new FileOutputStream(ApkFile);

                    int count = 0;
                    byte buf[] = new byte[BYTE_SIZE];

                    // At end of stream, read returns -1. That pass sends one more DOWNLOAD and
                    // then DOWNLOAD_FINISH, and breaks before anything is written.
                    do {
                        int numread = is.read(buf);
                        count += numread;
                        if (length > 0) {
                            // For example, 256000 bytes read out of 512000 gives 256000 / 512000 ×
                            // 100 = 50.
                            progress = (int) (((float) count / length) * PROGRESS_MAX_SIZE);
                        }
                        //更新进度
                        mHandler.sendEmptyMessage(DOWNLOAD);
                        if (numread <= 0) {
                            //下载完成，通知安装
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while (!cancelUpdate);
                    fos.close();
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        UiUtils.showToastShort("服务器异常！");
                    }
                });
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
                System.exit(0);
            }
            mDownloadDialog.dismiss();
        }

    }
}
