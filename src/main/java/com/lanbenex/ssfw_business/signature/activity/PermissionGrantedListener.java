package com.lanbenex.ssfw_business.signature.activity;

import com.yanzhenjie.permission.Action;

import java.io.File;
import java.util.List;

/**
 * Storage granted: the stored signature is fetched from the server (downQm), or else shown from
 * the copy kept in the app's files.
 */
class PermissionGrantedListener implements Action<List<String>> {

    private final MySignatureActivity activity;

    PermissionGrantedListener(MySignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        if (activity.needDownload) {
            activity.downloadSignature();
        } else {
            activity.signatureBitmap = MySignatureActivity.decodeBitmap(
                    new File(activity.getFilesDir(), activity.cacheKey + ".png").getPath());
            activity.mySignImage.setImageBitmap(activity.signatureBitmap);
        }
    }
}
