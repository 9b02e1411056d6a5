package com.lanbenex.biometricprompt.faceverify.ui;

import com.lanbenex.ssfw_commonlib.ui.CustomProgressDialog;

/**
 * The face parameters from the user centre, in the same answer as the MMP address gives.
 */
class YhzxFaceCallback extends FaceIdCallback {

    YhzxFaceCallback(FaceVerifyActivity activity, CustomProgressDialog dialog) {
        super(activity, dialog);
    }
}
