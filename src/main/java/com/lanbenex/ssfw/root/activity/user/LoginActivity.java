/*
 * Login screen that inflates a form with phone, password and SMS-code inputs. It attaches click
 * and text listeners in onViewsReady and observes the presenter's result streams in initViewModel.
 * onActivityResult handles two returns: request 101 with RESULT_OK either shows a toast or
 * re-triggers the subtitle view's click. Request 102 with result 100 sends the returned name and
 * ID number, together with userId, to setAppCheckStatus, whose answer arrives through commonResult
 * at RealNameUploadCallback.
 */
package com.lanbenex.ssfw.root.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import account.LoginCallback;
import account.LoginClickListener;
import account.LoginFinishCallback;
import account.LoginSendCodeCallback;
import account.LoginUserInfoCallback;
import account.PhoneSetterAction;
import account.RealNameUploadCallback;

import app.net.ApiClient;
import app.net.ApiService;

import app.signature.BaseActivity;

import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.ssfw.root.net.request.ChangeSmRzZtRequest;
import com.lanbenex.ssfw.root.view.DxYzmView;
import com.lanbenex.susong.sz.R;

import app.ui.holder2.CaptchaFormHolder;

import app.handler.ActionHandler;

import app.presenter.LoginPresenter;

import app.repository.NetRepository;
import repository.Repository;

import app.callback.RequestCallback;

import app.util.UiUtils;

import app.viewmodel.BaseViewModel;

/**
 * 登录页面，支持账号登录与短信验证码登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter, CaptchaFormHolder> {

    public static final int defaultFlag = 0;

    public String userId;

    @Override
    public CaptchaFormHolder createBinding( LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_ssfw_login, null, false);
        // Each lookup first sets missingId, so the thrown exception names the first of the nine
        // views that is absent from activity_ssfw_login.
        int missingId = R.id.cv_new_main_top;
        CardView cvNewMainTop = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cv_new_main_top);
        if (cvNewMainTop != null) {
            missingId = R.id.input_dx_yzm;
            DxYzmView inputDxYzm = (DxYzmView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_dx_yzm);
            if (inputDxYzm != null) {
                missingId = R.id.input_password;
                SingleInputView inputPassword = (SingleInputView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_password);
                if (inputPassword != null) {
                    missingId = R.id.input_phone;
                    SingleInputView inputPhone = (SingleInputView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_phone);
                    if (inputPhone != null) {
                        missingId = R.id.ll_input_group;
                        LinearLayout llInputGroup = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_input_group);
                        if (llInputGroup != null) {
                            missingId = R.id.tv_change_type;
                            TextView tvChangeType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_change_type);
                            if (tvChangeType != null) {
                                missingId = R.id.tv_login;
                                TextView tvLogin = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_login);
                                if (tvLogin != null) {
                                    missingId = R.id.tv_wj_mm;
                                    TextView tvWjMm = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_wj_mm);
                                    if (tvWjMm != null) {
                                        missingId = R.id.tv_zc;
                                        TextView tvZc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_zc);
                                        if (tvZc != null) {
                                            // The root is cast to RelativeLayout, so the layout's
                                            // top element must be one; the holder receives the
                                            // views in this fixed order.
                                            return new CaptchaFormHolder((RelativeLayout) view, cvNewMainTop, inputDxYzm,
                                                    inputPassword, inputPhone, llInputGroup, tvChangeType, tvLogin,
                                                    tvWjMm, tvZc);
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

    /**
     * Left empty; every listener is attached in onViewsReady instead.
     */
    @Override
    public void initViews( Bundle savedInstanceState) {

    }

    @Override
    public void onViewsReady() {
        // PhoneSetterAction watches secondInput's text, and ActionHandler answers the code view's
        // request to load a code. LoginClickListener indexes 0 to 3 pick the action for each of
        // the four text views.
        binding.secondInput.addTextListener( new PhoneSetterAction( this));
        binding.captchaInput.setOnDoLoadCodeListener( new ActionHandler( this));
        binding.subtitleText.setOnClickListener( new LoginClickListener( this, 0));
        binding.titleText.setOnClickListener( new LoginClickListener( this, 1));
        binding.actionText.setOnClickListener( new LoginClickListener( this, 2));
        binding.noticeText.setOnClickListener( new LoginClickListener( this, 3));
    }

    @Override
    public void initViewModel(LoginPresenter viewModel) {
        LoginPresenter presenter = viewModel;
        // One LoginCallback instance, with the login_loading message, serves both loginResult and
        // reloginResult, so a first login and a relogin are handled the same way.
        LoginCallback loginCallback = new LoginCallback( this, this, R.string.login_loading);
        presenter.loginResult.observe( this, loginCallback);
        presenter.reloginResult.observe( this, loginCallback);
        presenter.userInfo.observe( this, new LoginUserInfoCallback( this, this, R.string.get_yh_xx_loading));
        // commonResult is also the callback handed to setAppCheckStatus in onActivityResult, so
        // that request's reply reaches RealNameUploadCallback.
        presenter.commonResult.observe( this, new RealNameUploadCallback( this,this,0));
        presenter.sfzHmResult.observe( this, new LoginFinishCallback( this,this, 0));
        presenter.dxyzmResult.observe( this, new LoginSendCodeCallback( this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // The tag on titleText is read as a Boolean. A null or false tag falls through to
            // clicking subtitleText, which runs LoginClickListener index 0.
            if (binding.titleText.getTag() != null && (boolean) binding.titleText.getTag()) {
                UiUtils.showToast( getString(R.string.login_reload_dx_yzm));
            } else {
                binding.subtitleText.performClick();
            }
        } else if (requestCode == 102 && resultCode == 100 && data != null) {
            String xm = data.getStringExtra("xm");
            String sfzHm = data.getStringExtra("sfzHm");
            ChangeSmRzZtRequest reqInfo = new ChangeSmRzZtRequest();
            reqInfo.setName(xm);
            reqInfo.setZjNum(sfzHm);
            // userId is sent as it stands at this moment, or as null if nothing has assigned it.
            reqInfo.setId(userId);
            LoginPresenter presenter = this.viewModel;
            Repository repository = presenter.repository;
            // Without a repository nothing is sent, and commonResult receives no reply.
            if (repository != null) {
                NetRepository netRepository = (ApiClient) repository;
                RequestCallback commonResult = presenter.commonResult;
                netRepository.request(((ApiService) netRepository.service).setAppCheckStatus(reqInfo), commonResult);
            }
        }
    }
}
