package account;

import com.lanbenex.ssfw.root.activity.user.RegisterUserInfoActivity;
import com.lanbenex.susong.sz.R;
import event.listener.OnEventListener;

/**
 * The person's info sent: the step ends with RESULT_OK, else the server's tip.
 */
public class UserInfoSubmitCallback extends StepResultCallback
{
    public UserInfoSubmitCallback(RegisterUserInfoActivity activity, OnEventListener eventListener, Integer priority)
    {
        super(activity, R.string.register_fail, eventListener, priority);
    }
}
