/*
 * Handles the back key during face verification. It passes FINISHED to stateMachine.a, reports a
 * user-cancel error to the registered faceVerifyFlow if there is one, and finishes the host
 * activity.
 */
package app.sybero;

import android.view.KeyEvent;
import android.view.View;

import app.faceverify.FaceVerifySdk;
import errors.FaceError;
import verify.VerifyResult;

public class BackKeyListener implements View.OnKeyListener {

    public final SybeRoFragment fragment;

    public BackKeyListener(SybeRoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Acts only on key-up of the back key. Key-down and other keys pass through unhandled.
        if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        this.fragment.stateMachine.a(com.webank.facelight.ui.a_2.d_2.FINISHED);
        FaceVerifySdk verifyConfig = this.fragment.verifyConfig;
        verifyConfig.isDebug = true;
        // The cancel result is built only when a flow is registered. It carries success false and
        // a FaceError with code 41000 in the native-process domain, whose desc and reason mark a
        // cancel made with the back key.
        if (verifyConfig.faceVerifyFlow != null) {
            VerifyResult verifyResult = new VerifyResult();
            verifyResult.success = false;
            String id = verifyConfig.inputData.agreementNo;
            FaceError faceError = new FaceError(5);
            faceError.domain = "WBFaceErrorDomainNativeProcess";
            faceError.code = "41000";
            faceError.desc = "用户取消";
            faceError.reason = "手机返回键：用户验证中取消";
            verifyResult.error = faceError;
            this.fragment.verifyConfig.faceVerifyFlow.onFaceVerifyResult(verifyResult);
        }
        if (this.fragment.pendingState == 0) {
            this.fragment.previewMask.a();
        }
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().finish();
        }
        // Returning true consumes the key-up, so the view does not handle it further.
        return true;
    }
}
