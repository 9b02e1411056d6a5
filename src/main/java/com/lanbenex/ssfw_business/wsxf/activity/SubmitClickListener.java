package com.lanbenex.ssfw_business.wsxf.activity;

import android.view.View;

/** "提交": the form is checked, the materials sent, then the petition. */
class SubmitClickListener implements View.OnClickListener {
    private final WsxfSqActivity activity;

    SubmitClickListener(WsxfSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateForm()) {
            activity.uploadMaterials();
        }
    }
}
