/*
 * Closes the opinion form that has the court picker by finishing its activity, with no
 * confirmation first.
 */
package com.lanbenex.ssfw_business.zxjy.activity;

import android.view.View;

/** The title bar's back arrow. */
class SzBackListener implements View.OnClickListener {
    private final ZxyjSqActivity_sz activity;

    SzBackListener(ZxyjSqActivity_sz activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
