/*
 * Handles the verification-code check for XgMmActivity. Only a successful CheckYzmResponse whose
 * data status is "0" leads to a modifyPassword request built from the entered password, with the
 * result routed to the presenter's resendResult. Every other outcome, including null response or
 * data, shows the check_fail toast.
 */
package app.account.handlers;

import com.lanbenex.ssfw.root.activity.user.grzx.XgMmActivity;
import com.lanbenex.ssfw.root.net.request.SzMmRequest;
import com.lanbenex.ssfw.root.net.response.CheckYzmResponse;
import com.lanbenex.susong.sz.R;

import callback.ChainedCallback;
import app.presenter.VerifyCodePresenter;
import app.util.UiUtils;
import app.callback.RequestCallback;
import repository.BaseRepository;
import repository.Repository;
import event.listener.OnEventListener;
import app.net.ApiService;
import app.repository.NetRepository;

public class XgMmCheckCallback extends ChainedCallback {
    public final XgMmActivity activity;

    public XgMmCheckCallback(XgMmActivity activity, OnEventListener onEventListener, Integer order) {
        super(onEventListener, order);
        this.activity = activity;
    }

    @Override
    public void handle(Object r) {
        CheckYzmResponse response = (CheckYzmResponse) r;

        // Calling equals on the literal makes a null status count as failure instead of throwing.
        if (response != null && response.isSuccessful() && response.getData() != null
                && "0".equals(response.getData().getStatus())) {
            //提交
            VerifyCodePresenter viewModel = activity.viewModel;
            String inputText = activity.binding.bivMm.getInputText();
            Repository repository = viewModel.repository;
            // Without a repository the check passes silently and no password change is sent.
            if (repository != null) {
                BaseRepository baseRepository = (NetRepository) repository;
                SzMmRequest request = new SzMmRequest(inputText);
                RequestCallback callback = viewModel.resendResult;
                baseRepository.request(((ApiService) baseRepository.api).modifyPassword(request), callback);
            }
        } else {
            UiUtils.showToast(activity.getString(R.string.check_fail));
        }
    }
}
