package com.lanbenex.ssfw_business.wsla_pre.ui;

import android.view.View;

import base.common.res.R;

/**
 * The "已阅读" row of a notice: ticks or unticks it.
 */
class CheckClickListener implements View.OnClickListener {

    private final GzsView view;

    CheckClickListener(GzsView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.checked = !view.checked;
        view.checkView.setImageResource(view.checked ? R.mipmap.ic_jsgj_check_true : R.mipmap.ic_jsgj_check_false);
    }
}
