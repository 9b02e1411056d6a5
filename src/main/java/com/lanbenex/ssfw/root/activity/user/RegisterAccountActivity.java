/*
 * Registration screen that inflates the form and, in initViews, immediately opens SsGzGzsActivity
 * with isRegister set for request 101. It then fills the user-type selector with two choices and
 * preselects the first. If that activity comes back with result code 101 this screen finishes; any
 * other result leaves the form open. Input and click listeners are attached in onViewsReady, and
 * the presenter's code-sending and account results are observed in initViewModel.
 */
package com.lanbenex.ssfw.root.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import account.PhoneSetterAction;
import account.RegisterAccountClickListener;
import account.RegisterResultCallback;
import account.RegisterSendCodeCallback;

import app.signature.BaseActivity;

import app.binding2.TopBarBinding;

import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.fast_ui.item_view.select.BaseSelectView;
import com.lanbenex.fast_ui.item_view.select.SingleSelectView;
import com.lanbenex.fast_ui.item_view.select.bean.SelectItemBean;
import com.lanbenex.ssfw.root.activity.user.grzx.SsGzGzsActivity;
import com.lanbenex.ssfw.root.view.DxYzmView;
import com.lanbenex.susong.sz.R;

import app.ui.holder2.FormFieldsHolder;

import app.handler.ActionHandler;

import java.util.ArrayList;

import app.presenter.RegisterPresenter;

import app.util.UiUtils;

import app.viewmodel.BaseViewModel;

/**
 * 注册账号页面
 */
public class RegisterAccountActivity extends BaseActivity<RegisterPresenter, FormFieldsHolder> {

    public static final int defaultFlag = 0;

    @Override
    public FormFieldsHolder createBinding( LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_register_account, null, false);
        // missingId is updated before each lookup, so the exception names the first absent view
        // among the nine looked up.
        int missingId = R.id.input_cf_mm;
        SingleInputView inputCfMm = (SingleInputView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_cf_mm);
        if (inputCfMm != null) {
            missingId = R.id.input_dx_yzm;
            DxYzmView inputDxYzm = (DxYzmView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_dx_yzm);
            if (inputDxYzm != null) {
                missingId = R.id.input_sj_hm;
                SingleInputView inputSjHm = (SingleInputView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_sj_hm);
                if (inputSjHm != null) {
                    missingId = R.id.input_sz_mm;
                    SingleInputView inputSzMm = (SingleInputView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_sz_mm);
                    if (inputSzMm != null) {
                        missingId = R.id.iv_check;
                        ImageView ivCheck = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_check);
                        if (ivCheck != null) {
                            // The root is cast to LinearLayout before the remaining lookups and
                            // passed to the holder twice, once as its root and once as a separate
                            // field.
                            LinearLayout rootLayout = (LinearLayout) view;
                            missingId = R.id.ll_ydbty;
                            LinearLayout llYdbty = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_ydbty);
                            if (llYdbty != null) {
                                missingId = R.id.select_yh_lx;
                                SingleSelectView selectYhLx = (SingleSelectView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                        R.id.select_yh_lx);
                                if (selectYhLx != null) {
                                    missingId = R.id.tv_register;
                                    TextView tvRegister = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_register);
                                    if (tvRegister != null) {
                                        missingId = R.id.tv_yhxy;
                                        TextView tvYhxy = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_yhxy);
                                        if (tvYhxy != null) {
                                            return new FormFieldsHolder(rootLayout, inputCfMm, inputDxYzm, inputSjHm,
                                                    inputSzMm, ivCheck, rootLayout, llYdbty, selectYhLx, tvRegister,
                                                    tvYhxy);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews( Bundle savedInstanceState) {
        UiUtils.setStatusBarDark(activity,true);
        TopBarBinding topBar = TopBarBinding.bind(binding.root);
        topBar.backButton.setOnClickListener(new RegisterAccountClickListener(this, 0));
        topBar.titleText.setText(getString(R.string.register));
        // The other screen is started from initViews, so it opens on top of the form as soon as
        // the views are initialised.
        Intent intent = new Intent(activity, SsGzGzsActivity.class);
        intent.putExtra("isRegister",true);
        activity.startActivityForResult(intent, 101);
        // rightContainer carries a Boolean tag from the start; its click is handled by
        // RegisterAccountClickListener index 1 in onViewsReady.
        binding.rightContainer.setTag(Boolean.FALSE);
        BaseSelectView selectView = binding.selectView;
        ArrayList<SelectItemBean> list = new ArrayList<>();
        list.add(new SelectItemBean("个人用户", "01"));
        list.add(new SelectItemBean("法人用户", "02"));
        // needRefresh is read before setMSelectListData and written back afterwards, so the flag
        // keeps its prior value whatever setting the list does to it.
        boolean listFlag = selectView.getNeedRefresh();
        selectView.setMSelectListData(list);
        selectView.setNeedRefresh(listFlag);
        // Preselects the individual-user entry, code "01"; the other choice is the legal-entity
        // entry, code "02".
        binding.selectView.setSelectValue("个人用户", "01");
    }

    @Override
    public void onViewsReady() {
        // The same phone watcher and code-loader hookup as on the login screen.
        // RegisterAccountClickListener indexes 1 to 3 go to rightContainer, hintText and
        // titleText; index 0 went to the back button.
        binding.secondInput.addTextListener( new PhoneSetterAction( this));
        binding.captchaInput.setOnDoLoadCodeListener( new ActionHandler( this));
        binding.rightContainer.setOnClickListener(new RegisterAccountClickListener(this, 1));
        binding.hintText.setOnClickListener(new RegisterAccountClickListener(this, 2));
        binding.titleText.setOnClickListener(new RegisterAccountClickListener(this, 3));
    }

    @Override
    public void initViewModel(RegisterPresenter viewModel) {
        RegisterPresenter presenter = viewModel;
        presenter.dxyzmResult.observe( this, new RegisterSendCodeCallback( this));
        // Account results show the register_loading message through RegisterResultCallback;
        // code-sending results go to RegisterSendCodeCallback.
        presenter.accountResult.observe( this, new RegisterResultCallback( this, this, R.string.register_loading));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 101. For example, a return with
        // RESULT_CANCELED (0) leaves the form open.
        if (requestCode == 101 && resultCode == 101) {
            finish();
        }
    }
}
