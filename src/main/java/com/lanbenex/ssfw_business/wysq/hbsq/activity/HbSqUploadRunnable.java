/*
 * Uploads one picture for a recusal material as a multipart file under the form field "file", with
 * cid and fydm from AppConfig as extra parameters. An answer with code "0" and data adds an entry
 * to the activity's appendices list. That entry holds the server's clid plus the file's name,
 * extension, material category and local path. Any other outcome removes the picture from the
 * material view and shows a message. Both outcomes dismiss the activity's loadingDialog.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.app.api.ssfw.response.WjscNewResponse;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_business.wysq.hbsq.bean.HbSqRequest;
import com.lanbenex.ssfw_commonlib.ui.MaterialSelectView;

import java.util.HashMap;
import java.util.Map;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * Uploads a material's picture (URL_PATH_UPLOAD); the stored file joins the application, or the
 * picture leaves the list again.
 */
class HbSqUploadRunnable implements Runnable {
    private final HbSqActivity activity;
    private final String fileName;
    private final String fieldName;
    private final MaterialSelectView view;
    private final String filePath;

    HbSqUploadRunnable(HbSqActivity activity, String fileName, String fieldName, MaterialSelectView view, String filePath) {
        this.activity = activity;
        this.fileName = fileName;
        this.fieldName = fieldName;
        this.view = view;
        this.filePath = filePath;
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
                // A body that fails to parse, a code other than "0" or a missing data object are
                // all handled as a failed upload.
                if (response == null || !"0".equals(response.getCode()) || response.getData() == null) {
                    onFailed(response == null ? null : response.getMsg());
                    return;
                }
                HbSqRequest.AvoidAppendiceVOSBean attachment = new HbSqRequest.AvoidAppendiceVOSBean();
                attachment.setClid(response.getData().getClid());
                attachment.setWjmc(fileName);
                // The extension is the text after the last dot: "scan.jpg" gives "jpg" and
                // "a.b.png" gives "png". A name with no dot gives the whole name, because
                // lastIndexOf returns -1 and the substring then starts at 0.
                attachment.setWjgs(fileName.substring(fileName.lastIndexOf('.') + 1));
                attachment.setFjlb(fieldName);
                // The local path is stored next to the server's clid, which links the entry to the
                // picture chosen on the device.
                attachment.setPath(filePath);
                activity.appendices.add(attachment);
            }

            @Override
            public void onFailed(String msg) {
                activity.loadingDialog.dismiss();
                view.delItemAndShow(fieldName, filePath);
                ToastUtils.show(activity, msg == null ? "上传失败" : msg);
            }
        });
    }
}
