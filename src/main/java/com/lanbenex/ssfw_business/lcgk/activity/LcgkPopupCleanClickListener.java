/*
 * Resets the popup's filters: the activity's slfy, nd and ajlx become empty strings, and the
 * court, year, kind and number fields are blanked. No search is run here, and the party name in xm
 * is left as it is.
 */
package com.lanbenex.ssfw_business.lcgk.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Empties the popup's court, year, kind and number.
 */
class LcgkPopupCleanClickListener implements View.OnClickListener {
    private final LcgkListActivity activity;
    private final TextView ndText;
    private final TextView dzText;

    LcgkPopupCleanClickListener(LcgkListActivity activity, TextView ndText, TextView dzText) {
        this.activity = activity;
        this.ndText = ndText;
        this.dzText = dzText;
    }

    @Override
    public void onClick(View v) {
        // Set to empty strings rather than null.
        activity.slfy = "";
        activity.nd = "";
        activity.ajlx = "";
        activity.fydmSelectText.setText("");
        ndText.setText("");
        dzText.setText("");
        activity.xhEdit.setText("");
    }
}
