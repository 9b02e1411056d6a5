/*
 * Resizes the activity's first content child to follow the soft keyboard. On each global layout it
 * measures the window's visible frame. When that height has changed, it sets the child's height to
 * the visible part if more than a quarter of the root view is hidden, and otherwise to the full
 * root height.
 */
package support;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardAdjuster {

    public View contentView;
    public FrameLayout.LayoutParams contentParams;
    public int lastVisibleHeight;

    public KeyboardAdjuster(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        final Rect r = new Rect();
                        // r will be populated with the coordinates of your view that area still visible.
                        contentView.getWindowVisibleDisplayFrame(r);
                        int visibleHeight = r.bottom - r.top;
                        // Returning early when nothing changed stops the requestLayout below from
                        // resizing again on every layout pass.
                        if (visibleHeight == lastVisibleHeight)
                            return;
                        // if more than a quarter of the screen then assume the keyboard is visible
                        int availableHeight = contentView.getRootView().getHeight();
                        int hiddenHeight = availableHeight - visibleHeight;
                        // Example: with a root of 2000 and 1200 visible, 800 is hidden, which is
                        // more than 500, so the height becomes 1200; with 1900 visible, it is
                        // 2000.
                        if (hiddenHeight > availableHeight / 4)  // keyboard is visible
                           contentParams.height = availableHeight - hiddenHeight;
                        else  // keyboard is hidden

                            contentParams.height = availableHeight;
                        contentView.requestLayout();
                        lastVisibleHeight = visibleHeight;
                    }
                });

        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }
}
