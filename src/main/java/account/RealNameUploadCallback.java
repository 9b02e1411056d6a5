/*
 * Handles the reply to a real-name certification upload made from the login screen. On success it
 * programmatically clicks the subtitle text, which runs whatever click handler that view has. On
 * failure it shows the upload-failed tip.
 */
package account;

import callback.ChainedCallback;
import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.activity.user.LoginActivity;
import com.lanbenex.susong.sz.R;
import event.listener.OnEventListener;

public class RealNameUploadCallback extends ChainedCallback
{
    public final LoginActivity loginActivity;

    @Override
    public void handle(Object result)
    {
        CommonResponse response = (CommonResponse) result;
        if (response != null && response.isSuccessful())
        {
            // performClick runs the view's registered OnClickListener synchronously, as if the
            // user had tapped it.
            this.loginActivity.binding.subtitleText.performClick();
        }
        else
        {
            CommonResponse.dealErrTip(response, this.loginActivity.getString(R.string.login_sm_rz_upload_fail));
        }
    }

    public RealNameUploadCallback(LoginActivity loginActivity, OnEventListener eventListener, Integer priority)
    {
        super(eventListener, priority);
        this.loginActivity = loginActivity;
    }
}
