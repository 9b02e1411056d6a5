/*
 * Opens the household city choice, which depends on the province: with no province code in
 * provinceView's tag it only asks for one.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

import lib.common.core.util.ToastUtils;

/**
 * The city of the household registration (a province comes first).
 */
class ZzlaEditCityClickListener implements View.OnClickListener {

    private final ZzlaEditActivity activity;

    ZzlaEditCityClickListener(ZzlaEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.provinceView.getTag() == null) {
            ToastUtils.show("请先选择户籍省");
        } else if (activity.cityDialog == null) {
            // cityDialog is nulled whenever a new province is picked, so this reloads the cities
            // under the current province code.
            activity.loadRegionNodes(String.valueOf(activity.provinceView.getTag()), "city");
        } else {
            activity.cityDialog.show();
        }
    }
}
