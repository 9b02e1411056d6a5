/*
 * Handles the QrZhResponse for WjMmActivity. A successful response with data supplies the
 * accountId, which joins the entered password and SMS code in a WjMmRequest sent as
 * resetPasswordByPhone, with the result going to the presenter's bindResult. A null, failed or
 * data-less response shows dealErrTip with loading_fail.
 */
package app.account.handlers;

import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.activity.user.grzx.WjMmActivity;
import com.lanbenex.ssfw.root.net.request.WjMmRequest;
import com.lanbenex.ssfw.root.net.response.QrZhResponse;
import com.lanbenex.susong.sz.R;

import callback.ChainedCallback;
import app.presenter.VerifyCodePresenter;
import app.callback.RequestCallback;
import repository.BaseRepository;
import repository.Repository;
import event.listener.OnEventListener;
import app.net.ApiService;
import app.repository.NetRepository;

public class WjMmSubmitCallback extends ChainedCallback {
    public final WjMmActivity activity;

    public WjMmSubmitCallback(WjMmActivity activity, OnEventListener onEventListener, Integer order) {
        super(onEventListener, order);
        this.activity = activity;
    }

    @Override
    public void handle(Object o) {
        QrZhResponse response = (QrZhResponse) o;
        // Data is checked so that getAccountId cannot be called on null; a successful response
        // without data counts as failure.
        if (response != null && response.isSuccessful() && response.getData() != null) {
            String accountId = response.getData().getAccountId();

            WjMmRequest request = new WjMmRequest();
            request.setAccountId(accountId);
            // Password and code are read when the response arrives, so edits made after the button
            // press are what get sent.
            request.setPassword(activity.binding.bivMm.getInputText());
            request.setVerificationCode(activity.binding.dxYzm.getInputText());
            VerifyCodePresenter viewModel = activity.viewModel;
            Repository repository = viewModel.repository;
            if (repository != null) {
                BaseRepository baseRepository = (NetRepository) repository;
                RequestCallback callback = viewModel.bindResult;
                baseRepository.request(((ApiService) baseRepository.api).resetPasswordByPhone(request), callback);
            }
        } else {
            CommonResponse.dealErrTip(response, activity.getString(R.string.loading_fail));
        }
    }
}
