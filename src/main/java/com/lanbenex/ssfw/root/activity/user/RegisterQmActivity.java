/*
 * Saves an electronic signature during registration. When the parent signature screen reports a
 * saved image file, the file is read as Base64 and sent with the user id from the launching
 * intent. The reply lands in the presenter's commonResult, which initViewModel routes to
 * QmSaveCallback.
 */
package com.lanbenex.ssfw.root.activity.user;

import app.signature.SignatureActivity;
import app.viewmodel.BaseViewModel;
import app.presenter.RegisterPresenter;
import app.net.ApiService;
import app.repository.NetRepository;
import repository.Repository;
import account.QmSaveCallback;
import support.FileUtil;
import app.callback.RequestCallback;

import com.lanbenex.ssfw.root.net.request.SaveDzqmRequest;
import com.lanbenex.susong.sz.R;

/**
 *
 * <p>
 *     该类负责在注册流程中保存电子签名，继承自SignatureActivity。
 * </p>
 *
 * @see SignatureActivity
 */
public class RegisterQmActivity extends SignatureActivity<RegisterPresenter> {
    
    @Override
    public void onSignatureSaved(String filePath) {
        // 保存电子签名
        String userId = getIntent().getStringExtra("userId");
        SaveDzqmRequest request = new SaveDzqmRequest();
        request.setId(userId);
        String base64Str = FileUtil.readFileAsBase64(filePath);
        request.setDzqm(base64Str);
        RegisterPresenter presenter = (RegisterPresenter) viewModel;
        Repository repository = presenter.repository;
        // No repository means no request is sent and QmSaveCallback is never triggered.
        if (repository != null) {
            NetRepository netRepository = (NetRepository) repository;
            // Reusing commonResult makes the reply reach the observer attached in initViewModel.
            RequestCallback commonResult = presenter.commonResult;
            netRepository.execute(((ApiService) netRepository.service).setSignature(request), commonResult);
        }
    }

    @Override
    public void initViewModel(BaseViewModel viewModel) {
        ((RegisterPresenter) viewModel).commonResult.observe(RegisterQmActivity.this, new QmSaveCallback(this, this, R.string.save_loading));
    }
}
