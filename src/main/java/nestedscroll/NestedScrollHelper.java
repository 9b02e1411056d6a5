/*
 * Decides whether the wrapped view can scroll, drives an animated scroll of it, finds which child
 * under a touch point should scroll, and moves the content, header and footer views during a pull.
 * Scroll checks go through a ScrollCondition against targetView, which starts out as the same view
 * as scrollView and contentView. startScroll returns this object as the animator listener only
 * when the view can move in the requested direction, and onAnimationUpdate then scrolls by the
 * change between successive animated values, so scrollOffset is state shared by the two.
 */
package nestedscroll;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

import contract.RefreshContent;
import coordinator.CoordinatorListener;
import app.scroll.ScrollChildFinder;
import scroll.ScrollViewChecker;

/**
 * Nested scrolling management helper.
 */
public class NestedScrollHelper implements RefreshContent, CoordinatorListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * Turning off either flag makes the matching canScroll method return false without asking the
     * checker.
     */
    public boolean backwardEnabled = true;
    public boolean forwardEnabled = true;
    public ScrollCondition scrollChecker = new ScrollCondition();
    public View scrollView;
    public View targetView;
    public View topView;
    public View bottomView;
    public View contentView;
    public int scrollOffset = 0;

    public NestedScrollHelper(View scrollView) {
        this.scrollView = scrollView;
        this.targetView = scrollView;
        this.contentView = scrollView;
    }

    public boolean canScrollForward() {
        if (forwardEnabled) {
            ScrollCondition checker = scrollChecker;
            return checker.canScrollForward(targetView);
        }
        return false;
    }

    public boolean canScrollBackward() {
        if (backwardEnabled) {
            ScrollCondition checker = scrollChecker;
            return checker.canScrollBackward(targetView);
        }
        return false;
    }

    /**
     * A negative offset needs the view to be able to scroll down, and a positive one needs it to
     * be able to scroll up; a zero offset, a null view or a blocked direction returns null, so the
     * caller gets no listener.
     */
    public ValueAnimator.AnimatorUpdateListener startScroll(int offset) {
        View t = scrollView;
        if (t != null && offset != 0
                && (offset < 0 && t.canScrollVertically(1)       // scroll down case.
                || (offset > 0 && ScrollChildFinder.canScrollUp(t)))) {    // scroll up case.
            // Seeds the last applied value, so the first update scrolls only by the change from
            // this offset.
            scrollOffset = offset;
            return this;
        } else {
            return null;
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Scrolls by the difference from the previous value: with scrollOffset 40 and a new value
        // of 25 the view scrolls by -15, and 25 becomes the new baseline. Errors from the scroll
        // call are swallowed and the baseline still advances.
        final int value = (Integer) animation.getAnimatedValue();
        try {
            if (scrollView instanceof AbsListView) {
                ((AbsListView) scrollView).scrollListBy(value - scrollOffset);
            } else {
                scrollView.scrollBy(0, value - scrollOffset);
            }
        } catch (Throwable ignore) {
        }
        scrollOffset = value;
    }

    /**
     * Walks children from last to first, so the topmost drawn child under the point wins. A hit
     * child that is a ViewPager or is not scrollable is searched into, with the point shifted by
     * the hit test's offset and shifted back afterwards. defResult comes back when nothing under
     * the point qualifies.
     */
    public View findScrollTarget(View view, PointF curPoint, View defResult) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int itemCount = group.getChildCount();
            PointF cache = new PointF();
            while (itemCount-- > 0) {
                View child = group.getChildAt(itemCount);
                if (ScrollChildFinder.hitTestChild(group, child, curPoint.x, curPoint.y, cache)) {
                    if (child instanceof ViewPager || !ScrollViewChecker.isScrollable(child)) {
                        curPoint.offset(cache.x, cache.y);
                        child = findScrollTarget(child, curPoint, defResult);
                        curPoint.offset(-cache.x, -cache.y);
                    }
                    return child;
                }
            }
        }
        return defResult;
    }

    /**
     * With relY 30 and a view found for topId, that view moves down 30, contentView resets to 0,
     * topView moves 30 and bottomView 0; if no id view moves, contentView itself takes the 30.
     */
    public void translateViews(int relY, int topId, int bottomId) {
        //one of the views found by id has moved.
        boolean hasMoved = false;
        //the view found by topId takes the downward offset instead of contentView.
        if (topId != View.NO_ID) {
            View top = contentView.findViewById(topId);
            if (top != null) {
                if (relY > 0) {
                    top.setTranslationY(relY);
                    hasMoved = true;
                } else if (top.getTranslationY() > 0) {
                    top.setTranslationY(0);
                }
            }
        }

        //the view found by bottomId takes the upward offset instead of contentView.
        if (bottomId != View.NO_ID) {
            View bottom = contentView.findViewById(bottomId);
            if (bottom != null) {
                if (relY < 0) {
                    bottom.setTranslationY(relY);
                    hasMoved = true;
                } else if (bottom.getTranslationY() < 0) {
                    bottom.setTranslationY(0);
                }
            }
        }

        if (!hasMoved) {
            contentView.setTranslationY(relY);
        } else {
            contentView.setTranslationY(0);
        }

        // topView only ever moves down and bottomView only up, whatever the id views did.
        if (topView != null) {
            topView.setTranslationY(Math.max(0, relY));
        }
        if (bottomView != null) {
            bottomView.setTranslationY(Math.min(0, relY));
        }
    }
}
