package com.lanbenex.ssfw_commonlib.ui.customdatepicker.bottom;

import android.os.Handler;
import android.os.Message;

/**
 * Runs a DatePickerView's settle after a swipe: each tick of its scroll task moves the offset 10 px
 * toward the centre; within 10 px it snaps, stops the task and reports the selected item.
 */
class ScrollHandler extends Handler {

    private final DatePickerView view;

    ScrollHandler(DatePickerView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (Math.abs(view.moveOffset) < 10) {
            view.moveOffset = 0;
            if (view.scrollTask != null) {
                view.scrollTask.cancel();
                view.scrollTask = null;
                view.notifySelected();
            }
        } else {
            view.moveOffset -= view.moveOffset / Math.abs(view.moveOffset) * 10;
        }
        view.invalidate();
    }
}
