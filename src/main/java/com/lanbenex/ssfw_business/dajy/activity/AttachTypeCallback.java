/*
 * Turns the court's attachment categories into the shared DajyCache that the form's picture list
 * reads. onStart and onFinish show and close the loading dialog around the request, and onSuccess
 * rebuilds the cache before asking the activity to redraw.
 */
package com.lanbenex.ssfw_business.dajy.activity;

import com.lanbenex.ssfw_business.dajy.data.DajyCache;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * The court's attachment categories: one picker each, starting empty (the empty entry is the "add"
 * slot).
 */
class AttachTypeCallback extends HttpCallback<TsdmResponse> {
    private final DajySqXqActivity activity;
    private final LoadingDialog dialog;

    AttachTypeCallback(DajySqXqActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    protected void onSuccess(TsdmResponse response) {
        // A null answer, a code other than "0" or missing data all stop here without touching the
        // cache; the server's msg is shown, and it may itself be null.
        if (response == null || !"0".equals(response.getCode()) || response.getData() == null) {
            ToastUtils.showShort(response == null ? "获取附件类别失败" : response.getMsg());
            return;
        }
        // Cleared first so the categories of a court chosen earlier do not stay beside the new
        // ones.
        DajyCache.clean();
        for (TsdmResponse.DataBean type : response.getData()) {
            List<String> files = new ArrayList<>();
            // UploadRunnable skips empty paths, so this first entry never goes up; two categories
            // with the same mc would add the title twice and keep one list.
            files.add("");
            DajyCache.getPicTitle().add(type.getMc());
            DajyCache.getPicMap().put(type.getMc(), files);
        }
        activity.refreshPicList();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.showShort("网络异常");
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
