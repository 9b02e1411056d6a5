/*
 * One click listener shared by several views on the account-registration screen; the constructor's
 * type value picks the action. Type 0 closes the screen, 1 toggles the user-agreement checkbox,
 * and 2 launches RegisterYhXyActivity. Any other value validates the form and, if every check
 * passes, sends a register-account request whose reply goes to presenter.accountResult. The
 * agreement state lives as a Boolean in rightContainer's view tag, which the toggle writes and the
 * validation reads.
 */
package account;

import android.view.View;

import app.presenter.RegisterPresenter;
import app.repository.ApiClient;
import app.repository.NetRepository;
import app.util.FormatUtils;
import com.lanbenex.fast_ui.item_view.BaseItemView;
import com.lanbenex.ssfw.root.activity.user.RegisterAccountActivity;
import com.lanbenex.ssfw.root.activity.user.RegisterYhXyActivity;
import com.lanbenex.ssfw.root.net.request.RegisterAccountRequest;
import com.lanbenex.susong.sz.R;

import java.util.ArrayList;

public final class RegisterAccountClickListener implements View.OnClickListener
{

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                this.activity.finish();
                return;
            case 1:
            {
                RegisterAccountActivity registerActivity = this.activity;
                int tag = RegisterAccountActivity.defaultFlag;
                // The tag must already hold a Boolean; a null tag fails on unboxing with
                // NullPointerException. The icon and the tag are updated together so the display
                // matches the stored state.
                if ((boolean) registerActivity.binding.rightContainer.getTag()) {
                    registerActivity.binding.imageView.setImageResource(R.mipmap.ic_yuan_check_no);
                    registerActivity.binding.rightContainer.setTag(false);
                } else {
                    registerActivity.binding.imageView.setImageResource(R.mipmap.ic_yuan_check_yes);
                    registerActivity.binding.rightContainer.setTag(true);
                }

            }
            return;
            case 2:
            {
                RegisterAccountActivity registerActivity = this.activity;
                int flag = RegisterAccountActivity.defaultFlag;
                androidx.savedstate.d_2.f(registerActivity.activity, RegisterYhXyActivity.class);
            }
            return;
            default:
                RegisterAccountActivity registerActivity = this.activity;
                int tag = RegisterAccountActivity.defaultFlag;
                // The three lists are parallel: entry i of each gives the view id, whether its
                // check passed, and the warning for that check.
                ArrayList idS = new ArrayList();
                ArrayList verifies = new ArrayList();
                ArrayList warnings = new ArrayList();
                idS.add(registerActivity.binding.secondInput.getId());
                // secondInput holds the phone number.
                verifies.add(FormatUtils.isPhoneNumber(registerActivity.binding.secondInput.getInputText()));
                warnings.add(registerActivity.getString(R.string.sjhm_type_error));
                idS.add(registerActivity.binding.thirdInput.getId());
                // The password must be 6 to 18 characters long and contain at least one digit and
                // at least one ASCII letter of either case. For example, "abc123" passes, "123456"
                // fails for lack of a letter, and "abcdefg" fails for lack of a digit.
                verifies.add(registerActivity.binding.thirdInput.getInputText().length() >= 6 && registerActivity.binding.thirdInput.getInputText().length() <= 18 && registerActivity.binding.thirdInput.getInputText().matches(".*[0-9]+.*") && (registerActivity.binding.thirdInput.getInputText().matches(".*[a-z]+.*") || registerActivity.binding.thirdInput.getInputText().matches(".*[A-Z]+.*")));
                warnings.add(registerActivity.getString(R.string.register_mm_type_error));
                idS.add(registerActivity.binding.firstInput.getId());
                // firstInput is the confirm-password field and must equal thirdInput exactly.
                verifies.add(registerActivity.binding.thirdInput.getInputText().equals(registerActivity.binding.firstInput.getInputText()));
                warnings.add(registerActivity.getString(R.string.register_re_mm_error));
                idS.add(registerActivity.binding.rightContainer.getId());
                // Reads the same Boolean tag that the type 1 branch toggles, so the user must have
                // ticked the agreement.
                verifies.add((boolean) registerActivity.binding.rightContainer.getTag());
                warnings.add(registerActivity.getString(R.string.register_please_ty_yh_xy));
                boolean allValid = BaseItemView.checkAllValid(registerActivity.binding.leftContainer, idS, verifies, warnings);

                if (allValid) {
                    RegisterAccountRequest request = new RegisterAccountRequest();
                    request.setMobilephone(registerActivity.binding.secondInput.getInputText());
                    request.setPassword(registerActivity.binding.thirdInput.getInputText());
                    // The verification code is sent without any local check.
                    request.setVerificationCode(registerActivity.binding.captchaInput.getInputText());
                    // The password security level is always sent as "0", whatever the password's
                    // strength.
                    request.setPwdSecurityLevel("0");
                    // The account type is the code selected in selectView; RegisterResultCallback
                    // later reads the same view to choose the follow-up screen.
                    request.setAccountType(registerActivity.binding.selectView.getSelectCode());

                    RegisterPresenter presenter = registerActivity.viewModel;
                    ApiClient apiClient = presenter.repository;
                    // If the presenter has no repository, the click does nothing after validation.
                    if (apiClient != null) {
                        ((NetRepository) apiClient).execute(((app.net.ApiService) ((NetRepository) apiClient).service).registerAccount(request), presenter.accountResult);
                    }
                }

        }

    }

    /**
     * Chosen at construction and fixed for the listener's lifetime; it selects the switch branch
     * in onClick.
     */
    public final int type;
    public final RegisterAccountActivity activity;

    public RegisterAccountClickListener(RegisterAccountActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }
}
