package com.lanbenex.susong.root.newmain.activity;

import android.content.Intent;
import android.view.View;

/** Opens the registration, for a legal person when that identity is chosen. */
class RegisterClickListener implements View.OnClickListener {

    private final NewLoginActivity activity;

    RegisterClickListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NewRegisterActivity.class);
        intent.putExtra("yhsf", activity.isOrganization ? "fr" : "dsr");
        activity.startActivity(intent);
    }
}
