package account;

import com.lanbenex.ssfw.root.activity.user.RegisterFrUserInfoActivity;
import com.lanbenex.susong.sz.R;
import event.listener.OnEventListener;

/**
 * The identity check's result sent to the server (changeSmStatus): the step ends with RESULT_OK, else the server's tip.
 */
public class SmRzUploadCallback extends StepResultCallback
{
    public SmRzUploadCallback(RegisterFrUserInfoActivity activity, OnEventListener eventListener, Integer priority)
    {
        super(activity, R.string.login_sm_rz_upload_fail, eventListener, priority);
    }
}
