/*
 * Resets the popup's filters: the two date codes and the court code on the activity become empty
 * strings, and their three text views are emptied. The court picker is kept, and nothing reloads
 * until search is pressed.
 */
package com.lanbenex.ssfw_business.ktgg.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Empties the popup's dates and court.
 */
class KtggPopupCleanClickListener implements View.OnClickListener {
    private final KtggListActivity activity;
    private final TextView kssjText;
    private final TextView jssjText;

    KtggPopupCleanClickListener(KtggListActivity activity, TextView kssjText, TextView jssjText) {
        this.activity = activity;
        this.kssjText = kssjText;
        this.jssjText = jssjText;
    }

    @Override
    public void onClick(View v) {
        activity.ktrq1 = "";
        activity.ktrq2 = "";
        activity.ktfydm = "";
        kssjText.setText("");
        jssjText.setText("");
        activity.ktfyText.setText("");
    }
}
