/*
 * Reacts to the result of a send-SMS-code request on the registration screen by telling the
 * captcha input whether sending worked. On failure it shows the server's message when one is
 * present, otherwise a fixed local message.
 */
package account;

import android.text.TextUtils;

import callback.ChainedCallback;
import com.lanbenex.ssfw.root.activity.user.RegisterAccountActivity;
import com.lanbenex.ssfw.root.net.response.GetDxyzmResponse;
import com.lanbenex.susong.sz.R;

public class RegisterSendCodeCallback extends ChainedCallback
{
    public final RegisterAccountActivity registerActivity;

    @Override
    public void handle(Object result)
    {
        GetDxyzmResponse response = (GetDxyzmResponse) result;
        if (response != null && response.isSuccessful())
        {
            this.registerActivity.binding.captchaInput.onSendSuccess();
        }
        else
        {
            // A null response or an empty server message falls back to the local send-failed
            // string.
            if (response != null && !TextUtils.isEmpty(response.getMsg()))
            {
                this.registerActivity.binding.captchaInput.onSendFailed(response.getMsg());
            }
            else
            {
                this.registerActivity.binding.captchaInput.onSendFailed(this.registerActivity.getString(R.string.send_dx_yzm_fail));
            }
        }
    }

    /**
     * Uses the superclass's no-argument constructor, so no event listener or priority is set,
     * unlike the other registration callbacks.
     */
    public RegisterSendCodeCallback(RegisterAccountActivity activity)
    {
        super();
        this.registerActivity = activity;
    }
}
