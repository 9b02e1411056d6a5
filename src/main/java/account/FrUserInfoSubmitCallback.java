package account;

import com.lanbenex.ssfw.root.activity.user.RegisterFrUserInfoActivity;
import com.lanbenex.susong.sz.R;
import event.listener.OnEventListener;

/**
 * The legal person's info sent: the step ends with RESULT_OK, else the server's tip.
 */
public class FrUserInfoSubmitCallback extends StepResultCallback
{
    public FrUserInfoSubmitCallback(RegisterFrUserInfoActivity activity, OnEventListener eventListener, Integer priority)
    {
        super(activity, R.string.register_fail, eventListener, priority);
    }
}
