/*
 * Starts DjclSqActivity from the materials list with a plain Intent that carries no extras and
 * asks for no result.
 */
package com.lanbenex.ssfw_business.djcl.activity;

import android.content.Intent;
import android.view.View;

/**
 * The list's right button: opens the material form.
 */
class AddMaterialClickListener implements View.OnClickListener {
    private final DjclListActivity activity;

    AddMaterialClickListener(DjclListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, DjclSqActivity.class));
    }
}
