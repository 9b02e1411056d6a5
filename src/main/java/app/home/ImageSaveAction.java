/*
 * Runs as the confirm dialog's positive action. It closes that dialog, starts a download of the
 * image into a .jpg path built from the given file name, and reports the saved path to a
 * PathSaveListener. invoke returns null because it has no value to give.
 */
package app.home;

import android.content.Context;

import dialog.ConfirmDialog;
import app.download.FileDownloadDialog;
import support.FileUtils;
import app.listener.PathSaveListener;
import kotlin.jvm.functions.Function0;

public final class ImageSaveAction implements Function0 {
    public final WebFragment.JsBridge bridge;
    public final ConfirmDialog dialog;
    public final String imageUrl;
    public final String fileName;

    @Override
    public final Object invoke() {
        WebFragment.JsBridge bridge = this.bridge;
        ConfirmDialog dialog = this.dialog;
        String imageUrl = this.imageUrl;
        String fileName = this.fileName;
        dialog.dismiss();
        WebFragment fragment = bridge.owner;
        Context context = fragment.context;
        // The built path is only a suffix; FileDownloadDialog prefixes it with the app directory.
        String savePath = FileUtils.buildFilePath(fileName, ".jpg");
        FileDownloadDialog downloadDialog = new FileDownloadDialog(context, imageUrl, savePath);
        downloadDialog.pathListener = new PathSaveListener(bridge, fileName);
        downloadDialog.show();
        return null;
    }

    public ImageSaveAction(WebFragment.JsBridge bridge, ConfirmDialog dialog, String imageUrl, String fileName) {
        this.bridge = bridge;
        this.dialog = dialog;
        this.imageUrl = imageUrl;
        this.fileName = fileName;
    }
}
