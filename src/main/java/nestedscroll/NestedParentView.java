/*
 * Wraps a delegate View as a nested refresh parent and forwards direction changes to the delegate
 * when it can handle them.
 */
package nestedscroll;

import android.annotation.SuppressLint;
import android.view.View;

import contract.NestedRefreshParent;
import app.ui.refresh.RefreshComponentWrapper;

@SuppressLint("ViewConstructor")
public class NestedParentView extends RefreshComponentWrapper implements NestedRefreshParent {

    public NestedParentView(View delegate) {
        super(delegate);
    }

    // NestedRefreshParent interface
    @Override
    public boolean onDirectionChanged(boolean direction) {
        // A delegate that is not itself a NestedRefreshParent cannot take the change, so false is
        // returned.
        if (delegate instanceof NestedRefreshParent) {
            NestedRefreshParent drop = (NestedRefreshParent) delegate;
            return drop.onDirectionChanged(direction);
        }
        return false;
    }
}
