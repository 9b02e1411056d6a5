package com.lanbenex.susong.root.activity;

/** Counts the SMS button down a second at a time; at zero it can be asked again. */
class CountdownRunnable implements Runnable {

    private final RegisterActivity activity;

    CountdownRunnable(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdownSeconds--;
        if (activity.countdownSeconds <= 0) {
            activity.countdownSeconds = 60;
            activity.smsCodeButton.setText("获取验证码");
            activity.smsCodeButton.setClickable(true);
        } else {
            activity.smsCodeButton.setText(activity.countdownSeconds + "s");
            activity.handler.postDelayed(this, 1000);
        }
    }
}
