package com.lanbenex.ssfw_business.phdy.activity;

/**
 * Draws the first captcha once the screen is laid out and ends the loading dialog initView
 * showed.
 */
class DelayedInitRunnable implements Runnable {

    private final PhdySqActivity activity;

    DelayedInitRunnable(PhdySqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.captcha.refresh();
        activity.loadingDialog.dismiss();
    }
}
