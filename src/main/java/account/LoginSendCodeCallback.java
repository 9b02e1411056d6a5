/*
 * Reacts to the result of a request to send an SMS verification code on the login screen, telling
 * the captcha input whether sending worked. A failure always shows the fixed local message; the
 * server text is not used.
 */
package account;

import callback.ChainedCallback;
import com.lanbenex.ssfw.root.activity.user.LoginActivity;
import com.lanbenex.ssfw.root.net.response.GetDxyzmResponse;
import com.lanbenex.susong.sz.R;

public class LoginSendCodeCallback extends ChainedCallback
{
    public final LoginActivity loginActivity;

    @Override
    public void handle(Object result)
    {
        GetDxyzmResponse response = (GetDxyzmResponse) result;
        if (response != null && response.isSuccessful())
        {
            this.loginActivity.binding.captchaInput.onSendSuccess();
        }
        else
        {
            this.loginActivity.binding.captchaInput.onSendFailed(this.loginActivity.getString(R.string.send_dx_yzm_fail));
        }
    }

    /**
     * Calls the superclass's no-argument constructor implicitly, so no event listener or priority
     * is passed on.
     */
    public LoginSendCodeCallback(LoginActivity activity)
    {
        this.loginActivity = activity;
    }
}
