package app.account.handlers;

import android.view.View;

import com.lanbenex.ssfw.root.activity.user.grzx.XgSjhActivity;
import com.lanbenex.ssfw.root.net.request.CheckYzmRequest;
import com.lanbenex.ssfw.root.net.request.XgSjhRequest;
import com.lanbenex.susong.sz.R;

import app.presenter.UserViewModel;
import app.util.FormatUtils;
import app.util.UiUtils;
import d3.RequestCallback;
import app.ui.holder2.XgSjhBinding;
import app.repository.BaseRepository;
import app.repository.Repository;
import app.net.ApiService;
import app.repository.NetRepository;

public final class XgSjhClickListener implements View.OnClickListener {
    public final int mode;
    public final XgSjhActivity activity;

    public XgSjhClickListener(XgSjhActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                XgSjhBinding binding = (XgSjhBinding) activity.binding;
                if (binding.bivOldYzm.checkNotEmpty("")) {
                    CheckYzmRequest request = new CheckYzmRequest();
                    request.setVerificationCode(binding.bivOldYzm.getInputText());
                    request.setSmsType("03");
                    ((UserViewModel) activity.viewModel).checkYzm(request);
                }
                break;
            }
            case 1: {
                XgSjhBinding binding = (XgSjhBinding) activity.binding;
                if (!binding.bivNewSjhm.checkEmpty("")) {
                    if (!FormatUtils.isPhoneNumber(binding.bivNewSjhm.getInputText())) {
                        UiUtils.showToast(activity.getString(R.string.sjhm_type_error));
                    } else if (!binding.bivNewYzm.checkEmpty("")) {
                        XgSjhRequest request = new XgSjhRequest();
                        request.setAccountId(activity.userPrefs.preferences.getString("accountId", ""));
                        request.setUserId(activity.userPrefs.preferences.getString("userId", ""));
                        request.setMobilephone(binding.bivNewSjhm.getInputText());
                        request.setVerificationCode(binding.bivNewYzm.getInputText());
                        UserViewModel viewModel = (UserViewModel) activity.viewModel;
                        Repository repository = viewModel.repository;
                        if (repository != null) {
                            BaseRepository baseRepository = (NetRepository) repository;
                            RequestCallback callback = viewModel.xgSjhCallback;
                            baseRepository.request(((ApiService) baseRepository.api).xgSjh(request), callback);
                        }
                    }
                }
                break;
            }
            default:
                activity.finish();
        }
    }
}
