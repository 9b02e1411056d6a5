/*
 * Opens the city picker. It needs the province tag first, loads the list on the first tap, and
 * reuses the cached dialog after that.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

import lib.common.core.util.ToastUtils;

/**
 * The city field: the chosen province's cities (a province comes first).
 */
class CityClickListener implements View.OnClickListener {

    private final SddzAddEditActivity activity;

    CityClickListener(SddzAddEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.provinceView.getTag() == null) {
            ToastUtils.show("请先选择送达省");
        } else if (activity.cityDialog == null) {
            activity.loadRegionNodes(String.valueOf(activity.provinceView.getTag()), "city");
        } else {
            activity.cityDialog.show();
        }
    }
}
