package layout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A row of three views under a root, as the payment screen's header (clock, order number, time left)
 * and footer (back, pay, amount) use it.
 */
public final class TripleViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public TripleViewBinding(LinearLayout rootView, View firstView, View secondView, View thirdView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
