/*
 * Handles the response of a download-path request for a registration screen. When the response
 * succeeded and carries a non-empty download path, that path is stored as the tag of one of two
 * picture choosers, picked by the mode given at construction.
 */
package account;

import android.text.TextUtils;

import com.lanbenex.ssfw.root.activity.user.RegisterUserInfoActivity;
import com.lanbenex.ssfw.root.net.response.YhzxGetFtpSltResponse;

import callback.ChainedCallback;
import event.listener.OnEventListener;

public class FtpDownloadCallback extends ChainedCallback {

    public final RegisterUserInfoActivity activity;

    public final int mode;

    public FtpDownloadCallback(RegisterUserInfoActivity activity,
                               OnEventListener onEventListener,
                               Integer level,
                               int mode) {
        super(onEventListener, level);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void handle(Object result) {
        // The cast throws ClassCastException for any other result type; a null result passes the
        // cast and is then ignored by the check below.
        YhzxGetFtpSltResponse slt = (YhzxGetFtpSltResponse) result;
        if (slt != null && slt.isSuccessful() && !TextUtils.isEmpty(slt.getDownloadPath())) {
            // Mode 201 selects the first chooser; every other mode, including 0, goes to the
            // second.
            if (mode == 201) {
                activity.binding.firstPicChooser.setTag(slt.getDownloadPath());
            } else {
                activity.binding.secondPicChooser.setTag(slt.getDownloadPath());
            }
        }
    }

}
