package com.lanbenex.ssfw_business.lyfg.activity;

/** Draws the first picture code once the form has been laid out. */
class DelayedInitRunnable implements Runnable {
    private final LyfgSqActivity activity;

    DelayedInitRunnable(LyfgSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.captchaHelper.refresh();
    }
}
