package com.lanbenex.ssfw_business.wsxf.activity;

/** Draws the picture code once the form is laid out (the image has its size). */
class DelayedTask implements Runnable {
    private final WsxfSqActivity activity;

    DelayedTask(WsxfSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.captchaHelper.refresh();
        }
    }
}
