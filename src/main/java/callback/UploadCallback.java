// The answer to the protocol page's authorisation upload: logged for the protocol screen.
package callback;

import app.http.HttpRequest;

import com.webank.facelight.ui.FaceProtocalActivity;

import logging.Logger;

import request.UploadResult;

public class UploadCallback implements HttpRequest.HttpCallback<UploadResult> {
    public final FaceProtocalActivity activity;

    public UploadCallback(FaceProtocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpRequest request, UploadResult result) {
        Logger.debug("FaceProtocalActivity", "upload auth info onSuccess");
    }
}
