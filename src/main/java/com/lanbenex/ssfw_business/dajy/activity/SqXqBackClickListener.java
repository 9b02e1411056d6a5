/*
 * Closes the application form when its back arrow is tapped, with no result set for the caller.
 */
package com.lanbenex.ssfw_business.dajy.activity;

import android.view.View;

/**
 * The form's back arrow: closes it.
 */
class SqXqBackClickListener implements View.OnClickListener {
    private final DajySqXqActivity activity;

    SqXqBackClickListener(DajySqXqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
