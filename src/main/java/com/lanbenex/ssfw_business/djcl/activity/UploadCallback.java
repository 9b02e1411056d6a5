/*
 * Called once per uploaded file of a material submission. All these callbacks share
 * DjclSqActivity.materialList, and the one whose entry brings the count to the number of picked
 * files calls submitApplication. It extends the okhttpfinal request callback directly, not the
 * app's HttpCallback.
 */
package com.lanbenex.ssfw_business.djcl.activity;

import com.lanbenex.app.api.ssfw.response.WjscNewResponse;
import com.lanbenex.ssfw_business.djcl.bean.DjclsqRequestBean;
import com.lanbenex.ssfw_business.djcl.data.DjclCache;

import java.io.File;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import lib.common.core.util.ToastUtils;

/**
 * One uploaded material: it joins the application's materials; when the last one is in, the
 * application is sent. A failed upload stops the submission.
 */
class UploadCallback extends BaseHttpRequestCallback<WjscNewResponse> {
    private final DjclSqActivity activity;
    private final String path;

    UploadCallback(DjclSqActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    protected void onSuccess(WjscNewResponse response) {
        if (response == null || !"0".equals(response.getCode()) || response.getData() == null) {
            // A bad reply is routed through onFailure with code 0, so it ends like a network
            // error. A failed file never joins the list, so the count cannot reach its target and
            // nothing is submitted.
            onFailure(0, response == null ? null : response.getMsg());
            return;
        }
        String name = new File(path).getName();
        DjclsqRequestBean.ClxxBean material = new DjclsqRequestBean.ClxxBean();
        material.setClid(response.getData().getClid());
        material.setClmc(name);
        // The extension is everything after the last dot: report.pdf gives pdf. A name with no dot
        // gives the whole name, since lastIndexOf returns -1 and substring(0) follows.
        material.setClgs(name.substring(name.lastIndexOf('.') + 1));
        // Numbers follow the order in which replies arrive, not the order of picking. The third
        // reply to come back gets 3, whatever file it is.
        material.setClxh(String.valueOf(activity.materialList.size() + 1));
        activity.materialList.add(material);
        // the list also holds the empty "add material" entry
        if (activity.materialList.size() == DjclCache.getPicMap().get("材料").size() - 1) {
            // Example: with 3 files picked, the picture list holds 4 entries, so the third
            // successful reply triggers the submission.
            activity.submitApplication();
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // A failure leaves earlier uploads in materialList. SubmitClickListener clears that list
        // before the next try.
        activity.loadingDialog.dismiss();
        ToastUtils.showToast(msg == null ? "上传失败" : msg);
    }
}
