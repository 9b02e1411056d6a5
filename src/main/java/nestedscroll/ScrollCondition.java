/*
 * Checks whether a view can scroll down or up. A condition that has a parent hands the whole check
 * to it, so only the root of a parent chain uses its own point and checkDirection.
 */
package nestedscroll;

import android.graphics.PointF;
import android.view.View;

import app.scroll.ScrollChildFinder;

public class ScrollCondition {
    public boolean checkDirection = true;
    public ScrollCondition parent;
    public PointF point;

    public boolean canScrollForward(View target) {
        ScrollCondition checker = parent;
        return checker != null ? checker.canScrollForward(target) : ScrollChildFinder.canScrollDownRecursive(target, point, checkDirection);
    }

    public boolean canScrollBackward(View target) {
        ScrollCondition checker = parent;
        return checker != null ? checker.canScrollBackward(target) : ScrollChildFinder.canScrollUpRecursive(target, point);
    }
}
