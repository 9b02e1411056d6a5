/*
 * Handles the reply to the ID-number lookup. On success it saves the looked-up ID number and the
 * phone number typed on the login screen, marks the user as logged in, shows a success toast, sets
 * FunNavigator.loginExpired and closes the login screen. On failure it shows an error tip instead.
 */
package account;

import app.cytaza.FunNavigator;
import app.util.UiUtils;
import callback.ChainedCallback;
import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.activity.user.LoginActivity;
import com.lanbenex.ssfw.root.net.response.GetYhSfzHmResponse;
import com.lanbenex.susong.sz.R;
import event.listener.OnEventListener;

public class LoginFinishCallback extends ChainedCallback
{
    /**
     * The login screen whose preferences, input fields and lifecycle this callback acts on; the
     * constructor sets it.
     */
    public final LoginActivity loginActivity;

    @Override
    public void handle(Object result)
    {
        // The cast fails with ClassCastException for any other response type; a null result passes
        // the cast and takes the error branch.
        GetYhSfzHmResponse response = (GetYhSfzHmResponse) result;
        if (response != null && response.isSuccessful())
        {
            cn.forward.androids.base.a_2.a(this.loginActivity.prefs.preferences, "zjhm", response.getData());
            cn.forward.androids.base.a_2.a(this.loginActivity.prefs.preferences, "yhsjh", this.loginActivity.binding.secondInput.getInputText());
            // commit writes synchronously, so the login flag is stored before finish() closes the
            // activity.
            this.loginActivity.prefs.preferences.edit().putBoolean("isLogin", true).commit();
            UiUtils.showToast(this.loginActivity.getString(R.string.login_success));
            FunNavigator.loginExpired = true;
            this.loginActivity.finish();
        }
        else
        {
            // A null response and an unsuccessful response both reach this line, with the
            // user-info failure text as the fallback message.
            CommonResponse.dealErrTip(response, this.loginActivity.getString(R.string.get_yh_xx_fail));
        }
    }

    public LoginFinishCallback(LoginActivity activity, OnEventListener eventListener, Integer priority)
    {
        super(eventListener, priority);
        this.loginActivity = activity;
    }
}
