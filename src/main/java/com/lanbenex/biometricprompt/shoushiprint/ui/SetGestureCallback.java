/*
 * Drives setting a gesture password in two rounds. The first valid drawing is kept in first and
 * shown on the preview dots; the second drawing must equal it exactly. A match is stored through
 * the activity's passwordManager as a digit string, and the screen closes with result 102. A
 * mismatch clears first and the preview, so the user starts over.
 */
package com.lanbenex.biometricprompt.shoushiprint.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import java.util.Arrays;

import lib.common.core.util.ToastUtils;

/**
 * Setting a gesture: at least 4 points, drawn twice the same; then it is stored as the gesture
 * password and the screen closes with result 102. The preview shows the first drawing.
 */
class SetGestureCallback implements Lock9View.GestureCallback {

    private final ShoushiPrintActivity activity;
    /**
     * Null until the first accepted drawing, and set back to null on a mismatch.
     */
    private int[] first;

    SetGestureCallback(ShoushiPrintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGestureFinished(int[] numbers) {
        // A short drawing leaves first as it is, so a short second try does not lose the first
        // drawing.
        if (numbers.length < 4) {
            activity.hintDescView.setText("至少连接4个点，请重新绘制");
            activity.hintDescView.setTextColor(Color.RED);
            return;
        }
        if (first == null) {
            first = numbers;
            activity.linkageGroup.setVisibility(View.VISIBLE);
            activity.linkageGroup.setViewStates(numbers, LinkageView.STATE_SELECTED);
            activity.hintDescView.setText("请再次绘制手势密码");
            activity.hintDescView.setTextColor(Color.GRAY);
            return;
        }
        // Order counts: 1-2-3-6 and 6-3-2-1 are different drawings.
        if (!Arrays.equals(first, numbers)) {
            first = null;
            activity.linkageGroup.resetViews();
            activity.hintDescView.setText("两次绘制不一致，请重新设置");
            activity.hintDescView.setTextColor(Color.RED);
            return;
        }
        activity.passwordManager.setShoushiPassword(join(numbers));
        ToastUtils.show("手势密码设置成功");
        activity.setResult(102);
        activity.finish();
    }

    /**
     * Point numbers are the single digits 1 to 9, so each becomes one character: {1,2,3,6} gives
     * "1236". VerifyGestureCallback compares in the same form.
     */
    static String join(int[] numbers) {
        StringBuilder sb = new StringBuilder();
        for (int n : numbers) {
            sb.append(n);
        }
        return sb.toString();
    }
}
