package com.lanbenex.ssfw_commonlib.activity;

import android.view.View;

/**
 * "重置" on the fee calculator: clears the case type, the amount and the fees.
 */
class CzButtonClickListener implements View.OnClickListener {

    private final JsgjActivity activity;

    CzButtonClickListener(JsgjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.ajlxSelect.clearSelect();
        activity.bdeEdit.setText("");
        activity.slfView.setText("");
        activity.zxfView.setText("");
        activity.bqfView.setText("");
        activity.boxLayout.setVisibility(View.VISIBLE);
        activity.boxCheck.setChecked(false);
    }
}
