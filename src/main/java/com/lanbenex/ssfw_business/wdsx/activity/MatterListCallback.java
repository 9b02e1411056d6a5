package com.lanbenex.ssfw_business.wdsx.activity;

import com.lanbenex.ssfw_business.wdsx.bean.WdsxListBean;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import lib.core.common.net.HttpCallback;

/**
 * The answer of ssfw_app/matterList for one date, handed to the calendar with whether the month's
 * marked dates come with it; a failed request is handled as a failed answer.
 */
class MatterListCallback extends HttpCallback<WdsxListBean> {

    private final WdsxCalendarActivity activity;
    private final LoadingDialog dialog;
    private final String date;
    private final boolean needReloadMonth;

    MatterListCallback(WdsxCalendarActivity activity, LoadingDialog dialog, String date, boolean needReloadMonth) {
        this.activity = activity;
        this.dialog = dialog;
        this.date = date;
        this.needReloadMonth = needReloadMonth;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    protected void onSuccess(WdsxListBean result) {
        activity.handleMatterList(date, needReloadMonth, result);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        activity.handleMatterList(date, needReloadMonth, null);
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
