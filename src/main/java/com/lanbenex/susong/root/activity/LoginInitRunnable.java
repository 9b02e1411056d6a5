package com.lanbenex.susong.root.activity;

/** Draws the first picture code once the login screen has settled. */
class LoginInitRunnable implements Runnable {

    private final LoginActivity activity;

    LoginInitRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.captchaHelper.refresh();
    }
}
