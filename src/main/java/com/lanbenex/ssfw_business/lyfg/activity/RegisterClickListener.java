/*
 * Opens LyfgSqActivity, passing on the "title" extra that this list screen was started with.
 */
package com.lanbenex.ssfw_business.lyfg.activity;

import android.content.Intent;
import android.view.View;

/** "留言登记": the message form. */
class RegisterClickListener implements View.OnClickListener {
    private final LyfgListActivity activity;

    RegisterClickListener(LyfgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, LyfgSqActivity.class)
                .putExtra("title", activity.getIntent().getStringExtra("title")));
    }
}
