package com.lanbenex.ssfw_commonlib.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A window drawn under a translucent status bar does not resize for the soft keyboard
 * (adjustResize is ignored there, Android issue 5497). This shrinks the content view to the
 * visible frame while the keyboard is up and gives it back the full height afterwards.
 */
public class AndroidBug5497Workaround {

    private final View content;
    private int usableHeightBefore;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout frame = (FrameLayout) activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeToVisibleFrame();
            }
        });
    }

    private void resizeToVisibleFrame() {
        Rect frame = new Rect();
        content.getWindowVisibleDisplayFrame(frame);
        // The content starts at the top of the screen, so its usable height reaches the frame's bottom.
        int usableHeight = frame.bottom;
        if (usableHeight == usableHeightBefore) {
            return;
        }
        int fullHeight = content.getRootView().getHeight();
        // More than a quarter of the screen hidden is taken to be the keyboard.
        content.getLayoutParams().height = fullHeight - usableHeight > fullHeight / 4
                ? usableHeight : FrameLayout.LayoutParams.MATCH_PARENT;
        content.requestLayout();
        usableHeightBefore = usableHeight;
    }
}
