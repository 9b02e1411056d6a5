package com.lanbenex.ssfw_business.wdaj.activity;

import android.content.Intent;
import android.view.View;

/**
 * The tip screen's next button: goes on to binding a case in place of the tip.
 */
class TipNextListener implements View.OnClickListener {

    private final WdtjTipActivity activity;

    TipNextListener(WdtjTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, BindAjActivity.class));
        activity.finish();
    }
}
