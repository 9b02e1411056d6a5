package com.lanbenex.susong.root.newmain.activity;

import android.content.Intent;
import android.view.View;

import com.lanbenex.susong.root.activity.WjmmActivity;

/** Opens the password reset, for a legal person when that identity is chosen. */
class ForgotPasswordClickListener implements View.OnClickListener {

    private final NewLoginActivity activity;

    ForgotPasswordClickListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WjmmActivity.class);
        intent.putExtra("isFr", activity.isOrganization);
        activity.startActivity(intent);
    }
}
