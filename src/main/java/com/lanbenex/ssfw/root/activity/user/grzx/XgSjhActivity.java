/*
 * Lets the user confirm the stored phone number with an SMS code, then enter a new number and
 * confirm it with a second code, while observing the view-model's code-check and submit results.
 * createBinding builds the view holder, and initViews and onViewsReady both read that binding, so
 * they depend on createBinding having run first. requestVerifyCode is the shared path for both
 * code fields: its isOldCode flag picks the phone the code is sent to and the field whose
 * countdown or error message is updated.
 */
package com.lanbenex.ssfw.root.activity.user.grzx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.signature.BaseActivity;
import callback.ChainedCallback;
import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.ssfw.root.net.request.GetDxyzmRequest;
import com.lanbenex.ssfw.root.net.response.GetDxyzmResponse;
import com.lanbenex.ssfw.root.view.DxYzmView;
import com.lanbenex.susong.sz.R;
import app.ui.holder2.XgSjhBinding;
import app.binding2.TopBarBinding;
import app.account.handlers.XgSjhCheckCodeCallback;
import app.account.handlers.XgSjhClickListener;
import app.account.handlers.XgSjhDialogCallback;
import app.account.handlers.XgSjhUpdateCallback;
import app.callback.RequestCallback;
import app.presenter.VerifyCodePresenter;
import app.status.NetStatus;
import runtime.ArgChecker;
import app.util.UiUtils;

/**
 * Pairs the screen with VerifyCodePresenter for network calls and with XgSjhBinding, which holds
 * the root and six child views.
 */
public class XgSjhActivity extends BaseActivity<VerifyCodePresenter, XgSjhBinding> {

