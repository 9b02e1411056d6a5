package account;

import com.lanbenex.ssfw.root.activity.user.RegisterUserInfoActivity;
import com.lanbenex.susong.sz.R;
import event.listener.OnEventListener;

/**
 * The identity check's result sent to the server (changeSmStatus): the step ends with RESULT_OK,
 * else the server's tip.
 */
public class UserInfoUploadCallback extends StepResultCallback
{
    public UserInfoUploadCallback(RegisterUserInfoActivity activity, OnEventListener eventListener, Integer priority)
    {
        super(activity, R.string.login_sm_rz_upload_fail, eventListener, priority);
    }
}
