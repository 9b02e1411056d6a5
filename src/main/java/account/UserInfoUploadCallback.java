package account;

import android.app.Activity;

import callback.ChainedCallback;
import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.activity.user.RegisterUserInfoActivity;
import com.lanbenex.susong.sz.R;
import event.listener.OnEventListener;

/**
 * The identity check's result sent to the server (changeSmStatus): the step ends with RESULT_OK,
 * else the server's tip.
 */
public class UserInfoUploadCallback extends ChainedCallback
{
    public final RegisterUserInfoActivity activity;

    @Override
    public void handle(Object result)
    {
        CommonResponse response = (CommonResponse) result;
        if (response != null && response.isSuccessful())
        {
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
        else
        {
            CommonResponse.dealErrTip(response, this.activity.getString(R.string.login_sm_rz_upload_fail));
        }
    }

    public UserInfoUploadCallback(RegisterUserInfoActivity activity, OnEventListener eventListener, Integer priority)
    {
        super(eventListener, priority);
        this.activity = activity;
    }
}
