/*
 * Runs one upload of a picture picked for a material and wires the server's answer back into the
 * activity. run() posts the file as the form part "file", along with the cid and fydm from
 * AppConfig. On success, the returned clid, the file name, its extension, the material code and
 * the local path form a new attachment that is added to activity.appendices. On any failure,
 * including an answer that is null, lacks code "0" or has no data, the picture is removed from the
 * material's list and a toast shows the message. Both outcomes dismiss activity.loadingDialog
 * first.
 */
package com.lanbenex.ssfw_business.wysq.sssq.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.app.api.ssfw.response.WjscNewResponse;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_business.wysq.sssq.bean.SsSqRequest;
import com.lanbenex.ssfw_commonlib.ui.MaterialSelectView;

import java.util.HashMap;
import java.util.Map;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * Uploads a material's picture (URL_PATH_UPLOAD); the stored file joins the application, or the
 * picture leaves the list again.
 */
class SsSqUploadRunnable implements Runnable {
    private final SsSqActivity activity;
    private final String filePath;
    private final String fieldName;
    private final MaterialSelectView view;
    private final String category;
    private final String fileName;

    /** fieldName: the material's name (its picture list); category: its code. */
    SsSqUploadRunnable(SsSqActivity activity, String filePath, String fieldName, MaterialSelectView view, String category) {
        this.activity = activity;
        this.filePath = filePath;
        this.fieldName = fieldName;
        this.view = view;
        this.category = category;
        // Computed once from the path's last segment, so "/sdcard/a/img_1.jpg" gives "img_1.jpg".
        this.fileName = new java.io.File(filePath).getName();
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        HttpClient.uploadFile(AppConfig.baseUrl + BusinessInit.URL_PATH_UPLOAD, "file", filePath, params, new HttpClient.Callback() {
            @Override
            public void onSuccess(String responseBodyString) {
                activity.loadingDialog.dismiss();
                WjscNewResponse response = JSON.parseObject(responseBodyString, WjscNewResponse.class);
                // An answer that failed to parse passes null to onFailed, which then shows the
                // fixed fallback text instead of a server message.
                if (response == null || !"0".equals(response.getCode()) || response.getData() == null) {
                    onFailed(response == null ? null : response.getMsg());
                    return;
                }
                SsSqRequest.AppealAppendicesBean attachment = new SsSqRequest.AppealAppendicesBean();
                attachment.setClid(response.getData().getClid());
                attachment.setFileName(fileName);
                // Takes the text after the last dot, so "img_1.jpg" gives "jpg". A name without a
                // dot gives -1 + 1 = 0 and keeps the whole name.
                attachment.setAttachmentFormat(fileName.substring(fileName.lastIndexOf('.') + 1));
                attachment.setAttachmeCategory(category);
                attachment.setPath(filePath);
                activity.appendices.add(attachment);
            }

            @Override
            public void onFailed(String msg) {
                activity.loadingDialog.dismiss();
                // Removing the picture by both name and path keeps the list from showing a picture
                // that the application does not hold.
                view.delItemAndShow(fieldName, filePath);
                ToastUtils.show(activity, msg == null ? "上传失败" : msg);
            }
        });
    }
}
