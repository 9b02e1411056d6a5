package account;

import android.app.Activity;

import callback.ChainedCallback;
import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.activity.user.RegisterUserInfoActivity;
import com.lanbenex.ssfw.root.net.response.RegisterUserInfoResponse;
import com.lanbenex.susong.sz.R;
import event.listener.OnEventListener;

/**
 * The person's info sent: the step ends with RESULT_OK, else the server's tip.
 */
public class UserInfoSubmitCallback extends ChainedCallback
{
    public final RegisterUserInfoActivity activity;

    @Override
    public void handle(Object result)
    {
        RegisterUserInfoResponse response = (RegisterUserInfoResponse) result;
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

    public UserInfoSubmitCallback(RegisterUserInfoActivity activity, OnEventListener eventListener, Integer priority)
    {
        super(eventListener, priority);
        this.activity = activity;
    }
}
