/*
 * Processes a login response for the login screen. On success with an access token, the token is
 * passed along with the screen's preferences under the key "token", and a user-info request is
 * then issued through the presenter's repository, with its result delivered to the presenter's
 * userInfo target. A success without a token shows a toast. Any other response, null included,
 * goes to the shared error-tip handler with a login-failure message.
 */
package account;

import android.text.TextUtils;

import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.common.model.NullRequest;
import com.lanbenex.ssfw.root.activity.user.LoginActivity;
import com.lanbenex.ssfw.root.net.response.LoginResponse;
import com.lanbenex.susong.sz.R;

import app.presenter.LoginPresenter;
import app.net.ApiClient;
import app.repository.NetRepository;
import app.util.UiUtils;
import callback.ChainedCallback;
import event.listener.OnEventListener;
import session.UserPrefs;

public class LoginCallback extends ChainedCallback {

    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity,
                         OnEventListener onEventListener,
                         Integer level) {
        super(onEventListener, level);
        this.activity = activity;
    }

    @Override
    public void handle(Object result) {
        LoginResponse loginResponse = (LoginResponse) result;
        LoginActivity target = activity;
        if (loginResponse != null && loginResponse.isSuccessful()) {
            if (loginResponse.getData() != null && !TextUtils.isEmpty(loginResponse.getData().getAccess_token())) {
                UserPrefs prefs = target.prefs;
                String token = loginResponse.getData().getAccess_token();
                cn.forward.androids.base.a_2.a(prefs.preferences, "token", token);
                LoginPresenter presenter = target.viewModel;
                NetRepository repository = presenter.repository;
                // With no repository, no user-info request is made. When a repository is present
                // it must be an ApiClient, because the cast throws otherwise.
                if (repository != null) {
                    ApiClient client = (ApiClient) repository;
                    client.execute(client.service.getUserInfo(new NullRequest()), presenter.userInfo);
                }
            } else {
                UiUtils.showToast(target.getString(R.string.get_yh_xx_fail));
            }
        } else {
            CommonResponse.dealErrTip(loginResponse, target.getString(R.string.login_fail));
        }
    }

}
