package com.lanbenex.ssfw_business.djcl.activity;

/**
 * Draws the picture code once the form is laid out.
 */
class DelayedLoadRunnable implements Runnable {
    private final DjclSqActivity activity;

    DelayedLoadRunnable(DjclSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.captchaHelper.refresh();
    }
}
