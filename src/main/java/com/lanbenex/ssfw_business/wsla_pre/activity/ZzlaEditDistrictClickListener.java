/*
 * Opens the household district choice, which depends on the city: with no city code in cityView's
 * tag it only asks for one.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

import lib.common.core.util.ToastUtils;

/**
 * The district of the household registration (a city comes first).
 */
class ZzlaEditDistrictClickListener implements View.OnClickListener {

    private final ZzlaEditActivity activity;

    ZzlaEditDistrictClickListener(ZzlaEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.cityView.getTag() == null) {
            ToastUtils.show("请先选择户籍市");
        } else if (activity.districtDialog == null) {
            // districtDialog is nulled whenever a new province or city is picked, so this reloads
            // the districts under the current city code.
            activity.loadRegionNodes(String.valueOf(activity.cityView.getTag()), "district");
        } else {
            activity.districtDialog.show();
        }
    }
}
