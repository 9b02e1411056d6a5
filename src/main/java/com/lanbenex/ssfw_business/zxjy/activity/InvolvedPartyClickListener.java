package com.lanbenex.ssfw_business.zxjy.activity;

import android.view.View;

/** "是否涉案": each tap turns it over; a case number is asked only for an opinion on a case. */
class InvolvedPartyClickListener implements View.OnClickListener {
    private final ZxyjSqActivity activity;

    InvolvedPartyClickListener(ZxyjSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hasCase = !activity.hasCase;
        activity.involvedPartyView.setText(activity.hasCase ? "是" : "否");
        activity.caseRow.setVisibility(activity.hasCase ? View.VISIBLE : View.GONE);
    }
}
