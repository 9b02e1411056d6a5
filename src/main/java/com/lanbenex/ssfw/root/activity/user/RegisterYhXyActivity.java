/*
 * Shows a screen that consists of the shared top bar only. It inflates a root layout, darkens the
 * status bar, makes the back button finish the activity and sets the register_yh_xy title. It
 * registers nothing on its default view model.
 */
package com.lanbenex.ssfw.root.activity.user;

import android.os.Bundle;
import android.view.LayoutInflater;

import app.signature.BaseActivity;
import app.ui.holder2.RootHolder;
import app.util.UiUtils;
import app.viewmodel.DefaultViewModel;
import app.binding2.TopBarBinding;

import com.lanbenex.susong.sz.R;

public class RegisterYhXyActivity extends BaseActivity<DefaultViewModel, RootHolder> {

    @Override
    public RootHolder createBinding(LayoutInflater inflater) {
        return RootHolder.inflate(inflater);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        UiUtils.setStatusBarDark(activity, true);
        TopBarBinding topBar = TopBarBinding.bind(binding.rootView);
        topBar.backButton.setOnClickListener(v -> finish());
        topBar.titleText.setText(getString(R.string.register_yh_xy));
    }

    @Override
    public void initViewModel(DefaultViewModel viewModel) {
    }
}
