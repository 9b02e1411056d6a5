package com.lanbenex.ssfw_business.fk.tfsq.activity;

import android.view.View;

/** The form's back arrow: as the back key, step two goes back to step one. */
class SqBackListener implements View.OnClickListener {
    private final TfSqSqActivity activity;

    SqBackListener(TfSqSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
