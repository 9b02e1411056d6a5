/*
 * Shows a file download's progress in the activity's downloadDialog. When the download is done or
 * fails, it calls onDownloadCancelled and toasts the outcome; on success the toast names the path
 * of the file given at construction.
 */
package com.lanbenex.ssfw_business.lqws.activity;

import java.io.File;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import lib.common.core.util.ToastUtils;

/** The document's download: its progress in the dialog, then where the file was saved. */
class DownloadCallback extends FileDownloadCallback {

    private final LqwsDetailActivity activity;
    private final File file;

    DownloadCallback(LqwsDetailActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onProgress(int progress) {
        // The progress number is appended with a percent sign: a value of 42 shows "正在下载...42%".
        activity.downloadDialog.setMessage("正在下载..." + progress + "%");
    }

    @Override
    public void onDone() {
        // The same call is made on success and on failure, and it comes before the toast in both
        // cases.
        activity.onDownloadCancelled();
        ToastUtils.show("文书已保存至" + file.getPath());
    }

    @Override
    public void onFailure() {
        activity.onDownloadCancelled();
        ToastUtils.show("文书下载失败");
    }
}
