package com.lanbenex.ssfw_business.wsla_pre.ui;

import android.view.View;

import com.lanbenex.susong.sz.R;

/**
 * The check row of a notice: a tap toggles whether the user has read and agreed.
 */
class CheckClickListener implements View.OnClickListener {

    private final GzsView view;

    CheckClickListener(GzsView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.checked = !view.checked;
        view.checkView.setImageResource(view.checked ? R.drawable.gzs_checked : R.drawable.gzs_unchecked);
    }
}
