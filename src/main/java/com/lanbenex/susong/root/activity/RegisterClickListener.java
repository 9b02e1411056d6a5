package com.lanbenex.susong.root.activity;

import android.content.Intent;
import android.view.View;

/** On the login screen opens the registration; on the registration sends it once its inputs pass. */
class RegisterClickListener implements View.OnClickListener {

    private LoginActivity loginActivity;
    private RegisterActivity registerActivity;

    RegisterClickListener(LoginActivity activity) {
        loginActivity = activity;
    }

    RegisterClickListener(RegisterActivity activity) {
        registerActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (loginActivity != null) {
            loginActivity.startActivity(new Intent(loginActivity, RegisterActivity.class));
        } else if (registerActivity.validateInput()) {
            registerActivity.submitRegister();
        }
    }
}
