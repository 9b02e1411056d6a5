package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

/**
 * The province field: the provinces are fetched once, then offered again from the dialog.
 */
class ProvinceClickListener implements View.OnClickListener {

    private final SddzAddEditActivity activity;

    ProvinceClickListener(SddzAddEditActivity activity) {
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
