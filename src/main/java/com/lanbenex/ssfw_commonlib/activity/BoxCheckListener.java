package com.lanbenex.ssfw_commonlib.activity;

import android.view.View;
import android.widget.CompoundButton;

/**
 * The "by amount" box of the fee calculator shows the amount field when checked and hides it
 * otherwise.
 */
class BoxCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final JsgjActivity activity;

    BoxCheckListener(JsgjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        activity.titleBdeView.setVisibility(visibility);
        activity.bdeEdit.setVisibility(visibility);
        activity.lineBdeView.setVisibility(visibility);
    }
}
