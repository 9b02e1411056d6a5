/*
 * Maps AppBarLayout offset changes onto the backward and forward flags of the target. Backward
 * scrolling is enabled only when the bar is fully expanded, and forward scrolling only when it is
 * fully collapsed. The target must be a NestedScrollHelper, or the casts throw.
 */
package app.scroll;

import com.google.android.material.appbar.AppBarLayout;

import nestedscroll.NestedScrollHelper;
import scrolltarget.ScrollTarget;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final ScrollTarget target;

    public AppBarOffsetListener(ScrollTarget target) {
        this.target = target;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // offset 0: app bar fully expanded; offset -range: fully collapsed
        boolean backwardEnabled = verticalOffset >= 0;
        // Example: with a range of 200, an offset of -200 gives 0, so forward is enabled, while an
        // offset of -150 gives 50, so it is not.
        boolean forwardEnabled = appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
        ((NestedScrollHelper)target).backwardEnabled = backwardEnabled;
        ((NestedScrollHelper)target).forwardEnabled = forwardEnabled;

    }
}
