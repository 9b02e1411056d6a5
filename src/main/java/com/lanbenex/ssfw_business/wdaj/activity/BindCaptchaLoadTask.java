/*
 * A Runnable that asks the binding screen's captcha loader to refresh; each run calls refresh once
 * and keeps no state besides the activity.
 */
package com.lanbenex.ssfw_business.wdaj.activity;

/**
 * Draws the binding screen's first captcha.
 */
class BindCaptchaLoadTask implements Runnable {

    private final BindAjActivity activity;

    BindCaptchaLoadTask(BindAjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.captchaLoader.refresh();
    }
}
