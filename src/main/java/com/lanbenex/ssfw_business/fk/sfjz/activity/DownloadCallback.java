package com.lanbenex.ssfw_business.fk.sfjz.activity;

import cn.finalteam.okhttpfinal.FileDownloadCallback;

/** A fetched file joins its material's pictures ("sqs" the application, "zmcl" the proofs). */
class DownloadCallback extends FileDownloadCallback {
    private final SfjzDetailsActivity activity;
    private final String type;
    private final String path;

    DownloadCallback(SfjzDetailsActivity activity, String type, String path) {
        this.activity = activity;
        this.type = type;
        this.path = path;
    }

    @Override
    public void onDone() {
        activity.picMap.get("sqs".equals(type) ? "申请书" : "证明材料").add(path);
        activity.showPicViews();
    }
}
