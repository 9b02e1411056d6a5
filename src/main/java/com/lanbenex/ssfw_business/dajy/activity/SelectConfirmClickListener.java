package com.lanbenex.ssfw_business.dajy.activity;

import android.content.Intent;
import android.view.View;

import lib.common.core.util.ToastUtils;

/**
 * The "选中" button: the chosen archive goes back to the form as "select" with result 100.
 */
class SelectConfirmClickListener implements View.OnClickListener {
    private final DaSelectAhActivity activity;

    SelectConfirmClickListener(DaSelectAhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedPos < 0 || activity.selectedPos >= activity.dataList.size()) {
            ToastUtils.showShort("请选择案号");
            return;
        }
        activity.setResult(100, new Intent().putExtra("select", activity.dataList.get(activity.selectedPos)));
        activity.finish();
    }
}
