/*
 * Closes the folder popup, then switches the image grid to the chosen folder. Row 0 restarts
 * loader 0 with the fragment's callbacks and sets the mis_folder_all label. Any other row takes
 * the adapter's ItemInfo, loads its options into the grid, shows its label and reapplies the
 * fragment's selected paths. Both paths end by scrolling the grid back to the top.
 */
package ui.picker;

import android.widget.AdapterView;

import androidx.loader.app.LoaderManager;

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
        if (position == 0) {
            // restart loader 0, replacing any existing one (restartLoader throws off the main
            // thread or while a loader is being created)
            LoaderManager.getInstance(fragment.getActivity()).restartLoader(0, null, fragment.loaderCallbacks);
            fragment.categoryText.setText(R.string.mis_folder_all);
            // The camera cell appears only in this row-0 view, and only if the fragment enables
            // the camera; the folder branch always hides it.
            if (fragment.isCameraEnabled()) {
                fragment.imageAdapter.setShowCamera(true);
            } else {
                fragment.imageAdapter.setShowCamera(false);
            }
        } else {
            ItemInfo folder = (ItemInfo) listView.getAdapter().getItem(position);
            if (folder != null) {
                fragment.imageAdapter.setImages(folder.options);
                fragment.categoryText.setText(folder.label);
                ArrayList<String> selectedPaths = fragment.selectedPaths;
                // A null or empty selection list leaves the adapter's selection as it is.
                if (selectedPaths != null && selectedPaths.size() > 0) {
                    fragment.imageAdapter.setSelected(fragment.selectedPaths);
                }
            }
            fragment.imageAdapter.setShowCamera(false);
        }
        fragment.imageGrid.smoothScrollToPosition(0);
    }
}
