/*
 * Wraps a delegate View as a refresh component and marks it as a nested refresh child, adding no
 * behaviour of its own.
 */
package nestedscroll;

import android.annotation.SuppressLint;
import android.view.View;

import contract.NestedRefreshChild;
import app.ui.refresh.RefreshComponentWrapper;

@SuppressLint("ViewConstructor")
public class NestedChildView extends RefreshComponentWrapper implements NestedRefreshChild {

    public NestedChildView(View delegate) {
        super(delegate);
    }
}
