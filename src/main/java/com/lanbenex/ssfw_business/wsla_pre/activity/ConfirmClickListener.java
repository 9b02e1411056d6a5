package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.content.Intent;
import android.view.View;

import com.lanbenex.ssfw_business.wsla_pre.bean.SddzcxResponse;

import lib.common.core.util.ToastUtils;

/**
 * "确认" when an address is being chosen: the default address goes back to the caller (result
 * 101, extra "data").
 */
class ConfirmClickListener implements View.OnClickListener {

    private final SddzqrListActivity activity;

    ConfirmClickListener(SddzqrListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for (SddzcxResponse.DataBean dataBean : activity.dataList) {
            if ("Y".equals(dataBean.getSfmr())) {
                activity.setResult(101, new Intent().putExtra("data", dataBean));
                activity.finish();
                return;
            }
        }
        ToastUtils.show("请至少添加一条默认送达地址");
    }
}
