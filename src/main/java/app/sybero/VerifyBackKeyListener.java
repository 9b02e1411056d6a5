/*
 * Handles the back key on the verify result screen. On the first back key release it reports the
 * outcome through the SDK's faceVerifyFlow and finishes the activity, with an error built from the
 * error code on failure.
 */
package app.sybero;

import android.view.KeyEvent;
import android.view.View;

import com.lanbenex.susong.sz.R;

import app.handler.ActionHandler;
import errorinfo.CrashStrategy;
import verify.VerifyResult;

public class VerifyBackKeyListener implements View.OnKeyListener {

    public VerifyBackKeyListener(VerifyFragment verifyFragment) {
        this.owner=verifyFragment;
    }

    public final VerifyFragment owner;

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        VerifyResult mResult;
        // Only key-up of the back key acts, and backPressed limits this to once; later presses
        // fall through to return false.
        if(keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK && !owner.backPressed)
        {
            owner.backPressed = true;
            if(this.owner.success)
            {
                owner.sdk.isDebug=true;
                ActionHandler sdkCallback = owner.sdk.faceVerifyFlow;
                // On success the callback runs even when the activity is gone, and only then does
                // the method return without finishing.
                if(sdkCallback != null)
                {
                    mResult = new VerifyResult();
                    mResult.success = true;
                    String inputData = owner.sdk.inputData.agreementNo;
                    mResult.faceMsg = owner.faceMsg;
                    mResult.faceShowMsg = owner.faceShowMsg;
                    mResult.error = null;

                    sdkCallback.onFaceVerifyResult(mResult);
                }
                if(owner.getActivity() == null)
                    return true;
            } else
            {
                // On failure, a missing activity returns before any callback, so no failure result
                // is delivered.
                if(owner.getActivity() == null)
                    return true;
                owner.sdk.isDebug=true;
                ActionHandler sdkCallback = owner.sdk.faceVerifyFlow;
                if(sdkCallback != null)
                {
                    mResult = new VerifyResult();
                    mResult.success = false;
                    String inputData = owner.sdk.inputData.agreementNo;
                    mResult.faceMsg = owner.faceMsg;
                    mResult.faceShowMsg = owner.faceShowMsg;
                    CrashStrategy error = new CrashStrategy(5);
                    // Codes 51100 and 51200 use the network domain and the localized
                    // request-failure string; any other code uses the server domain and errorMsg.
                    // detail holds errorMsg in both cases.
                    if(!owner.errorCode.equals("51100") && !owner.errorCode.equals("51200"))
                    {
                        error.domain = "WBFaceErrorDomainCompareServer";
                        error.code = owner.errorCode;
                        error.message = owner.errorMsg;
                    } else
                    {
                        error.domain = "WBFaceErrorDomainCompareNetwork";
                        error.code = owner.errorCode;
                        error.message = owner.getStringRes(R.string.wbcf_request_fail);
                    }
                    error.detail = owner.errorMsg;
                    mResult.error = error;
                    owner.sdk.faceVerifyFlow.onFaceVerifyResult(mResult);
                }
            }
            // Returning true consumes the key, so default back handling does not also run.
            owner.getActivity().finish();
            return true;
        }
        return false;
    }
}