    @Override
    public XgSjhBinding createBinding(LayoutInflater inflater) {
        // Inflated without a parent, and the root is later cast to LinearLayout, so the layout's
        // root must be one or construction fails with ClassCastException.
        View view = inflater.inflate(R.layout.activity_xg_sjh, null, false);
        // missingId is set to each ID just before its lookup, so when a lookup returns null the
        // exception names the first missing view; for example, a layout lacking input_new_sj_hm
        // reports that ID and never checks the later ones.
        int missingId = R.id.input_new_dx_yzm;
        DxYzmView inputNewDxYzm = (DxYzmView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_new_dx_yzm);
        if (inputNewDxYzm != null) {
            missingId = R.id.input_new_sj_hm;
            SingleInputView inputNewSjHm = (SingleInputView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_new_sj_hm);
            if (inputNewSjHm != null) {
                missingId = R.id.input_old_dx_yzm;
                DxYzmView inputOldDxYzm = (DxYzmView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_old_dx_yzm);
                if (inputOldDxYzm != null) {
                    missingId = R.id.input_old_sj_hm;
                    SingleInputView inputOldSjHm = (SingleInputView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_old_sj_hm);
                    if (inputOldSjHm != null) {
                        missingId = R.id.tv_next;
                        TextView tvNext = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_next);
                        if (tvNext != null) {
                            missingId = R.id.tv_qd;
                            TextView tvQd = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_qd);
                            if (tvQd != null) {
                                return new XgSjhBinding((LinearLayout) view, inputNewDxYzm, inputNewSjHm, inputOldDxYzm, inputOldSjHm, tvNext, tvQd);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the resource name turns the numeric ID into readable
        // text for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        UiUtils.setStatusBarDark(activity, true);
        TopBarBinding topBar = TopBarBinding.bind(binding.rootView);
        topBar.backButton.setOnClickListener(new XgSjhClickListener(this,2));
        topBar.titleText.setText(getString(R.string.me_xg_sjh));
        // The old-code field gets the stored phone, the same number requestVerifyCode sends when
        // isOldCode is true; the masked copy below throws StringIndexOutOfBoundsException for a
        // stored phone shorter than three characters, and a five-character phone such as 12345
        // becomes 123****.
        binding.inputOldDxYzm.setPhone(prefs.getUserPhone());
        // Masks the middle four digits of the current phone number.
        binding.inputOldSjHm.setInputText(
                new StringBuilder(prefs.getUserPhone())
                        .replace(3, 7, "****")
                        .toString()
        );
    }

    @Override
    public void initViewModel(VerifyCodePresenter viewModel) {
        // Each observer gets its own loading-text resource, one shown while a code is checked and
        // one while the update runs.
        viewModel.checkYzmResult.observe(this,new XgSjhCheckCodeCallback(this,this,R.string.check_loading));
        viewModel.submitResult.observe(this,new XgSjhUpdateCallback(this,this,R.string.update_loading));
    }

    public final void requestVerifyCode(final boolean isOldCode) {
        RequestCallback<GetDxyzmResponse> callback = new RequestCallback<>();
        callback.observe(this, new ChainedCallback() {
            @Override
            public void handle(Object obj) {
                CommonResponse resp = (GetDxyzmResponse) obj;
                // Outcome order: a successful response starts the chosen field's countdown, a
                // failed one with a message shows that message, and a null response or empty
                // message falls back to the generic send-failed text.
                if (resp != null && resp.isSuccessful()) {
                    if(isOldCode) {
                        binding.inputOldDxYzm.startCountdown();
                    }else {
                        binding.inputNewDxYzm.startCountdown();
                    }
                } else if (resp != null && !TextUtils.isEmpty(resp.getMsg())) {
                    if(isOldCode) {
                        binding.inputOldDxYzm.showError(resp.getMsg());
                    }else {
                        binding.inputNewDxYzm.showError(resp.getMsg());
                    }
                } else {
                    if(isOldCode) {
                        binding.inputOldDxYzm.showError(getString(R.string.send_dx_yzm_fail));
                    }else {
                        binding.inputNewDxYzm.showError(getString(R.string.send_dx_yzm_fail));
                    }
                }
            }

            @Override
            public void onEvent(NetStatus status) {
                ArgChecker.checkNotNull(status, "status");

                // Only codes -1 and -3 produce a message (not connected and network error); any
                // other status leaves the field as it is.
                switch (status.code) {
                    case -1: {
                        if(isOldCode) {
                            binding.inputOldDxYzm.showError(getString(R.string.tip_net_not_connect));
                        }else {
                            binding.inputNewDxYzm.showError(getString(R.string.tip_net_not_connect));
                        }
                    }break;
                    case -3: {
                        if(isOldCode) {
                            binding.inputOldDxYzm.showError(getString(R.string.tip_net_error));
                        }else {
                            binding.inputNewDxYzm.showError(getString(R.string.tip_net_error));
                        }
                    }break;
                }
            }
        });
        GetDxyzmRequest request = new GetDxyzmRequest();
        // The old code goes to the stored phone and the new code to whatever the new-number field
        // holds right now, each with its own SMS type value; the typed number is not
        // format-checked here.
        if(isOldCode){
            request.setMobilephone(prefs.getUserPhone());
            request.setSmsType("03");
        }else{
            request.setMobilephone(binding.inputNewSjHm.getInputText());
            request.setSmsType("01");
        }
        viewModel.getDxyzm(request, callback);
    }

    @Override
    public void onViewsReady() {
        // Both code fields use XgSjhDialogCallback, told apart only by index 0 for the old field
        // and 1 for the new one.
        binding.inputOldDxYzm.setOnDoLoadCodeListener(new XgSjhDialogCallback(this,0));
        // Every edit copies the typed number into the new-code field, keeping it in step with what
        // requestVerifyCode sends; the lambda returns Unit because the listener is a Kotlin
        // function type.
        binding.inputNewSjHm.addTextListener(phone -> {
            binding.inputNewDxYzm.setPhone(phone);
            return kotlin.Unit.INSTANCE;
        });
        binding.inputNewDxYzm.setOnDoLoadCodeListener(new XgSjhDialogCallback(this,1));
        // Next and confirm share one listener class with indices 0 and 1, and the back button uses
        // index 2.
        binding.tvNext.setOnClickListener(new XgSjhClickListener(this,0));
        binding.tvQd.setOnClickListener(new XgSjhClickListener(this,1));
    }
}
