/*
 * Routes a tap on the image grid. While the adapter shows the camera cell, position 0 opens the
 * camera; any other position is looked up in the parent's adapter, cast to NamedItem and passed to
 * selectImage with the stored request code.
 */
package ui.picker;

import android.view.View;
import android.widget.AdapterView;

import com.lanbenex.imageselector.MultiImageSelectorFragment;

import model.NamedItem;

public final class ImageItemClickListener implements AdapterView.OnItemClickListener {
    public final MultiImageSelectorFragment selector;
    /**
     * Passed unchanged to selectImage on each non-camera tap.
     */
    public final int requestCode;

    public ImageItemClickListener(MultiImageSelectorFragment selector, int requestCode) {
        this.selector = selector;
        this.requestCode = requestCode;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        MultiImageSelectorFragment fragment = this.selector;
        int requestCode = this.requestCode;
        // with the camera shown, the first cell opens the camera
        if (fragment.imageAdapter.showCamera && position == 0) {
            fragment.openCamera();
        } else {
            fragment.selectImage((NamedItem) parent.getAdapter().getItem(position), requestCode);
        }
    }
}
