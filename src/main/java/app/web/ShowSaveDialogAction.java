/*
 * Confirm action of the download ConfirmDialog built in WebViewActivity.showSaveDialog. It closes
 * that dialog, opens a FileDownloadDialog for the path and name, and gives it a
 * DownloadSaveCallback that finishes the save once the path is known.
 */
package app.web;

import app.download.FileDownloadDialog;
import dialog.ConfirmDialog;
import kotlin.jvm.functions.Function0;

/**
 * 下载弹出FileDownloadDialog
 */

public final class ShowSaveDialogAction implements Function0 {

    public final WebViewActivity mOwner;
    public final ConfirmDialog mDialog;
    public final String mPath,mName;

    public final boolean mShowProgress;
    public final boolean mSilent;

    public ShowSaveDialogAction(WebViewActivity owner,ConfirmDialog dialog,
                         String path, String name, boolean showProgress, boolean silent) {
        mOwner = owner;
        mDialog = dialog;
        mPath = path;
        mName = name;
        mShowProgress = showProgress;
        mSilent = silent;
    }

    @Override
    public final Object invoke() {
        WebViewActivity owner = mOwner;
        ConfirmDialog dialog = mDialog;
        String path = mPath;
        String name = mName;
        boolean showProgress = mShowProgress;
        // The flags pass on by position: mShowProgress becomes the callback's media scan flag and
        // mSilent becomes its MediaStore insert flag, so showConfirmDialog, which passes true and
        // false, only scans.
        boolean saveToGallery = mSilent;
        dialog.dismiss();
        FileDownloadDialog downloadDialog = new FileDownloadDialog(owner.activity, path,name);
        downloadDialog.pathListener =
                new DownloadSaveCallback(owner, showProgress, saveToGallery,name);
        downloadDialog.show();
        return null;
    }


}
