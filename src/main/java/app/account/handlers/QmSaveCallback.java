/*
 * Handles a save result for WdQmActivity. A successful CommonResponse shows save_success, then
 * chains a getUserInfo request whose result goes to the presenter's userInfo callback. A null or
 * failed response goes to dealErrTip with save_fail.
 */
package app.account.handlers;

import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.common.model.NullRequest;
import com.lanbenex.ssfw.root.activity.user.grzx.WdQmActivity;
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

public class QmSaveCallback extends ChainedCallback {
    public final WdQmActivity activity;

    public QmSaveCallback(WdQmActivity activity, OnEventListener onEventListener, Integer order) {
        super(onEventListener, order);
        this.activity = activity;
    }

    @Override
    public void handle(Object s) {
        CommonResponse result = (CommonResponse) s;
        if (result != null && result.isSuccessful()) {
            UiUtils.showToast(activity.getString(R.string.save_success));

            //获取用户信息
            VerifyCodePresenter viewModel = (VerifyCodePresenter) activity.viewModel;
            // With no repository, the success toast still shows but no follow-up request is sent.
            Repository repository = viewModel.repository;
            if (repository != null) {
                // The repository must be a NetRepository, and its api field is cast to ApiService
                // to build the call.
                BaseRepository baseRepository = (NetRepository) repository;
                RequestCallback callback = viewModel.userInfo;
                baseRepository.request(((ApiService) baseRepository.api).getUserInfo(new NullRequest()), callback);
            }
        } else {
            CommonResponse.dealErrTip(result, activity.getString(R.string.save_fail));
        }
    }
}
