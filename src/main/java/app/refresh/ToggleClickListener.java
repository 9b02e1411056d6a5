/*
 * Click handler that calls autoRefreshIfIdle on the owning BaseRefreshFragment for every click.
 * The mode value does not change which call is made.
 */
package app.refresh;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final BaseRefreshFragment owner;
    public final int mode;

    public ToggleClickListener(BaseRefreshFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                owner.autoRefreshIfIdle();
                break;
            default:
                owner.autoRefreshIfIdle();
        }
    }
}
