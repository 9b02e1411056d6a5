/*
 * Drives a form of four input views, one of them a DxYzmView, plus a confirm text, backed by
 * VerifyCodePresenter. createBinding checks the five views. initViews wires the top bar.
 * onViewsReady attaches a PhoneSetterAction text listener to one input, an ActionHandler as the
 * DxYzmView load-code listener and a click listener to the confirm text. The presenter's
 * qrZhResult and bindResult are handled by WjMmSubmitCallback and WjMmUpdateCallback, each with
 * its own loading string.
 */
package com.lanbenex.ssfw.root.activity.user.grzx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import account.PhoneSetterAction;
import app.signature.BaseActivity;
import app.handler.ActionHandler;
import app.account.handlers.WjMmClickListener;
import app.account.handlers.WjMmSubmitCallback;
import app.account.handlers.WjMmUpdateCallback;
import app.ui.holder2.WjMmViewBinding;
import app.presenter.VerifyCodePresenter;
import app.binding2.TopBarBinding;
import app.util.UiUtils;
import app.viewmodel.BaseViewModel;

import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.ssfw.root.view.DxYzmView;
import com.lanbenex.susong.sz.R;

public class WjMmActivity extends BaseActivity<VerifyCodePresenter, WjMmViewBinding> {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public WjMmViewBinding createBinding(LayoutInflater layoutInflater){
        View view = layoutInflater.inflate(R.layout.activity_wj_mm, null, false);
        // Each lookup records its ID in missingId first, so a null result falls through to the
        // throw that names that view, e.g. "Missing required view with ID:
        // <package>:id/input_sj_hm".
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
                        // The root is cast before tv_qd is looked up, so a root that is not a
                        // LinearLayout throws ClassCastException even when every view exists.
                        LinearLayout root = (LinearLayout) view;
                        missingId = R.id.tv_qd;
                        TextView tvQd = (TextView) ViewBindings.findChildViewById(view, R.id.tv_qd);
                        if (tvQd != null) {
                            // root is passed twice, filling both the root slot and a second layout
                            // slot of WjMmViewBinding.
                            return new WjMmViewBinding(root, inputDxYzm, inputQrMm, inputSjHm, inputXMm, root, tvQd);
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
        // Code 1 here and code 0 on the confirm view in onViewsReady are the only difference
        // between the two WjMmClickListener instances.
        topBar.backButton.setOnClickListener(new WjMmClickListener(this, 1));
        topBar.titleText.setText(getString(R.string.wjmm_title));
    }

    @Override
    public void initViewModel(VerifyCodePresenter viewModel) {
        VerifyCodePresenter userViewModel = viewModel;
        userViewModel.qrZhResult.observe(this, new WjMmSubmitCallback(this, this,R.string.loading));
        userViewModel.bindResult.observe(this, new WjMmUpdateCallback(this, this, R.string.update_loading));
    }

    @Override
    public void onViewsReady() {
        binding.sjHmInput.addTextListener(new PhoneSetterAction(this));
        binding.dxYzmView.setOnDoLoadCodeListener(new ActionHandler(this));
        binding.tvQd.setOnClickListener(new WjMmClickListener(this, 0));
    }
}
