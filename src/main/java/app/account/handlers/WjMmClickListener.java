/*
 * Click handling for WjMmActivity. Mode 0 validates phone number, password and confirmation
 * together. If all pass, it sends confirmAccount for the entered phone number, routing the result
 * to the presenter's qrZhResult callback. Every other mode finishes the activity.
 */
package app.account.handlers;

import android.view.View;

import com.lanbenex.fast_ui.item_view.BaseItemView;
import com.lanbenex.ssfw.root.activity.user.grzx.WjMmActivity;
import com.lanbenex.ssfw.root.net.request.QrZhRequest;
import com.lanbenex.susong.sz.R;

import app.presenter.VerifyCodePresenter;
import app.util.FormatUtils;
import app.callback.RequestCallback;
import app.ui.holder2.WjMmViewBinding;
import repository.BaseRepository;
import repository.Repository;
import app.net.ApiService;
import app.repository.NetRepository;

import java.util.ArrayList;

public final class WjMmClickListener implements View.OnClickListener {
    public final int mode;
    public final WjMmActivity activity;

    public WjMmClickListener(WjMmActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                WjMmViewBinding binding = activity.binding;
                // Parallel lists: index i pairs a field's view id with its check result and the
                // tip for failure. checkAllValid takes all three, so each add to one list needs
                // matching adds to the other two.
                ArrayList<Integer> ids = new ArrayList<>();
                ArrayList<Boolean> results = new ArrayList<>();
                ArrayList<String> tips = new ArrayList<>();
                ids.add(binding.bivSjhm.getId());
                results.add(FormatUtils.isPhoneNumber(binding.bivSjhm.getInputText()));
                tips.add(activity.getString(R.string.sjhm_type_error));
                ids.add(binding.bivMm.getId());
                // Password rule: 6 to 18 characters, at least one digit and at least one letter of
                // either case. abc123 passes; 123456 fails for lack of a letter, and abcdef for
                // lack of a digit.
                results.add(binding.bivMm.getInputText().length() >= 6
                        && binding.bivMm.getInputText().length() <= 18
                        && binding.bivMm.getInputText().matches(".*[0-9]+.*")
                        && (binding.bivMm.getInputText().matches(".*[a-z]+.*")
                        || binding.bivMm.getInputText().matches(".*[A-Z]+.*")));
                tips.add(activity.getString(R.string.register_mm_type_error));
                ids.add(binding.bivQrMm.getId());
                // The confirmation must equal the password exactly, case included.
                results.add(binding.bivMm.getInputText().equals(binding.bivQrMm.getInputText()));
                tips.add(activity.getString(R.string.register_re_mm_error));
                if (BaseItemView.checkAllValid(binding.llContent, ids, results, tips)) {
                    VerifyCodePresenter viewModel = activity.viewModel;
                    String inputText = binding.bivSjhm.getInputText();
                    Repository repository = viewModel.repository;
                    // With no repository, a valid form sends nothing and shows no tip.
                    if (repository != null) {
                        BaseRepository baseRepository = (NetRepository) repository;
                        QrZhRequest request = new QrZhRequest(inputText);
                        RequestCallback callback = viewModel.qrZhResult;
                        baseRepository.request(((ApiService) baseRepository.api).confirmAccount(request), callback);
                    }
                }
                break;
            default:
                activity.finish();
        }
    }
}
