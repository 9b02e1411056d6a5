/*
 * Opens the district picker. It needs the city tag first, loads the list on the first tap, and
 * reuses the cached dialog after that.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

import lib.common.core.util.ToastUtils;

/**
 * The district field: the chosen city's districts (a city comes first).
 */
class DistrictClickListener implements View.OnClickListener {

    private final SddzAddEditActivity activity;

    DistrictClickListener(SddzAddEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.cityView.getTag() == null) {
            ToastUtils.show("请先选择送达市");
        } else if (activity.districtDialog == null) {
            activity.loadRegionNodes(String.valueOf(activity.cityView.getTag()), "district");
        } else {
            activity.districtDialog.show();
        }
    }
}
