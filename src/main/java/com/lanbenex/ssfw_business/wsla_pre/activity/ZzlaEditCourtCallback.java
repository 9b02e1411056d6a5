/*
 * Turns the court list reply into the filing form's court choice: the intermediate court comes
 * first, followed by each basic court under it, each as a name/code entry. The dialog is stored on
 * the activity so later taps on the court field reuse it instead of fetching again.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.app.Dialog;

import com.lanbenex.ssfw_business.wsla.bean.Fylb2Response;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import java.util.ArrayList;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import lib.common.core.util.ToastUtils;

/**
 * The courts (code "0": the intermediate court, then the basic courts under it) become the court
 * dialog, which opens at once.
 */
class ZzlaEditCourtCallback extends BaseHttpRequestCallback<Fylb2Response> {

    private final ZzlaEditActivity activity;
    private final Dialog dialog;

    ZzlaEditCourtCallback(ZzlaEditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Fylb2Response response) {
        // A reply without code "0", data or zy leaves courtDialog null, so the next tap on the
        // court field fetches again.
        if (!"0".equals(response.getCode()) || response.getData() == null || response.getData().getZy() == null) {
            ToastUtils.show(response.getMsg());
            return;
        }
        Fylb2Response.DataBean.ZyBean zy = response.getData().getZy();
        activity.courtItems = new ArrayList<>();
        activity.courtItems.add(new TsdmResponse.DataBean(zy.getFymc(), zy.getFydm()));
        // With no jcfy the list holds only the intermediate court.
        if (zy.getJcfy() != null) {
            for (Fylb2Response.DataBean.ZyBean.JcfyBean court : zy.getJcfy()) {
                activity.courtItems.add(new TsdmResponse.DataBean(court.getFymc(), court.getFydm()));
            }
        }
        activity.courtDialog = new SelectDialog(activity, "请选择申请法院", activity.courtItems, false,
                new RegionPick(activity.courtView, null));
        activity.courtDialog.show();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.show("加载失败");
    }

    @Override
    public void onFinish() {
        // The loading dialog is closed here rather than in the success or failure handlers.
        dialog.dismiss();
    }
}
