/*
 * Test screen for editing the server address. The input row is prefilled with
 * ServerConfig.serverUrl, and the back button and the confirm text both hand off to
 * NginxClickListener, with indexes 0 and 1 choosing the action.
 */
package com.lanbenex.ssfw.root.activity.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.signature.BaseActivity;

import app.binding2.TopBarBinding;

import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.susong.sz.R;

import config.NginxClickListener;
import config.ServerConfig;

import app.ui.holder2.InputRowHolder;

import app.util.UiUtils;

import app.viewmodel.BaseViewModel;
import app.viewmodel.DefaultViewModel;

/**
 * 修改Nginx地址
 */
public class XgNginxActivity extends BaseActivity<DefaultViewModel, InputRowHolder> {

    public static final int defaultFlag = 0;

    @Override
    public InputRowHolder createBinding( LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_xg_nginx, null, false);
        // missingId tracks the view being looked up, so the thrown exception names whichever of
        // input_nginx or tv_qd is absent first.
        int missingId = R.id.input_nginx;
        SingleInputView inputNginx = (SingleInputView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_nginx);
        if (inputNginx != null) {
            missingId = R.id.tv_qd;
            TextView tvQd = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_qd);
            if (tvQd != null) {
                return new InputRowHolder((LinearLayout) view, inputNginx, tvQd);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews( Bundle savedInstanceState) {
        UiUtils.setStatusBarDark(activity,true);
        // The top bar is bound onto the inflated root rather than inflated separately.
        TopBarBinding topBar = TopBarBinding.bind(binding.rootView);

        topBar.backButton.setOnClickListener(new NginxClickListener(this, 0));
        topBar.titleText.setText(getString(R.string.test_setting));
        // The field shows the current server URL, so editing starts from it.
        binding.siv.setInputText(ServerConfig.serverUrl);
        binding.text.setOnClickListener(new NginxClickListener(this, 1));
    }

    @Override
    public void initViewModel(DefaultViewModel viewModel) {
        DefaultViewModel defaultViewModel = viewModel;
    }
}
