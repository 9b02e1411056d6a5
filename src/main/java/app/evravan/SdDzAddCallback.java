/*
 * Completes the add-address request: a non-null, successful CommonResponse shows the save-success
 * toast and closes the activity, while a null or failed response goes to CommonResponse.dealErrTip
 * with the save-failure text as its fallback message.
 */
package app.evravan;

import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.activity.business.SdDzAddActivity;
import com.lanbenex.susong.sz.R;

import callback.ChainedCallback;
import app.util.UiUtils;
import event.listener.OnEventListener;

public class SdDzAddCallback extends ChainedCallback {

    public final SdDzAddActivity activity;

    public SdDzAddCallback(SdDzAddActivity activity, OnEventListener listener, Integer loadingViewResId) {
        super(listener, loadingViewResId);
        this.activity = activity;
    }

    @Override
    public void handle(Object state) {
        // The cast expects the chain to deliver a CommonResponse; a null state is allowed and
        // takes the error branch.
        CommonResponse result = (CommonResponse) state;
        if (result != null && result.isSuccessful()) {
            UiUtils.showToast(activity.getString(R.string.save_success));
            activity.finish();
        } else {
            CommonResponse.dealErrTip(result, activity.getString(R.string.save_fail));
        }
    }

}
