package com.lanbenex.ssfw_business.dcl.activity;

import com.lanbenex.app.api.ssfw.response.WjscNewResponse;
import com.lanbenex.ssfw_business.dcl.bean.DclSqRequest;
import com.lanbenex.ssfw_business.dcl.data.DclCache;

import java.io.File;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * One uploaded material: it joins the application's materials; when the last one is in, the
 * application is sent. A failed upload stops the submission.
 */
class UploadCallback extends HttpCallback<WjscNewResponse> {
    private final DclSqActivity activity;
    private final String path;

    UploadCallback(DclSqActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    protected void onSuccess(WjscNewResponse response) {
        if (response == null || !"0".equals(response.getCode()) || response.getData() == null) {
            onFailure(0, response == null ? null : response.getMsg());
            return;
        }
        DclSqRequest.ClxxBean material = new DclSqRequest.ClxxBean();
        material.setClid(response.getData().getClid());
        material.setWjmc(new File(path).getName());
        material.setCllb(String.valueOf(activity.categoryView.getTag()));
        activity.materialItems.add(material);
        // the list also holds the empty "add material" entry
        if (activity.materialItems.size() == DclCache.getPicMap().get("材料").size() - 1) {
            activity.submitApply();
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        activity.loadingDialog.dismiss();
        ToastUtils.show(msg == null ? "上传失败" : msg);
    }
}
