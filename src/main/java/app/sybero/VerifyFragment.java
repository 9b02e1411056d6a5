// The face SDK's result page as its back key sees it: the verdict, its messages and the SDK.
package app.sybero;

import android.app.Fragment;

import app.faceverify.FaceVerifySdk;

public class VerifyFragment extends Fragment {
    public FaceVerifySdk sdk;
    public boolean backPressed;
    public boolean success;
    public String faceMsg;
    public String faceShowMsg;
    public String errorCode;
    public String errorMsg;

    public String getStringRes(int id) {
        return isAdded() ? getString(id) : null;
    }
}
