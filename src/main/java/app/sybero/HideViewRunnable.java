/*
 * Hides the fragment's preview mask with GONE, so it no longer takes layout space.
 */
package app.sybero;

import android.view.View;

public class HideViewRunnable implements Runnable {

    public final SybeRoFragment fragment;

    public HideViewRunnable(SybeRoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.previewMask.setVisibility(View.GONE);
    }
}
