/*
 * Hit-tests a touch point down the view tree to decide whether scrolling can be handed to a child.
 * Both recursive checks descend only into the first visible child under the point, and they report
 * false as soon as a visible view on that path can scroll in the tested direction. hitTestChild
 * converts the point into each child's coordinates. The caller's PointF is shifted before each
 * descent and shifted back afterward, so it ends up unchanged.
 */
package app.scroll;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

public class ScrollChildFinder {

    public static boolean canScrollUp(View view) {
        return view.canScrollVertically(-1);
    }

    /**
     * Returns false when a visible view under the point can scroll down. The search does not go
     * inside views that ScrollViewUtils treats as scroll containers, and a null point checks only
     * this view. If nothing on the path can scroll down, the result is skipSelf or whether the
     * deepest view reached can scroll up.
     */
    public static boolean canScrollDownRecursive(View view, PointF dispatchPoint, boolean skipSelf) {
        // Recursive mode, check children
        if (view.canScrollVertically(1) && view.getVisibility() == View.VISIBLE) {
            // Found a scrollable child
            return false;
        }

        // Dig down to see if any children are scrollable
        if (view instanceof ViewGroup && dispatchPoint != null && !ScrollViewUtils.isScrollContainer(view)) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            PointF offset = new PointF();

            // Children are tried from first to last, and only the first hit is followed, even when
            // views overlap.
            for (int i = 0; i < count; i++) {
                final View child = group.getChildAt(i);
                if (hitTestChild(group, child, dispatchPoint.x, dispatchPoint.y, offset)) {
                    // The point is moved into the child's coordinates for the recursive call and
                    // moved back before returning.
                    dispatchPoint.offset(offset.x, offset.y);
                    boolean ret = canScrollDownRecursive(child, dispatchPoint, skipSelf);
                    dispatchPoint.offset(-offset.x, -offset.y);
                    return ret;
                }
            }
        }

        // No scrollable child found; fall back to skipSelf or the view's upward scroll
        return skipSelf || view.canScrollVertically(-1);
    }

    /**
     * Mirrors the downward check for upward scrolling. It tries children from last to first,
     * checks scroll containers too, and returns true when no view on the path can scroll up.
     */
    public static boolean canScrollUpRecursive(View view, PointF dispatchPoint) {
        // Recursive mode, check children
        if (view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) {
            // Found a scrollable child
            return false;
        }

        // Dig down to see if any children are scrollable
        if (view instanceof ViewGroup && dispatchPoint != null) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            PointF offset = new PointF();

            // Counting down from the end tests the later children, which are drawn on top, before
            // the earlier ones.
            for (int i = count; i > 0; i--) {
                final View child = group.getChildAt(i - 1);
                if (hitTestChild(group, child, dispatchPoint.x, dispatchPoint.y, offset)) {
                    dispatchPoint.offset(offset.x, offset.y);
                    boolean ret = canScrollUpRecursive(child, dispatchPoint);
                    dispatchPoint.offset(-offset.x, -offset.y);
                    return ret;
                }
            }
        }

        // No scrollable child found
        return true;
    }

    /**
     * Converts the parent-local point (x, y) into the child's space by adding the parent's scroll
     * and subtracting the child's left and top. The point counts as inside when 0 <= local < size
     * on both axes. Children that are not VISIBLE are never hit.
     */
    public static boolean hitTestChild(View parent, View child, float x, float y, PointF outLocalXy) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }

        final float[] localXy = {x, y};
        localXy[0] += parent.getScrollX() - child.getLeft();
        localXy[1] += parent.getScrollY() - child.getTop();

        final boolean isInChild = localXy[0] >= 0
                && localXy[1] >= 0
                && localXy[0] < child.getWidth()
                && localXy[1] < child.getHeight();
        if (isInChild) {
            // The output holds the delta, not the local point. For example, x = 50 with scrollX =
            // 0 and child left = 30 gives local 20 and a delta of -30. The output is written only
            // on a hit.
            outLocalXy.set(localXy[0] - x, localXy[1] - y);
        }

        return isInChild;
    }

}
