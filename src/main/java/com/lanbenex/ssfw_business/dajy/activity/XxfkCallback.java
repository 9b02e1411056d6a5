package com.lanbenex.ssfw_business.dajy.activity;

import android.view.View;
import android.widget.TextView;

import com.lanbenex.ssfw_business.dajy.bean.DajyXxListResponse;

import lib.core.common.net.HttpCallback;

/**
 * The court's feedback messages: the unread ones are counted on the feedback tab.
 */
class XxfkCallback extends HttpCallback<DajyXxListResponse> {
    private final DajyMainActivity activity;

    XxfkCallback(DajyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(DajyXxListResponse response) {
        if (response != null && "0".equals(response.getCode())) {
            showUnread(activity.xxNumView, activity.countUnreadFkxx(response.getFkxxInfo()));
        }
    }

    /** The count of unread messages on the tab, hidden when there are none. */
    static void showUnread(TextView numView, int num) {
        numView.setText(String.valueOf(num));
        numView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }
}
