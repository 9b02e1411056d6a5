/*
 * Click handler for the reload buttons and the back button of BaseRefreshActivity. The mode passed
 * at construction selects either a reload through autoRefresh or finish.
 */
package app.refresh;

import android.view.View;

public final class BaseRefreshClickListener implements View.OnClickListener {
    public final BaseRefreshActivity activity;
    public final int mode;

    public BaseRefreshClickListener(BaseRefreshActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 come from the error and no-data reload buttons and both call autoRefresh.
        // Mode 2, from the back button, and any other mode close the activity.
        switch (mode) {
            case 0: // reload after an error
                activity.autoRefresh();
                break;

            case 1: // reload when there is no data
                activity.autoRefresh();
                break;

            default:
                activity.finish();
                break;
        }
    }
}
