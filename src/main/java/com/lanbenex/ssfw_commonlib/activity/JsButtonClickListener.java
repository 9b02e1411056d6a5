package com.lanbenex.ssfw_commonlib.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanbenex.ssfw_commonlib.util.UiUtils;

import java.util.Locale;

/**
 * "计算" on the fee calculator. With an amount in dispute (yuan) the acceptance, execution and
 * preservation fees follow from it; without one the acceptance fee is the fixed range of the case
 * type (its code), the execution fee the range for a case without amount, and the preservation fee
 * its minimum.
 */
class JsButtonClickListener implements View.OnClickListener {

    private final JsgjActivity activity;

    JsButtonClickListener(JsgjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.ajlxSelect.getSelectText())) {
            UiUtils.showToastShort("请选择案件类型");
            return;
        }
        if (!activity.boxCheck.isChecked()) {
            activity.slfView.setText(activity.ajlxSelect.getSelectCode() + "元");
            activity.zxfView.setText("50～500元");
            activity.bqfView.setText(yuan(activity.calcFeeWithCap(0)));
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(activity.bdeEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            UiUtils.showToastShort("请输入标的额");
            return;
        }
        activity.slfView.setText(yuan(activity.calcPropertyFee(amount)));
        activity.zxfView.setText(yuan(activity.calcNonPropertyFee(amount)));
        activity.bqfView.setText(yuan(activity.calcFeeWithCap(amount)));
    }

    private static String yuan(double fee) {
        return String.format(Locale.CHINA, "%.2f元", fee);
    }
}
