/*
 * Click handling for XgMmActivity. Mode 0 checks the new password and its confirmation; when both
 * pass, it asks the presenter to check the entered verification code with sms type 03. The
 * password itself is not sent from here. Other modes finish the activity.
 */
package app.account.handlers;

import android.view.View;

import com.lanbenex.fast_ui.item_view.BaseItemView;
import com.lanbenex.ssfw.root.activity.user.grzx.XgMmActivity;
import com.lanbenex.ssfw.root.net.request.CheckYzmRequest;
import com.lanbenex.susong.sz.R;

import app.ui.holder2.XgMmViewBinding;

import java.util.ArrayList;

public final class XgMmClickListener implements View.OnClickListener {
    public final int mode;
    public final XgMmActivity activity;

    public XgMmClickListener(XgMmActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                XgMmViewBinding binding = activity.binding;
                // Parallel lists for checkAllValid: the same index in ids, results and tips
                // describes one field, so they must keep equal length and order.
                ArrayList<Integer> ids = new ArrayList<>();
                ArrayList<Boolean> results = new ArrayList<>();
                ArrayList<String> tips = new ArrayList<>();
                ids.add(binding.bivMm.getId());
                // Same rule as WjMmClickListener: length 6 to 18, at least one digit and one
                // letter. Abc12 fails on length 5; Abc123 passes.
                results.add(binding.bivMm.getInputText().length() >= 6
                        && binding.bivMm.getInputText().length() <= 18
                        && binding.bivMm.getInputText().matches(".*[0-9]+.*")
                        && (binding.bivMm.getInputText().matches(".*[a-z]+.*")
                        || binding.bivMm.getInputText().matches(".*[A-Z]+.*")));
                tips.add(activity.getString(R.string.register_mm_type_error));
                ids.add(binding.bivQrMm.getId());
                results.add(binding.bivMm.getInputText().equals(binding.bivQrMm.getInputText()));
                tips.add(activity.getString(R.string.register_re_mm_error));
                if (BaseItemView.checkAllValid(binding.llContent, ids, results, tips)) {
                    CheckYzmRequest request = new CheckYzmRequest();
                    // The code is sent unchecked; only the two password fields go through
                    // checkAllValid.
                    request.setVerificationCode(binding.dxYzm.getInputText());
                    request.setSmsType("03");
                    activity.viewModel.checkYzm(request);
                }
                break;
            default:
                activity.finish();
        }
    }
}
