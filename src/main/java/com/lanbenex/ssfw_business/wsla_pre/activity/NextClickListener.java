/*
 * Scans the cause grid for a checked item. If mustSelect is set and none is checked, it shows a
 * toast and stays on the screen; otherwise it finishes the activity.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

import com.lanbenex.ssfw_business.wsla_pre.bean.AyItemBean;

import lib.common.core.util.ToastUtils;

/**
 * "下一步" (a cause must be picked first) or "跳过风险评估": the grid closes.
 */
class NextClickListener implements View.OnClickListener {

    private final FxpgAySelectActivty activity;

    NextClickListener(FxpgAySelectActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String picked = null;
        for (AyItemBean item : activity.items) {
            // If several items were checked, the last one wins. AyItemClickListener keeps at most
            // one checked anyway.
            if (item.isCheck()) {
                picked = item.getName();
            }
        }
        if (activity.mustSelect && picked == null) {
            ToastUtils.show("请选择案由");
            return;
        }
        activity.finish();
    }
}
