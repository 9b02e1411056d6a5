package com.lanbenex.ssfw_business.dcl.activity;

/**
 * Draws the picture code once the form is laid out.
 */
class DelayedApplicantTask implements Runnable {
    private final DclSqActivity activity;

    DelayedApplicantTask(DclSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.captchaHelper.refresh();
    }
}
