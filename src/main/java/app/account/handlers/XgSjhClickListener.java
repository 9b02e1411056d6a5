/*
 * Click handling for XgSjhActivity. Mode 0 validates the old-code field and asks the presenter to
 * check it with sms type 03. Mode 1 validates the new phone number and its code, then sends
 * modifyMobilePhone with the stored account and user ids. Other modes finish the activity.
 */
package app.account.handlers;

import android.view.View;

import com.lanbenex.ssfw.root.activity.user.grzx.XgSjhActivity;
import com.lanbenex.ssfw.root.net.request.CheckYzmRequest;
import com.lanbenex.ssfw.root.net.request.XgSjhRequest;
import com.lanbenex.susong.sz.R;

import app.presenter.VerifyCodePresenter;
import app.util.FormatUtils;
import app.util.UiUtils;
import app.callback.RequestCallback;
import app.ui.holder2.XgSjhBinding;
import app.net.ApiService;
import app.repository.NetRepository;

public final class XgSjhClickListener implements View.OnClickListener {
    public final int mode;
    public final XgSjhActivity activity;

    public XgSjhClickListener(XgSjhActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                XgSjhBinding binding = activity.binding;
                // Mode 0 proceeds when validate returns true; mode 1 proceeds when isInvalid
                // returns false.
                if (binding.inputOldDxYzm.validate("")) {
                    CheckYzmRequest request = new CheckYzmRequest();
                    request.setVerificationCode(binding.inputOldDxYzm.getInputText());
                    request.setSmsType("03");
                    activity.viewModel.checkYzm(request);
                }
                break;
            }
            case 1: {
                XgSjhBinding binding = activity.binding;
                if (!binding.inputNewSjHm.isInvalid("")) {
                    // A format failure shows sjhm_type_error and stops before the new code field
                    // is checked.
                    if (!FormatUtils.isPhoneNumber(binding.inputNewSjHm.getInputText())) {
                        UiUtils.showToast(activity.getString(R.string.sjhm_type_error));
                    } else if (!binding.inputNewDxYzm.isInvalid("")) {
                        XgSjhRequest request = new XgSjhRequest();
                        // The ids come from preferences and default to an empty string when
                        // absent, so the request is still built without them.
                        request.setAccountId(activity.prefs.preferences.getString("accountId", ""));
                        request.setUserId(activity.prefs.preferences.getString("userId", ""));
                        request.setMobilephone(binding.inputNewSjHm.getInputText());
                        request.setVerificationCode(binding.inputNewDxYzm.getInputText());
                        VerifyCodePresenter viewModel = activity.viewModel;
                        // This path uses netModel and execute rather than repository and request;
                        // a null netModel skips the call silently.
                        NetRepository repository = (NetRepository) viewModel.netModel;
                        if (repository != null) {
                            RequestCallback callback = viewModel.submitResult;
                            repository.execute(((ApiService) repository.service).modifyMobilePhone(request), callback);
                        }
                    }
                }
                break;
            }
            default:
                activity.finish();
        }
    }
}
