/*
 * One click handler serves four controls on the login screen, chosen by the action code given at
 * construction. Action 0 validates the phone field and sends either an SMS-code login or a
 * password login. Action 1 switches the form between those two modes. Action 2 hands the activity
 * and the registration screen class to a helper, and any other code does the same with another
 * screen class. The title text's tag holds the mode: true means SMS-code login, and false or no
 * tag means password login. Both actions 0 and 1 cast that tag, so it must stay a Boolean.
 */
package account;

import android.view.View;

import com.lanbenex.fast_ui.item_view.BaseItemView;
import com.lanbenex.ssfw.root.activity.user.LoginActivity;
import com.lanbenex.ssfw.root.activity.user.RegisterAccountActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.WjMmActivity;
import com.lanbenex.ssfw.root.net.request.LoginRequest;
import com.lanbenex.susong.sz.R;

import java.util.ArrayList;

import app.net.ApiClient;
import app.presenter.LoginPresenter;
import app.util.FormatUtils;
import app.repository.NetRepository;

public final class LoginClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1 or 2, with any other value taking the default branch.
     */
    public final int action;

    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                if (true) {
                    final LoginActivity target = activity;
                    // The three lists are parallel, so index i holds a view id, whether that
                    // view's input is valid, and the tip for it. Here the single entry checks that
                    // the second input is a phone number.
                    ArrayList<Integer> viewIds = new ArrayList<>();
                    ArrayList<Boolean> viewValids = new ArrayList<>();
                    ArrayList<String> viewTips = new ArrayList<>();
                    viewIds.add(target.binding.secondInput.getId());
                    viewValids.add(FormatUtils.isPhoneNumber(target.binding.secondInput.getInputText()));
                    viewTips.add(target.getString(R.string.sjhm_type_error));
                    if (BaseItemView.checkAllValid(target.binding.container, viewIds, viewValids, viewTips)) {
                        LoginRequest req = new LoginRequest();
                        // In SMS mode the second input is the phone number and the captcha input
                        // holds the code. Otherwise the second input is the username and the first
                        // input the password. Both paths deliver their result to the presenter's
                        // loginResult.
                        if (target.binding.titleText.getTag() != null && (boolean) target.binding.titleText.getTag()) {
                            req.setMobilePhone(target.binding.secondInput.getInputText());
                            req.setVerificationCode(target.binding.captchaInput.getInputText());
                            LoginPresenter presenter = target.viewModel;
                            NetRepository repository = presenter.repository;
                            // Without a repository the click sends nothing.
                            if (repository != null) {
                                ApiClient client = (ApiClient) repository;
                                client.execute(client.service.loginBySms(req), presenter.loginResult);
                            }
                        } else {
                            req.setUsername(target.binding.secondInput.getInputText());
                            req.setPassword(target.binding.firstInput.getInputText());
                            LoginPresenter presenter = target.viewModel;
                            NetRepository repository = presenter.repository;
                            if (repository != null) {
                                ApiClient client = (ApiClient) repository;
                                client.execute(client.service.loginByPassword(req), presenter.loginResult);
                            }
                        }
                    }
                    break;
                }
            case 1:
                if (true) {
                    final LoginActivity target = activity;
                    // Flipping the tag swaps which input is visible. SMS mode shows the captcha
                    // input and hides the first input, and password mode does the reverse. The
                    // title text gets a different string for each mode.
                    if (target.binding.titleText.getTag() != null && (boolean) target.binding.titleText.getTag()) {
                        target.binding.titleText.setText(target.getString(R.string.login_dxdl));
                        target.binding.captchaInput.setVisibility(View.GONE);
                        target.binding.firstInput.setVisibility(View.VISIBLE);
                        target.binding.titleText.setTag(false);
                    } else {
                        target.binding.titleText.setText(target.getString(R.string.login_mmdl));
                        target.binding.captchaInput.setVisibility(View.VISIBLE);
                        target.binding.firstInput.setVisibility(View.GONE);
                        target.binding.titleText.setTag(true);
                    }
                    break;
                }
            case 2:
                if (true) {
                    final LoginActivity target = activity;
                    androidx.savedstate.d_2.f(target.activity, RegisterAccountActivity.class);
                    break;
                }
            default:
                if (true) {
                    final LoginActivity target = activity;
                    androidx.savedstate.d_2.f(target.activity, WjMmActivity.class);
                }
        }
    }

}
