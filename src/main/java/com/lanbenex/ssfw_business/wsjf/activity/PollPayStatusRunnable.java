package com.lanbenex.ssfw_business.wsjf.activity;

import com.alipay.sdk.app.PayTask;

/**
 * Runs off the main thread: hands the order text to Alipay, which returns when the payment ends,
 * then asks the server for the order's state on the main thread.
 */
class PollPayStatusRunnable implements Runnable {
    private final WsjfQrActivity activity;
    private final String orderInfo;

    PollPayStatusRunnable(WsjfQrActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        new PayTask(activity).payV2(orderInfo, true);
        activity.runOnUiThread(activity::queryPayResult);
    }
}
