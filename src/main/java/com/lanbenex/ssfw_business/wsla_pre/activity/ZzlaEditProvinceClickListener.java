package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

/**
 * The province of the household registration: fetched once, then offered from the dialog.
 */
class ZzlaEditProvinceClickListener implements View.OnClickListener {

    private final ZzlaEditActivity activity;

    ZzlaEditProvinceClickListener(ZzlaEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.provinceDialog == null) {
            activity.loadRegionNodes("", "province");
        } else {
            activity.provinceDialog.show();
        }
    }
}
