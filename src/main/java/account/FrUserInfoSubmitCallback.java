package account;

import android.app.Activity;

import callback.ChainedCallback;
import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.activity.user.RegisterFrUserInfoActivity;
import com.lanbenex.ssfw.root.net.response.RegisterFrUserInfoResponse;
import com.lanbenex.susong.sz.R;
import event.listener.OnEventListener;

/**
 * The legal person's info sent: the step ends with RESULT_OK, else the server's tip.
 */
public class FrUserInfoSubmitCallback extends ChainedCallback
{
    public final RegisterFrUserInfoActivity activity;

    @Override
    public void handle(Object result)
    {
        RegisterFrUserInfoResponse response = (RegisterFrUserInfoResponse) result;
        if (response != null && response.isSuccessful())
        {
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
        else
        {
            CommonResponse.dealErrTip(response, this.activity.getString(R.string.register_fail));
        }
    }

    public FrUserInfoSubmitCallback(RegisterFrUserInfoActivity activity, OnEventListener eventListener, Integer priority)
    {
        super(eventListener, priority);
        this.activity = activity;
    }
}
