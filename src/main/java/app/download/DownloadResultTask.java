/*
 * Delivers a download outcome, or starts a payment, as one Runnable chosen by kind; the download
 * dialog's handler runs it on that handler's thread. Kind 0 closes the dialog and shows the
 * message. Kind 1 closes it and passes the saved file path on. Any other kind treats target as the
 * paying activity.
 */
package app.download;

import com.alipay.sdk.app.PayTask;
import com.lanbenex.ssfw.root.activity.WelcomeActivity;
import com.lanbenex.ssfw.root.activity.business.wsjf.WsjfQrActivity;

import app.ui.ApkDownloadListener;
import app.util.UiUtils;

public final class DownloadResultTask implements Runnable {
    // 0: download failed, 1: download finished (payload is the file path), 2: start an Alipay payment
    public final int kind;
    public final Object target;
    public final String payload;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    FileDownloadDialog.DownloadDialogListener listener = (FileDownloadDialog.DownloadDialogListener) this.target;
                    String message = this.payload;
                    listener.dialog.dismiss();
                    UiUtils.showToast(message);
                    // When a completion listener is set it must be an ApkDownloadListener; its
                    // activity and file name reopen the update dialog after the failure.
                    FileDownloadDialog.CompletionListener completionListener = listener.dialog.completionListener;
                    if (completionListener != null) {
                        ApkDownloadListener apkListener = (ApkDownloadListener) completionListener;
                        WelcomeActivity.showUpdateDialog(apkListener.activity, apkListener.fileName);
                    }
                    return;
                }
            case 1:
                {
                    FileDownloadDialog.DownloadDialogListener listener = (FileDownloadDialog.DownloadDialogListener) this.target;
                    String path = this.payload;
                    listener.dialog.dismiss();
                    FileDownloadDialog.PathListener pathListener = listener.dialog.pathListener;
                    if (pathListener != null) {
                        pathListener.onPath(path);
                    }
                    return;
                }
            default:
                {
                    WsjfQrActivity activity = (WsjfQrActivity) this.target;
                    String orderInfo = this.payload;
                    new PayTask(activity).payV2(orderInfo, true);
                    return;
                }
        }
    }

    public DownloadResultTask(WsjfQrActivity activity, String orderInfo) {
        this.kind = 2;
        this.target = activity;
        this.payload = orderInfo;
    }

    /**
     * Callers pass kind 0, with the message as payload, or kind 1, with the file path as payload.
     * Any other value sends run() to the payment branch, which casts target to WsjfQrActivity.
     */
    public DownloadResultTask(FileDownloadDialog.DownloadDialogListener listener, String payload, int kind) {
        this.kind = kind;
        this.target = listener;
        this.payload = payload;
    }
}
