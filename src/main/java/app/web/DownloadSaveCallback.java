/*
 * Receives the saved file's path from a FileDownloadDialog and finishes the save. Depending on two
 * flags set at construction, it asks the media scanner to index the file, inserts it into the
 * MediaStore image collection, or both, and then shows a toast with the path. ShowSaveDialogAction
 * builds it and attaches it as the dialog's pathListener.
 */
package app.web;

import android.provider.MediaStore;

import com.lanbenex.susong.sz.R;

import java.io.FileNotFoundException;

import app.download.FileDownloadDialog;
import app.util.UiUtils;
import support.FileUtils;

/**
 * 文件保存真实路径回调
 */
public final class DownloadSaveCallback implements FileDownloadDialog.PathListener {

    public final WebViewActivity mOwner;
    public final boolean mSaveToGallery, mInsertToMediaStore;
    public final String mFileName;

    public DownloadSaveCallback(WebViewActivity owner, boolean saveToGallery,
                                boolean insertToMediaStore,String fileName) {
        mOwner = owner;
        mSaveToGallery = saveToGallery;
        mInsertToMediaStore = insertToMediaStore;
        mFileName = fileName;
    }

    @Override
    public final void onPath(String path) {
        final WebViewActivity owner = mOwner;
        boolean saveToGallery = mSaveToGallery;
        boolean insertToMediaStore = mInsertToMediaStore;
        String fileName = mFileName;
        // The two flags are checked separately, so both steps can run for one file, or neither.
        if (saveToGallery) {
            FileUtils.scanFile(owner.activity,path);
        }
        // If the file is missing during insertion, the error is only printed and the success toast
        // is still shown.
        if (insertToMediaStore) {
            try {
                MediaStore.Images.Media.insertImage(owner.activity.getContentResolver(),
                        path, fileName,null);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        UiUtils.showToast(owner.getString(R.string.down_success_save_to,path));
    }
}
