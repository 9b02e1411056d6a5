/*
 * Handles the reply to one material upload: a success appends a ClxxBean with the returned clid,
 * the file name, its upper-cased extension and a 1-based order number to the activity's materials,
 * then counts the upload. Once the count reaches the number of picked files the petition is
 * posted; a bad reply or a failed call closes the loading dialog and stops.
 */
package com.lanbenex.ssfw_business.wsxf.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.wsxf.bean.WsxfSqRequest;

import java.io.File;
import java.util.List;

import base.core.res.media.picker.MaterialCache;
import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** One material stored by the court (its clid); when every picked file is, the petition is posted. */
class UploadCallback extends HttpClient.Callback {
    private final WsxfSqActivity activity;
    private final String path;

    UploadCallback(WsxfSqActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JSONObject response = JSON.parseObject(responseBodyString);
        JSONObject data = response.getJSONObject("data");
        if (!"0".equals(response.getString("code")) || data == null) {
            activity.loadingDialog.dismiss();
            ToastUtils.show(response.getString("msg"));
            return;
        }
        String name = new File(path).getName();
        WsxfSqRequest.ClxxBean clxx = new WsxfSqRequest.ClxxBean();
        clxx.setClid(data.getString("clid"));
        clxx.setClmc(name);
        // Text after the last dot, e.g. scan.pdf gives PDF; a name with no dot yields the whole
        // name upper-cased.
        clxx.setClgs(name.substring(name.lastIndexOf('.') + 1).toUpperCase());
        clxx.setClxh(String.valueOf(activity.materials.size() + 1));
        activity.materials.add(clxx);
        activity.uploadCount++;
        // the list holds the add tile ("") besides the picked files
        List<?> paths = (List<?>) MaterialCache.getMaterialMap().get("材料");
        // E.g. two picked files plus the add tile give size 3, so the second success, with the
        // count at 2, posts the petition.
        if (activity.uploadCount == paths.size() - 1) {
            activity.postApplication();
        }
    }

    @Override
    public void onFailed(String msg) {
        activity.loadingDialog.dismiss();
        ToastUtils.show("材料上传失败");
    }
}
