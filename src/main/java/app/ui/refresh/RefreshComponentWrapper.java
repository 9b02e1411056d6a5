/*
 * Lets a plain View or an existing RefreshElement serve as a refresh header or footer. Each
 * callback is forwarded to delegate when there is one and it is not this wrapper itself, which
 * would recurse forever; with no delegate the callbacks do nothing, except onInitialized and
 * getSpinnerStyle, which fall back to the content view's layout params. onStateChanged translates
 * header and footer states when the wrapper's role and the delegate's role differ.
 */
package app.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import refreshapi.FetchResult;
import refreshapi.FooterElement;
import refreshapi.HeaderElement;
import refreshapi.RefreshController;
import refreshapi.RefreshElement;

import transform.ErrorInfo;
import transform.TransformType;

import wrapper.FooterElementWrapper;
import wrapper.HeaderElementWrapper;

public abstract class RefreshComponentWrapper extends RelativeLayout implements RefreshElement {

    /**
     * The wrapped view; null when built through the XML constructor, in which case getView returns
     * the wrapper itself.
     */
    public View contentView;
    /**
     * Target of all forwarded callbacks; every forward first checks that it is non-null and not
     * this object.
     */
    public RefreshElement delegate;
    /**
     * Cached result of getSpinnerStyle; once set it is returned without looking at the delegate or
     * the layout params again.
     */
    public TransformType spinnerStyle;

    public RefreshComponentWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public RefreshComponentWrapper(View wrapperView) {
        super(wrapperView.getContext(), null, 0);
        this.contentView = wrapperView;
        // A view that is not a RefreshElement leaves delegate null, so only onInitialized and
        // getSpinnerStyle do any work for it.
        this.delegate = wrapperView instanceof RefreshElement ? (RefreshElement) wrapperView : null;
    }

    @Override
    public void onStartAnimator(FetchResult footerLayout, int headerHeight, int extendHeight) {
        if (delegate != null && delegate != this) {
            delegate.onStartAnimator(footerLayout, headerHeight, extendHeight);
        }
    }

    @Override
    public int onFinish(FetchResult refreshLayout, boolean success) {
        if (delegate != null && delegate != this) {
            return delegate.onFinish(refreshLayout, success);
        }
        return 0;
    }


    @Override
    public void onReleased(FetchResult refreshLayout, int headerHeight, int extendHeight) {
        if (delegate != null && delegate != this) {
            delegate.onReleased(refreshLayout, headerHeight, extendHeight);
        }
    }

    @Override
    public void onInitialized(RefreshController layout, int headerHeight, int extendHeight) {
        if (delegate != null && delegate != this) {
            delegate.onInitialized(layout, headerHeight, extendHeight);
        } else if (contentView != null) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                SmartRefreshLayout.LayoutParams slp = ((SmartRefreshLayout.LayoutParams) lp);
                ((SmartRefreshLayout.h_2) layout).c(this, slp.a);
            }
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return !(delegate == null || delegate == this) && delegate.isSupportHorizontalDrag();
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int extendHeight) {
        if (delegate != null && delegate != this) {
            delegate.onHorizontalDrag(percent, offset, extendHeight);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        if (delegate != null && delegate != this) {
            delegate.onMoving(isDragging, percent, offset, headerHeight, extendHeight);
        }
    }

    @Override
    public void onStateChanged(FetchResult refreshLayout, ErrorInfo oldState, ErrorInfo newState) {
        if (delegate != null && delegate != this) {
            // A footer wrapper around a header element passes header states, and a header wrapper
            // around a footer element passes footer states; a state already on the right side
            // passes unchanged.
            if (this instanceof FooterElementWrapper && delegate instanceof HeaderElement) {
                if (oldState.isFooter) {
                    oldState = oldState.toHeader();
                }
                if (newState.isFooter) {
                    newState = newState.toHeader();
                }
            } else if (this instanceof HeaderElementWrapper && delegate instanceof FooterElement) {
                if (oldState.isHeader) {
                    oldState = oldState.toFooter();
                }
                if (newState.isHeader) {
                    newState = newState.toFooter();
                }
            }
            delegate.onStateChanged(refreshLayout, oldState, newState);
        }
    }

    /**
     * Resolution order: cached value, then the delegate's style (not cached), then the style set
     * in SmartRefreshLayout params, then the content height, where 0 or MATCH_PARENT gives Scale
     * and any other height or no content view gives Translate. For example a wrapped view with
     * height MATCH_PARENT and no style in its params resolves to Scale and keeps it.
     */
    @Override
    public TransformType getSpinnerStyle() {
        if (spinnerStyle != null) {
            return spinnerStyle;
        }

        if (delegate != null && delegate != this) {
            return delegate.getSpinnerStyle();
        }

        if (contentView != null) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                spinnerStyle = ((SmartRefreshLayout.LayoutParams) lp).b;
                // A null style in the params falls through to the height rule.
                if (spinnerStyle != null) {
                    return spinnerStyle;
                }
            }
            if (lp != null && (lp.height == 0 || lp.height == ViewGroup.LayoutParams.MATCH_PARENT)) {
                spinnerStyle = TransformType.Scale;
            } else {
                spinnerStyle = TransformType.Translate;
            }
        } else {
            spinnerStyle = TransformType.Translate;
        }
        return spinnerStyle;
    }

    @Override
    public View getView() {
        return contentView == null ? this : contentView;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        if (delegate != null && delegate != this) {
            delegate.setPrimaryColors(colors);
        }
    }

    /**
     * Equality is identity of the getView results, so two wrappers around one view compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj)) {
            return true;
        } else if (obj instanceof RefreshElement) {
            return getView() == ((RefreshElement) obj).getView();
        }
        return false;
    }

}
