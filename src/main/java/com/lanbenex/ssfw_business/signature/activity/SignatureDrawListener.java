package com.lanbenex.ssfw_business.signature.activity;

import com.lanbenex.ssfw_commonlib.ui.SignatureView;

/**
 * The first stroke on the pad: there is now a signature to save.
 */
class SignatureDrawListener implements SignatureView.OnDrawStartListener {

    private final MySignatureActivity activity;

    SignatureDrawListener(MySignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawStarted() {
        activity.hasSignature = true;
    }
}
