package com.lanbenex.ssfw_business.wdaj.activity;

import android.content.Intent;
import android.view.View;

/**
 * The "apply to link a case" button of the case list: shows the tip screen, which leads on to
 * binding.
 */
class ApplyBindListener implements View.OnClickListener {

    private final WdajListActivity activity;

    ApplyBindListener(WdajListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, WdtjTipActivity.class));
    }
}
