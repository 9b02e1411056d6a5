package com.lanbenex.app.api.ssfw;

import com.lanbenex.api.common.callback.CommonCallback;
import com.lanbenex.app.api.ssfw.request.WjscNewRequest;
import com.lanbenex.app.api.ssfw.response.WjscNewResponse;

import java.io.IOException;

import base.common.api.file.upload.FileUploadManager;
import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

/**
 * The court API calls the business screens make: wjscNew sends one file to the file store
 * (through FileUploadManager) and hands the answer, or the failure, to the callback.
 */
public class SsfwApi {
    private static final SsfwApi INSTANCE = new SsfwApi();

    public static SsfwApi getInstance() {
        return INSTANCE;
    }

    public void wjscNew(WjscNewRequest request, String path, final CommonCallback.ReqCallback<WjscNewResponse> callback) {
        FileUploadManager.getInstance().uploadFile(request, path, new BaseHttpRequestCallback<WjscNewResponse>() {
            @Override
            public void onSuccess(WjscNewResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFail(new IOException(errorCode + " " + msg));
            }
        });
    }
}
