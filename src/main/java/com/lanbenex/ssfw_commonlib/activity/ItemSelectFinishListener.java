package com.lanbenex.ssfw_commonlib.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/**
 * A case type is picked on the fee calculator. A type whose code is empty has its fee only by
 * the amount in dispute, so the amount is asked for and the choice is hidden; the other types
 * start without an amount and may add one.
 */
class ItemSelectFinishListener implements SingleSelectView.OnItemSelectFinishListener {

    private final JsgjActivity activity;

    ItemSelectFinishListener(JsgjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        boolean byAmountOnly = TextUtils.isEmpty(activity.ajlxSelect.getSelectCode());
        activity.boxCheck.setChecked(byAmountOnly);
        activity.boxLayout.setVisibility(byAmountOnly ? View.GONE : View.VISIBLE);
    }
}
