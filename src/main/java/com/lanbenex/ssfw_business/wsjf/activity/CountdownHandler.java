package com.lanbenex.ssfw_business.wsjf.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Each tick of the order screen's timer: shows the time left to pay, and when none is left, stops. */
class CountdownHandler extends Handler {
    private final WsjfQrActivity activity;

    CountdownHandler(WsjfQrActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.timeoutSeconds <= 0) {
            activity.timeView.setText("订单已超时");
            activity.countdownTimer.cancel();
            return;
        }
        activity.timeView.setText(String.format("剩余支付时间：%02d分%02d秒",
                activity.timeoutSeconds / 60, activity.timeoutSeconds % 60));
        activity.timeoutSeconds--;
    }
}
