/*
 * Handles the second step of opening a document, run after DocumentDetailCallback has set
 * fileSuffix. A valid response is stored as fileUrl, and the suffix then decides whether to show
 * the file as an image or go on to the permission check. The loading dialog is shown on start and
 * dismissed on finish.
 */
package com.lanbenex.ssfw_business.lqws.activity;

import com.lanbenex.ssfw_business.lqws.bean.LqwsDownloadBean;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import java.util.Arrays;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/** The file's address (code "0"): a picture is shown, any other file is downloaded. */
class FileUrlCallback extends HttpCallback<LqwsDownloadBean> {

    private final LqwsDetailActivity activity;
    private final LoadingDialog dialog;

    FileUrlCallback(LqwsDetailActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    protected void onSuccess(LqwsDownloadBean response) {
        if (response == null || !"0".equals(response.getCode()) || response.getWjdz() == null) {
            ToastUtils.show(response == null ? "获取文件地址失败" : response.getMsg());
            return;
        }
        // Stored before branching, so the address is in place for whichever method runs next.
        activity.fileUrl = response.getWjdz();
        // String.valueOf turns a null suffix into "null", which matches no image type, and
        // lowering the case lets "JPG" match "jpg". For example, "PNG" leads to showImage, while
        // "pdf" leads to checkPermissions.
        String suffix = String.valueOf(activity.fileSuffix).toLowerCase();
        if (Arrays.asList("jpg", "jpeg", "png", "bmp", "gif").contains(suffix)) {
            activity.showImage();
        } else {
            activity.checkPermissions();
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.show("获取文件地址失败");
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
