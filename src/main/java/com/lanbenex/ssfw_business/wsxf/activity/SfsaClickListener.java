package com.lanbenex.ssfw_business.wsxf.activity;

import android.view.View;

/** 是否涉案 switches between a petition about a case (the case row shows) and one that is not. */
class SfsaClickListener implements View.OnClickListener {
    private final WsxfSqActivity activity;

    SfsaClickListener(WsxfSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 是否涉案: a petition about a case needs the case picked
        activity.caseRequired = !activity.caseRequired;
        activity.sfsaView.setText(activity.caseRequired ? "是" : "否");
        activity.caseLayout.setVisibility(activity.caseRequired ? View.VISIBLE : View.GONE);
    }
}
