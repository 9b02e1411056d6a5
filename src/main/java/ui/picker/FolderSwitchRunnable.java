package ui.picker;

import android.os.Looper;
import android.widget.AdapterView;

import com.lanbenex.imageselector.MultiImageSelectorFragment;
import com.lanbenex.susong.sz.R;

import java.util.ArrayList;

import model.ItemInfo;

public final class FolderSwitchRunnable implements Runnable {
    public final MultiImageSelectorFragment selector;
    public final int position;
    public final AdapterView listView;

    public FolderSwitchRunnable(MultiImageSelectorFragment selector,int position,AdapterView listView) {
        this.selector = selector;
        this.position = position;
        this.listView = listView;
    }

    @Override
    public final void run() {
        MultiImageSelectorFragment fragment = this.selector;
        int position = this.position;
        AdapterView listView = this.listView;
        fragment.folderPopupWindow.dismiss();
        // Position 0 reloads through loader 0 and shows the result under the mis_folder_all label.
        // Any other position shows the images of one folder.
        if (position == 0) {
            s0.a_2 lm = s0.a_2.b(fragment.getActivity());
            s0.a_2.a_3 mLoaderCallback = fragment.loaderCallbacks;
            s0.b_2 loaderManager = (s0.b_2) lm;
            if (!loaderManager.b.d) {
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    // restart loader 0, replacing any existing one
                    s0.b_2.a_2 loaderInfo = loaderManager.b.c.d(0, null);
                    loaderManager.c(0, null, mLoaderCallback, loaderInfo != null ? loaderInfo.j(false) : null);
                    fragment.categoryText.setText(R.string.mis_folder_all);
                    if (fragment.isCameraEnabled()) {
                        fragment.imageAdapter.setShowCamera(true);
                    } else {
                        fragment.imageAdapter.setShowCamera(false);
                    }
                } else {
                    // Restarting the loader is allowed only on the main thread and not while a
                    // loader is being created; both cases throw.
                    throw new IllegalStateException("restartLoader must be called on the main thread");
                }
            } else {
                throw new IllegalStateException("Called while creating a loader");
            }
        } else {
            ItemInfo folder = (ItemInfo) listView.getAdapter().getItem(position);
            if (folder != null) {
                fragment.imageAdapter.setImages(folder.options);
                fragment.categoryText.setText(folder.label);
                ArrayList<String> selectedPaths = fragment.selectedPaths;
                // Selection is reapplied to a folder only when at least one path is selected.
                if (selectedPaths != null && selectedPaths.size() > 0) {
                    fragment.imageAdapter.setSelected(fragment.selectedPaths);
                }
            }
            // The camera cell is always hidden inside a folder, even when folder is null.
            fragment.imageAdapter.setShowCamera(false);
        }
        // Every switch scrolls the grid back to the top.
        fragment.imageGrid.smoothScrollToPosition(0);
    }
}
