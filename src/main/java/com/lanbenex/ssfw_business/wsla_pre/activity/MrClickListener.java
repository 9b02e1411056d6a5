package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

import base.common.res.R;

/**
 * Ticks or unticks "设为默认地址 (the default address)"; the tick is kept in the icon's tag.
 */
class MrClickListener implements View.OnClickListener {

    private final SddzAddEditActivity activity;

    MrClickListener(SddzAddEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean checked = !Boolean.TRUE.equals(activity.mrCheck.getTag());
        activity.mrCheck.setTag(checked);
        activity.mrCheck.setImageResource(checked ? R.mipmap.ic_jsgj_check_true : R.mipmap.ic_jsgj_check_false);
    }
}
