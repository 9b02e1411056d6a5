/*
 * Delivers the SMS code send result to XgMmActivity's dxYzm view. A successful response calls
 * onSendSuccess; failures and network status events call onSendFailed with the server message or a
 * fixed tip.
 */
package app.account.handlers;

import android.text.TextUtils;

import com.lanbenex.ssfw.root.activity.user.grzx.XgMmActivity;
import com.lanbenex.ssfw.root.net.response.GetDxyzmResponse;
import com.lanbenex.susong.sz.R;

import callback.ChainedCallback;
import app.status.NetStatus;

public class XgMmSmsCallback extends ChainedCallback {
    public final XgMmActivity activity;

    public XgMmSmsCallback(XgMmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Object o) {
        GetDxyzmResponse response = (GetDxyzmResponse) o;

        if (response != null && response.isSuccessful()) {
            activity.binding.dxYzm.onSendSuccess();
        } else {
            // A null response or empty msg uses send_dx_yzm_fail; otherwise the server text is
            // shown as-is.
            if (response == null || TextUtils.isEmpty(response.getMsg())) {
                activity.binding.dxYzm.onSendFailed(activity.getString(R.string.send_dx_yzm_fail));
            } else {
                activity.binding.dxYzm.onSendFailed(response.getMsg());
            }
        }
    }

    @Override
    public void onEvent(NetStatus status) {
        // A null status throws before any field is read.
        if (status == null) {
            throw new NullPointerException("status == null");
        }

        // Code -1 maps to tip_net_not_connect and -3 to tip_net_error; other codes are ignored.
        switch (status.code) {
            case -1:
                activity.binding.dxYzm.onSendFailed(activity.getString(R.string.tip_net_not_connect));
                break;
            case -3:
                activity.binding.dxYzm.onSendFailed(activity.getString(R.string.tip_net_error));
                break;
        }
    }
}
