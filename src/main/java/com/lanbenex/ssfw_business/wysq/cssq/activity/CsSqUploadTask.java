/*
 * Uploads one picked picture under the part name "file", with the court's cid and fydm as form
 * fields. On success it records the server's clid, the file name, its extension and fieldName as
 * an attachment of the application. On any failure it takes the picture back out of the material's
 * view and shows a toast.
 */
package com.lanbenex.ssfw_business.wysq.cssq.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.app.api.ssfw.response.WjscNewResponse;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_business.wysq.cssq.bean.CsSqRequest;
import com.lanbenex.ssfw_commonlib.ui.MaterialSelectView;

import java.util.HashMap;
import java.util.Map;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * Uploads a material's picture (URL_PATH_UPLOAD); the stored file joins the application, or the
 * picture leaves the list again.
 */
class CsSqUploadTask implements Runnable {
    private final CsSqActivity activity;
    private final String fieldName;
    private final String filePath;
    private final MaterialSelectView view;
    private final String fileName;

    CsSqUploadTask(CsSqActivity activity, String fieldName, String filePath, MaterialSelectView view, String fileName) {
        this.activity = activity;
        this.fieldName = fieldName;
        this.filePath = filePath;
        this.view = view;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        HttpClient.uploadFile(AppConfig.baseUrl + BusinessInit.URL_PATH_UPLOAD, "file", filePath, params, new HttpClient.Callback() {
            @Override
            public void onSuccess(String responseBodyString) {
                // Both outcomes dismiss the activity's loading dialog before anything else.
                activity.loadingDialog.dismiss();
                WjscNewResponse response = JSON.parseObject(responseBodyString, WjscNewResponse.class);
                // A missing parse, a code other than "0" or no data all take the failure path,
                // which also removes the picture from the view.
                if (response == null || !"0".equals(response.getCode()) || response.getData() == null) {
                    onFailed(response == null ? null : response.getMsg());
                    return;
                }
                CsSqRequest.CssqFjListBean attachment = new CsSqRequest.CssqFjListBean();
                attachment.setClid(response.getData().getClid());
                attachment.setFileName(fileName);
                // Takes the text after the last dot, so "a.b.jpg" gives "jpg"; a name with no dot
                // gives lastIndexOf -1, so substring(0) keeps the whole name.
                attachment.setFjgs(fileName.substring(fileName.lastIndexOf('.') + 1));
                attachment.setCllx(fieldName);
                activity.attachments.add(attachment);
            }

            @Override
            public void onFailed(String msg) {
                activity.loadingDialog.dismiss();
                // Takes the picture out of the list for fieldName, so the view no longer shows a
                // file that has no attachment.
                view.delItemAndShow(fieldName, filePath);
                ToastUtils.show(activity, msg == null ? "上传失败" : msg);
            }
        });
    }
}
