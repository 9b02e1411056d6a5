/*
 * Reacts to a tap in the selector's folder list by marking that row as selected in the fragment's
 * FolderAdapter, then posting a FolderSwitchRunnable that updates the image grid.
 */
package ui.picker;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.lanbenex.imageselector.MultiImageSelectorFragment;
import com.lanbenex.imageselector.adapter.FolderAdapter;

public final class FolderItemClickListener implements AdapterView.OnItemClickListener {
    public final MultiImageSelectorFragment selector;

    public FolderItemClickListener(MultiImageSelectorFragment selector) {
        this.selector = selector;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        MultiImageSelectorFragment fragment = this.selector;
        FolderAdapter folderAdapter = fragment.folderAdapter;
        // Refreshes the list only when the tapped row differs from the current selection.
        if (folderAdapter.selectedPosition != position) {
            folderAdapter.selectedPosition = position;
            folderAdapter.notifyDataSetChanged();
        }
        // The new Handler binds to the calling thread's Looper, so the switch runs on that thread
        // 100 ms later.
        new Handler().postDelayed(new FolderSwitchRunnable(fragment, position, parent), 100);
    }
}
