/*
 * Handles one region request for SddzAddEditActivity. A progress dialog is shown in onStart and
 * closed in onFinish. On success, target chooses which cached list and which SelectDialog on the
 * activity are replaced. The province and city branches also hand RegionPick a reset Runnable that
 * clears the dialogs of the levels below.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.app.Dialog;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import lib.common.core.util.ToastUtils;

/**
 * The regions under a code (target "province", "city" or "district"): they become that field's
 * dialog, which opens at once; a new province or city drops the lists below it.
 */
class LoadRegionNodesCallback extends BaseHttpRequestCallback<TsdmResponse> {

    private final SddzAddEditActivity activity;
    private final Dialog dialog;
    private final String target;

    LoadRegionNodesCallback(SddzAddEditActivity activity, Dialog dialog, String target) {
        this.activity = activity;
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    public void onSuccess(TsdmResponse response) {
        // A bad code or null data leaves the cached list and dialog as they were, so the next tap
        // on the field retries only if that dialog is still null.
        if (!"0".equals(response.getCode()) || response.getData() == null) {
            ToastUtils.show(response.getMsg());
            return;
        }
        final SddzAddEditActivity a = activity;
        if ("province".equals(target)) {
            a.provinces = response.getData();
            a.provinceDialog = new SelectDialog(a, "请选择省", a.provinces, false,
                    new RegionPick(a.provinceView, new Runnable() {
                        @Override
                        public void run() {
                            a.cityDialog = null;
                            a.districtDialog = null;
                        }
                    }, a.cityView, a.districtView));
            a.provinceDialog.show();
        } else if ("city".equals(target)) {
            a.cities = response.getData();
            a.cityDialog = new SelectDialog(a, "请选择市", a.cities, false,
                    new RegionPick(a.cityView, new Runnable() {
                        @Override
                        public void run() {
                            a.districtDialog = null;
                        }
                    }, a.districtView));
            a.cityDialog.show();
        } else {
            a.districts = response.getData();
            a.districtDialog = new SelectDialog(a, "请选择区", a.districts, false,
                    new RegionPick(a.districtView, null));
            a.districtDialog.show();
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.show("加载失败");
    }

    @Override
    public void onFinish() {
        // Closes the progress dialog that onStart opened, pairing the two calls.
        dialog.dismiss();
    }
}
