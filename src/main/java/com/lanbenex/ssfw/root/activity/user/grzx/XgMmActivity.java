/*
 * Drives the same five-view form as WjMmActivity, inflated from activity_xg_mm and prefilled from
 * the stored phone number. initViews wires the top bar, gives the DxYzmView the full stored phone
 * and shows a masked copy in the phone input. onViewsReady adds the load-code handler and the
 * confirm listener. The presenter's checkYzmResult and resendResult are handled by
 * XgMmCheckCallback and XgMmUpdateCallback, each with its own loading string.
 */
package com.lanbenex.ssfw.root.activity.user.grzx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.signature.BaseActivity;
import app.handler.ActionHandler;
import app.account.handlers.XgMmCheckCallback;
import app.account.handlers.XgMmClickListener;
import app.account.handlers.XgMmUpdateCallback;
import app.ui.holder2.XgMmViewBinding;
import app.presenter.VerifyCodePresenter;
import app.binding2.TopBarBinding;
import app.util.UiUtils;
import app.viewmodel.BaseViewModel;

import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.ssfw.root.view.DxYzmView;
import com.lanbenex.susong.sz.R;

public class XgMmActivity extends BaseActivity<VerifyCodePresenter, XgMmViewBinding> {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public XgMmViewBinding createBinding(LayoutInflater layoutInflater){
        View view = layoutInflater.inflate(R.layout.activity_xg_mm, null, false);
        // missingId follows each lookup, so the throw below names the first absent view and the
        // lookups after it are skipped.
        int missingId = R.id.input_dx_yzm;
        DxYzmView inputDxYzm = (DxYzmView) ViewBindings.findChildViewById(view, R.id.input_dx_yzm);
        if (inputDxYzm != null) {
            missingId = R.id.input_qr_mm;
            SingleInputView inputQrMm = (SingleInputView) ViewBindings.findChildViewById(view, R.id.input_qr_mm);
            if (inputQrMm != null) {
                missingId = R.id.input_sj_hm;
                SingleInputView inputSjHm = (SingleInputView) ViewBindings.findChildViewById(view, R.id.input_sj_hm);
                if (inputSjHm != null) {
                    missingId = R.id.input_x_mm;
                    SingleInputView inputXMm = (SingleInputView) ViewBindings.findChildViewById(view, R.id.input_x_mm);
                    if (inputXMm != null) {
                        // The cast comes before the tv_qd lookup, so a root that is not a
                        // LinearLayout fails with ClassCastException first.
                        LinearLayout root = (LinearLayout) view;
                        missingId = R.id.tv_qd;
                        TextView tvQd = (TextView) ViewBindings.findChildViewById(view, R.id.tv_qd);
                        if (tvQd != null) {
                            return new XgMmViewBinding(root, inputDxYzm, inputQrMm, inputSjHm, inputXMm, root, tvQd);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        UiUtils.setStatusBarDark(activity, true);
        TopBarBinding topBar = TopBarBinding.bind(binding.root);
        topBar.backButton.setOnClickListener(new XgMmClickListener(this,1));
        topBar.titleText.setText(getString(R.string.me_xg_mm));

        // The code view gets the unmasked number; only the visible input is masked.
        binding.dxYzmView.setPhone(prefs.getUserPhone());
        // Characters 3 to 6 become "****", so "12345678901" becomes "123****8901". A value of 3 to
        // 6 characters has its whole tail replaced, e.g. "12345" becomes "123****". A value
        // shorter than 3 characters throws StringIndexOutOfBoundsException.
        binding.sjHmInput.setInputText(new StringBuilder(prefs.getUserPhone()).replace(3, 7, "****").toString());
    }

    @Override
    public void initViewModel(VerifyCodePresenter viewModel) {
        VerifyCodePresenter userViewModel = viewModel;
        userViewModel.checkYzmResult.observe(this, new XgMmCheckCallback(this, this,R.string.check_loading));
        userViewModel.resendResult.observe(this, new XgMmUpdateCallback(this, this,R.string.update_loading));
    }

    @Override
    public void onViewsReady() {
        binding.dxYzmView.setOnDoLoadCodeListener(new ActionHandler(this));
        // As in WjMmActivity, code 0 goes to the confirm view and code 1 to the top-bar back
        // button.
        binding.tvQd.setOnClickListener(new XgMmClickListener(this,0));
    }
}
