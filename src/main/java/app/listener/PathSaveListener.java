package app.listener;

import android.provider.MediaStore;

import com.lanbenex.susong.sz.R;

import java.io.FileNotFoundException;

import app.download.FileDownloadDialog;
import app.home.WebFragment;
import app.util.UiUtils;

/**
 * Where the home page's downloaded picture was saved: it goes into the gallery under its name, and
 * a toast tells the path (as the web screens' DownloadSaveCallback does).
 */
public final class PathSaveListener implements FileDownloadDialog.PathListener {

    public final WebFragment.JsBridge bridge;
    public final String fileName;

    public PathSaveListener(WebFragment.JsBridge bridge, String fileName) {
        this.bridge = bridge;
        this.fileName = fileName;
    }

    @Override
    public void onPath(String path) {
        WebFragment fragment = bridge.owner;
        try {
            MediaStore.Images.Media.insertImage(fragment.context.getContentResolver(), path, fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        UiUtils.showToast(fragment.getString(R.string.down_success_save_to, path));
    }
}
