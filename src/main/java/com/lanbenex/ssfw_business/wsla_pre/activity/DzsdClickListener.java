package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

import base.common.res.R;

/**
 * Ticks or unticks "是否接受电子送达 (accepts electronic delivery)"; the tick is kept in the icon's tag.
 */
class DzsdClickListener implements View.OnClickListener {

    private final SddzAddEditActivity activity;

    DzsdClickListener(SddzAddEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean checked = !Boolean.TRUE.equals(activity.dzsdCheck.getTag());
        activity.dzsdCheck.setTag(checked);
        activity.dzsdCheck.setImageResource(checked ? R.mipmap.ic_jsgj_check_true : R.mipmap.ic_jsgj_check_false);
    }
}
