/*
 * Shows SDK verification errors to the user through the activity that started verification.
 */
package faceverify;

import app.util.UiUtils;
import com.lanbenex.face_check.ui.FaceVerifyActivity;
import com.lanbenex.susong.sz.R;
import result.CrashStrategy;
import verify.VerifyListener;

public class VerifyErrorListener implements VerifyListener {

    public final FaceVerifyActivity activity;

    public VerifyErrorListener(FaceVerifyActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the error details: any error shows the same failure toast and then dismisses the
     * activity's progress dialog.
     */
    @Override
    public void onError(CrashStrategy error) {
        UiUtils.showToast(activity.getString(R.string.face_check_fail));
        activity.progressDialog.dismiss();
    }
}
