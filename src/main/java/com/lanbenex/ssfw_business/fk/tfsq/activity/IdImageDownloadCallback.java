/*
 * Once an ID card picture has been downloaded, it is placed in the front or back chooser,
 * whichever the constructor's flag named.
 */
package com.lanbenex.ssfw_business.fk.tfsq.activity;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import lib.common.core.util.AppStorageConfig;

/** A fetched ID card picture shows in its chooser as the chosen one. */
class IdImageDownloadCallback extends FileDownloadCallback {
    private final TfSqSqActivity activity;
    private final boolean isFrontSide;
    private final String fileName;

    IdImageDownloadCallback(TfSqSqActivity activity, boolean isFrontSide, String fileName) {
        this.activity = activity;
        this.isFrontSide = isFrontSide;
        this.fileName = fileName;
    }

    @Override
    public void onDone() {
        // The path is rebuilt from fileName under "tdh/temp/", so the download must have been
        // written to that same place for the chooser to find it. The image type is always given as
        // "PNG".
        String path = AppStorageConfig.convertPath("tdh/temp/" + fileName);
        (isFrontSide ? activity.idFrontChooser : activity.idBackChooser).setImageInfo(path, fileName, "PNG");
    }
}
