/*
 * Builds one level of the household region cascade from a region list reply: the level given at
 * construction decides which items list, dialog and field are filled, and the new dialog is stored
 * on the activity and shown at once. Each pick writes the name and code into its field; a province
 * pick also empties the city and district fields and nulls their dialogs, and a city pick does the
 * same for the district, so the next tap on those fields reloads under the new parent code.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.app.Dialog;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import lib.common.core.util.ToastUtils;

/**
 * The regions under a code (level "province", "city" or "district") become that field's dialog,
 * which opens at once; a new province or city drops the lists below it.
 */
class ZzlaEditRegionCallback extends BaseHttpRequestCallback<TsdmResponse> {

    private final ZzlaEditActivity activity;
    private final Dialog dialog;
    private final String level;

    ZzlaEditRegionCallback(ZzlaEditActivity activity, Dialog dialog, String level) {
        this.activity = activity;
        this.dialog = dialog;
        this.level = level;
    }

    @Override
    public void onSuccess(TsdmResponse response) {
        // A bad reply leaves that level's dialog as it was, null on a first load, so the next tap
        // tries again.
        if (!"0".equals(response.getCode()) || response.getData() == null) {
            ToastUtils.show(response.getMsg());
            return;
        }
        final ZzlaEditActivity a = activity;
        if ("province".equals(level)) {
            a.provinceItems = response.getData();
            a.provinceDialog = new SelectDialog(a, "请选择省", a.provinceItems, false,
                    new RegionPick(a.provinceView, new Runnable() {
                        @Override
                        public void run() {
                            a.cityDialog = null;
                            a.districtDialog = null;
                        }
                    }, a.cityView, a.districtView));
            a.provinceDialog.show();
        } else if ("city".equals(level)) {
            a.cityItems = response.getData();
            a.cityDialog = new SelectDialog(a, "请选择市", a.cityItems, false,
                    new RegionPick(a.cityView, new Runnable() {
                        @Override
                        public void run() {
                            a.districtDialog = null;
                        }
                    }, a.districtView));
            a.cityDialog.show();
        } else {
            // Any level other than "province" or "city" is handled as the district.
            a.districtItems = response.getData();
            a.districtDialog = new SelectDialog(a, "请选择区", a.districtItems, false,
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
        dialog.dismiss();
    }
}
