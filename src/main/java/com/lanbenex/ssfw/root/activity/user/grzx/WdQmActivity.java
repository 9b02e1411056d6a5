/*
 * Uploads and fetches the user's electronic signature through VerifyCodePresenter. When
 * SignatureActivity reports a saved file, onSignatureSaved sends the file as Base64, and each
 * onStart requests the stored signature image. The presenter's dzQmPath and commonResult carry the
 * results, and initViewModel hands them to QmPathCallback and QmSaveCallback; userInfo goes to
 * QmUserInfoCallback.
 */
package com.lanbenex.ssfw.root.activity.user.grzx;

import android.text.TextUtils;

import app.net.ApiService;
import app.repository.NetRepository;
import app.signature.SignatureActivity;
import app.account.handlers.QmPathCallback;
import app.account.handlers.QmSaveCallback;
import app.account.handlers.QmUserInfoCallback;
import app.callback.RequestCallback;
import app.presenter.VerifyCodePresenter;
import repository.BaseRepository;
import repository.Repository;
import support.FileUtil;
import app.viewmodel.BaseViewModel;

import com.lanbenex.ssfw.root.net.request.GetDzQmPathRequest;
import com.lanbenex.ssfw.root.net.request.SaveDzqmRequest;
import com.lanbenex.susong.sz.R;

public class WdQmActivity extends SignatureActivity<VerifyCodePresenter> {

    @Override
    public void onSignatureSaved(String filePath) {
        SaveDzqmRequest request = new SaveDzqmRequest();
        // The ID comes from the "userId" preference, with "" as the fallback; the file at filePath
        // is read and Base64-encoded into the request.
        request.setId(prefs.preferences.getString("userId", ""));
        request.setDzqm(FileUtil.readFileAsBase64(filePath));
        VerifyCodePresenter userViewModel = (VerifyCodePresenter) this.viewModel;
        Repository repository = userViewModel.repository;
        // With no repository nothing is sent and no callback fires; otherwise the repository must
        // be a NetRepository or the cast throws ClassCastException.
        if (repository != null) {
            BaseRepository netRepository = (NetRepository) repository;
            RequestCallback saveResult = userViewModel.commonResult;
            netRepository.request(((ApiService) netRepository.service).setSignature(request), saveResult);
        }
    }

    @Override
    public void onStart() {
        // Runs each time the activity starts, so the signature image is requested again on every
        // return; nothing is requested while getUserId gives an empty or null ID.
        super.onStart();
        String userId = prefs.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            GetDzQmPathRequest urlRequest = new GetDzQmPathRequest();
            urlRequest.setId(userId);
            VerifyCodePresenter userViewModel = (VerifyCodePresenter) this.viewModel;
            Repository repository = userViewModel.repository;
            if (repository != null) {
                BaseRepository netRepository = (NetRepository) repository;
                RequestCallback pathResult = userViewModel.dzQmPath;
                netRepository.request(((ApiService) netRepository.service).downloadSignatureImage(urlRequest), pathResult);
            }
        }
    }

    @Override
    public void initViewModel(BaseViewModel viewModel) {
        VerifyCodePresenter signatureViewModel = (VerifyCodePresenter) viewModel;
        signatureViewModel.dzQmPath.observe(this,new QmPathCallback(this,this,0));
        signatureViewModel.commonResult.observe(this,new QmSaveCallback(this, this, R.string.save_loading));
        signatureViewModel.userInfo.observe(this,new QmUserInfoCallback(this,this,0));
    }
}
