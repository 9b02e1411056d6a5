package com.lanbenex.biometricprompt.shoushiprint.ui;

import android.graphics.Color;

/**
 * Checking a gesture against the stored one: a match closes the screen with result 101, a
 * wrong one says so and waits for another try.
 */
class VerifyGestureCallback implements Lock9View.GestureCallback {

    private final ShoushiPrintActivity activity;

    VerifyGestureCallback(ShoushiPrintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGestureFinished(int[] numbers) {
        if (SetGestureCallback.join(numbers).equals(activity.savedPassword)) {
            activity.setResult(101);
            activity.finish();
        } else {
            activity.hintDescView.setText("手势密码错误，请重新绘制");
            activity.hintDescView.setTextColor(Color.RED);
        }
    }
}
