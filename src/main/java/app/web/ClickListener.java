/*
 * Handles clicks for a BaseWebActivity: type 0 finishes the activity, and any other type calls
 * goBackOrFinish on it.
 */
package app.web;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public final BaseWebActivity mTarget;
    public final int mType;

    public ClickListener(BaseWebActivity target, int type) {
        mType = type;
        mTarget = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mType) {
            case 0: { mTarget.finish();
            return;}
            default: mTarget.goBackOrFinish();
        }
    }
}
