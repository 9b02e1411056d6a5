/*
 * Swaps MySignatureActivity from the stored picture back to a blank drawing pad.
 */
package com.lanbenex.ssfw_business.signature.activity;

import android.view.View;

/**
 * "重新签名": hides the stored signature and offers an empty pad.
 */
class EditClickListener implements View.OnClickListener {

    private final MySignatureActivity activity;

    EditClickListener(MySignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mySignImage.setVisibility(View.GONE);
        activity.signatureView.setVisibility(View.VISIBLE);
        activity.signatureRangeImage.setVisibility(View.VISIBLE);
        // Clearing the pad together with hasSignature keeps SaveClickListener refusing to save
        // until a new stroke sets the flag again.
        activity.signatureView.clear();
        activity.hasSignature = false;
    }
}
