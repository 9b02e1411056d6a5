/*
 * Processes the user-info reply after a login attempt. If the account id and user id are both
 * present, it records the user id on the activity and copies account, profile and role data into
 * preferences. It then asks the repository for the user's ID number, with the reply going to
 * presenter.sfzHmResult. If the user id is missing, it prompts the user to complete their details
 * and opens a registration-info screen chosen by account type, using request code 101. A null
 * reply or a missing account id shows an error tip.
 */
package account;

import android.content.Intent;
import android.text.TextUtils;

import app.presenter.LoginPresenter;
import app.repository.ApiClient;
import app.repository.NetRepository;
import app.util.UiUtils;
import callback.ChainedCallback;
import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.activity.user.LoginActivity;
import com.lanbenex.ssfw.root.activity.user.RegisterFrUserInfoActivity;
import com.lanbenex.ssfw.root.activity.user.RegisterUserInfoActivity;
import com.lanbenex.ssfw.root.net.response.GetUserInfoResponse;
import com.lanbenex.susong.sz.R;
import event.listener.OnEventListener;
import session.UserPrefs;

public class LoginUserInfoCallback extends ChainedCallback
{
    public final LoginActivity loginActivity;

    @Override
    public void handle(Object result)
    {
        GetUserInfoResponse response = (GetUserInfoResponse) result;
        // A null response or an empty account id skips everything below and goes to the error tip
        // at the end.
        if (response != null && !TextUtils.isEmpty(response.getId()))
        {
            if (!TextUtils.isEmpty(response.getId()))
            {
                // An empty user id means the profile has not been filled in, so the else branch
                // sends the user to complete it instead of finishing login.
                if (!TextUtils.isEmpty(response.getUserId()))
                {
                    // This is kept on the activity as well as in preferences.
                    this.loginActivity.userId = response.getUserId();
                    if (response.getUcUser() != null && ("".equals(response.getUcUser().getCurrentRoleCode()) || "01".equals(response.getUcUser().getSqrType())))
                    {
                        // the result is not used
                        boolean statusActive = "1".equals(response.getUcUser().getStatus());
                    }
                    UserPrefs prefs = this.loginActivity.prefs;
                    // Each value is written with its own synchronous commit, so every key is on
                    // disk before the ID-number request below starts.
                    prefs.preferences.edit().putString("accountId", response.getId()).commit();
                    prefs.preferences.edit().putString("userId", response.getUserId()).commit();
                    prefs.preferences.edit().putString("accountType", response.getAccountType()).commit();
                    // With no ucUser, only the three account keys above are written and the role
                    // keys are left as they were; the ID-number request still runs.
                    if (response.getUcUser() != null)
                    {
                        prefs.preferences.edit().putString("", response.getUcUser().getZjTypeName()).commit();
                        prefs.preferences.edit().putString("", response.getUcUser().getZjType()).commit();
                        prefs.preferences.edit().putString("", response.getUcUser().getBirthday()).commit();
                        prefs.preferences.edit().putString("xinb", response.getUcUser().getSex()).commit();
                        // A blank ID number from the server does not overwrite a value saved
                        // earlier under zjhm.
                        if (!TextUtils.isEmpty(response.getUcUser().getZjNum()))
                        {
                            cn.forward.androids.base.a_2.a(prefs.preferences, "zjhm", response.getUcUser().getZjNum());
                        }
                        prefs.preferences.edit().putString("yhxm", response.getUcUser().getName()).commit();
                        prefs.preferences.edit().putString("email", response.getUcUser().getEmail()).commit();
                        prefs.preferences.edit().putString("qm", response.getUcUser().getDzqm()).commit();
                        prefs.preferences.edit().putString("dwmc", response.getUcUser().getOrgName()).commit();
                        prefs.preferences.edit().putString("", response.getUcUser().getStatus()).commit();
                        // A null or empty role list leaves the stored role strings untouched
                        // rather than clearing them.
                        if (response.getUcUser().getUcRoleList() != null && response.getUcUser().getUcRoleList().size() > 0)
                        {
                            StringBuilder rolesName = new StringBuilder();
                            StringBuilder rolesCode = new StringBuilder();
                            StringBuilder rolesId = new StringBuilder();

                            for (int i = 0; i < response.getUcUser().getUcRoleList().size(); ++i)
                            {
                                GetUserInfoResponse.UcUserBean.UcRoleListBean ucRoleListBean = response.getUcUser().getUcRoleList().get(i);
                                // Only the last role is written without a trailing comma. For
                                // example, codes r1, r2 and r3 give "r1,r2,r3". A null name, code
                                // or id is appended as the text "null".
                                if (i == response.getUcUser().getUcRoleList().size() - 1)
                                {
                                    rolesName.append(ucRoleListBean.getName());
                                    rolesCode.append(ucRoleListBean.getCode());
                                    rolesId.append(ucRoleListBean.getId());
                                }
                                else
                                {
                                    rolesName.append(ucRoleListBean.getName()).append(",");
                                    rolesCode.append(ucRoleListBean.getCode()).append(",");
                                    rolesId.append(ucRoleListBean.getId()).append(",");
                                }

                                // TextUtils.equals treats two nulls as equal, so a role with a
                                // null code matches a null current role code. If several roles
                                // match, the values from the last match stay in preferences.
                                if (TextUtils.equals(response.getUcUser().getCurrentRoleCode(), ucRoleListBean.getCode()))
                                {
                                    prefs.preferences.edit().putString("", ucRoleListBean.getName()).commit();
                                    prefs.preferences.edit().putString("", ucRoleListBean.getCode()).commit();
                                    prefs.preferences.edit().putBoolean("", "".equals(ucRoleListBean.getCode())).commit();
                                }
                            }

                            prefs.preferences.edit().putString("", rolesName.toString()).commit();
                            // Comma-joined role codes in list order, built in the loop above.
                            prefs.preferences.edit().putString("yhsfCodeList", rolesCode.toString()).commit();
                            cn.forward.androids.base.a_2.a(prefs.preferences, "", rolesId.toString());
                        }
                    }

                    LoginPresenter presenter = loginActivity.viewModel;
                    ApiClient apiClient = presenter.repository;
                    // With no repository, no ID-number request is sent, so the follow-up step that
                    // completes the login never runs.
                    if (apiClient != null)
                    {
                        ((NetRepository) apiClient).execute(((app.net.ApiService) ((NetRepository) apiClient).service).getUserIdNumber(), presenter.sfzHmResult);
                    }
                }
                else
                {
                    // The toast is shown for every account type, including types that open no
                    // screen below.
                    UiUtils.showToast(this.loginActivity.getString(R.string.login_please_ws_xx));
                    boolean isFrAccount;
                    Intent intent2;
                    // getAccountType() must not be null here; equals on null throws
                    // NullPointerException.
                    if (response.getAccountType().equals("01"))
                    {
                        Intent intent = new Intent(this.loginActivity.activity, RegisterUserInfoActivity.class);
                        intent.putExtra("accountId", response.getId());
                        // Launched through the activity reference with request code 101, and the
                        // account id is passed so the next screen can attach its data to this
                        // account.
                        this.loginActivity.activity.startActivityForResult(intent, 101);
                    }
                    else
                    {
                        isFrAccount = response.getAccountType().equals("02");
                        if (!isFrAccount)
                        {
                            // Account types other than 01 and 02 get only the toast; no screen
                            // opens and the login screen stays.
                            return;
                        }

                        intent2 = new Intent(this.loginActivity.activity, RegisterFrUserInfoActivity.class);
                        intent2.putExtra("accountId", response.getId());
                        this.loginActivity.activity.startActivityForResult(intent2, 101);
                    }
                }
            }
            else
            {
                UiUtils.showToast(this.loginActivity.getString(R.string.get_yh_xx_fail));
            }
        }
        else
        {
            CommonResponse.dealErrTip(response, this.loginActivity.getString(R.string.get_yh_xx_fail));
        }
    }

    public LoginUserInfoCallback(LoginActivity activity, OnEventListener eventListener, Integer priority)
    {
        super(eventListener, priority);
        this.loginActivity = activity;
    }
}
