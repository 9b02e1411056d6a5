/*
 * Uploads one picked file as the multipart field "file", along with cid and fydm, and then records
 * the result. On success, a GxyyFjListBean built from the server's clid and the local file name
 * joins activity.attachments. On failure, the picture leaves its view and a toast appears. Both
 * outcomes dismiss activity.loadingDialog.
 */
package com.lanbenex.ssfw_business.wysq.gxyysq.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.app.api.ssfw.response.WjscNewResponse;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wysq.gxyysq.bean.GxyySqRequest;
import com.lanbenex.ssfw_commonlib.ui.MaterialSelectView;

import java.util.HashMap;
import java.util.Map;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * Uploads a material's picture to the url given; the stored file joins the application, or the
 * picture leaves the list again.
 */
class UploadRunnable implements Runnable {
    private final GxyySqActivity activity;
    private final String url;
    private final String fieldName;
    private final MaterialSelectView view;
    private final String filePath;
    private final String fileName;

    UploadRunnable(GxyySqActivity activity, String url, String fieldName, MaterialSelectView view, String filePath) {
        this.activity = activity;
        this.url = url;
        this.fieldName = fieldName;
        this.view = view;
        this.filePath = filePath;
        // Fixed once here as the last path segment. MaterialDelCallback later matches removed
        // pictures against this name.
        this.fileName = new java.io.File(filePath).getName();
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        HttpClient.uploadFile(url, "file", filePath, params, new HttpClient.Callback() {
            @Override
            public void onSuccess(String responseBodyString) {
                activity.loadingDialog.dismiss();
                WjscNewResponse response = JSON.parseObject(responseBodyString, WjscNewResponse.class);
                // Success needs code "0" and a data object, but the clid inside data is not
                // checked.
                if (response == null || !"0".equals(response.getCode()) || response.getData() == null) {
                    onFailed(response == null ? null : response.getMsg());
                    return;
                }
                GxyySqRequest.GxyyFjListBean attachment = new GxyySqRequest.GxyyFjListBean();
                attachment.setClid(response.getData().getClid());
                attachment.setFileName(fileName);
                // The format is the text after the last dot, so "scan.jpg" gives "jpg". With no
                // dot, lastIndexOf returns -1 and the whole name is used.
                attachment.setFjgs(fileName.substring(fileName.lastIndexOf('.') + 1));
                // fjlb stores the material name, tying the attachment to its slot.
                attachment.setFjlb(fieldName);
                attachment.setPath(filePath);
                activity.attachments.add(attachment);
            }

            @Override
            public void onFailed(String msg) {
                activity.loadingDialog.dismiss();
                // Removing the failed picture keeps the view in step with attachments, which
                // receives nothing on failure.
                view.delItemAndShow(fieldName, filePath);
                ToastUtils.show(activity, msg == null ? "上传失败" : msg);
            }
        });
    }
}
