/*
 * Handles the update result for WjMmActivity: success shows update_success and closes the
 * activity; a null or failed response goes to dealErrTip with update_fail.
 */
package app.account.handlers;

import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.activity.user.grzx.WjMmActivity;
import com.lanbenex.susong.sz.R;

import callback.ChainedCallback;
import app.util.UiUtils;
import event.listener.OnEventListener;

public class WjMmUpdateCallback extends ChainedCallback {
    public final WjMmActivity activity;

    public WjMmUpdateCallback(WjMmActivity activity, OnEventListener onEventListener, Integer order) {
        super(onEventListener, order);
        this.activity = activity;
    }

    @Override
    public void handle(Object r) {
        CommonResponse response = (CommonResponse) r;
        if (response != null && response.isSuccessful()) {
            UiUtils.showToast(activity.getString(R.string.update_success));
            // Closing only on success keeps the form open so the user can retry after a failure.
            activity.finish();
        } else {
            CommonResponse.dealErrTip(response, activity.getString(R.string.update_fail));
        }
    }
}
