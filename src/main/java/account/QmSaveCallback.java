package account;

import android.app.Activity;

import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.activity.user.RegisterQmActivity;
import com.lanbenex.susong.sz.R;

import app.util.UiUtils;
import callback.ChainedCallback;
import event.listener.OnEventListener;

/**
 * The answer to the register flow's signature save: saved, the signing step ends with RESULT_OK;
 * else the server's message (or "save failed") is shown.
 */
public class QmSaveCallback extends ChainedCallback {
    public final RegisterQmActivity activity;

    public QmSaveCallback(RegisterQmActivity activity, OnEventListener onEventListener, Integer order) {
        super(onEventListener, order);
        this.activity = activity;
    }

    @Override
    public void handle(Object s) {
        CommonResponse result = (CommonResponse) s;
        if (result != null && result.isSuccessful()) {
            UiUtils.showToast(activity.getString(R.string.save_success));
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            CommonResponse.dealErrTip(result, activity.getString(R.string.save_fail));
        }
    }
}
