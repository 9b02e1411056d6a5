/*
 * Opens the refund form from the refund list when the apply button is tapped. The Intent carries
 * no extras.
 */
package com.lanbenex.ssfw_business.fk.tfsq.activity;

import android.content.Intent;
import android.view.View;

/** "退费申请": the refund form, TfSqSqActivity. */
class ApplyClickListener implements View.OnClickListener {
    private final TfSqListActivity activity;

    ApplyClickListener(TfSqListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, TfSqSqActivity.class));
    }
}
