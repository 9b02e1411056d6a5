/*
 * Handles the person's info form's buttons. Type 1 finishes the activity; any other type validates
 * the form and sends a RegisterUserInfoRequest through the view model. The request's fields come
 * from the form's rows. When the first select's code is "ZYLS" (the lawyer branch), that branch's
 * fields are filled; otherwise the ID fields and both photos are filled. Each photo's thumbnail
 * path is taken from its chooser's tag when set.
 */
package account;

import android.view.View;

import app.ui.holder2.LargeFormHolder;
import app.util.FormatUtils;
import com.lanbenex.fast_ui.item_view.BaseItemView;
import com.lanbenex.ssfw.root.activity.user.RegisterUserInfoActivity;
import com.lanbenex.ssfw.root.net.request.RegisterUserInfoRequest;
import com.lanbenex.susong.sz.R;

import java.util.ArrayList;

/**
 * The person's info form: type 0 submits it, type 1 (the back button) leaves.
 */
public final class UserInfoClickListener implements View.OnClickListener
{
    public final RegisterUserInfoActivity activity;
    public final int type;

    @Override
    public void onClick(View v)
    {
        if (this.type == 1)
        {
            this.activity.finish();
            return;
        }
        LargeFormHolder binding = this.activity.binding;
        // Parallel lists of extra checks for checkAllValid; the same index in each list belongs to
        // one check.
        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<Boolean> verifies = new ArrayList<>();
        ArrayList<String> warnings = new ArrayList<>();
        // 身份证号码才校验格式
        if ("01".equals(binding.secondSelect.getSelectCode()))
        {
            ids.add(binding.fourthInput.getId());
            // Passes only when checkIdCard returns an empty string. With any other ID kind, no
            // extra check is added and the lists stay empty.
            verifies.add(FormatUtils.checkIdCard(binding.fourthInput.getInputText()).length() == 0);
            warnings.add(this.activity.getString(R.string.register_sfz_hm_type_error));
        }
        // When checkAllValid reports false, the click ends here and nothing is sent.
        if (!BaseItemView.checkAllValid(binding.root, ids, verifies, warnings))
        {
            return;
        }
        boolean lawyer = "ZYLS".equals(binding.firstSelect.getSelectCode());
        RegisterUserInfoRequest request = new RegisterUserInfoRequest();
        request.setAccountId(this.activity.getIntent().getStringExtra("accountId"));
        request.setSqrType(binding.firstSelect.getSelectCode());
        request.setSmrzType(binding.secondSelect.getSelectCode());
        request.setName(binding.thirdInput.getInputText());
        request.setZjNum(binding.fourthInput.getInputText());
        String first = binding.firstPicChooser.getChooseId();
        // Falls back to the FTP path while the tag is null, which holds until the thumbnail
        // request sets it.
        String firstSlt = binding.firstPicChooser.getTag() != null ? (String) binding.firstPicChooser.getTag() : first;
        if (lawyer)
        {
            request.setZyzNum(binding.firstInput.getInputText());
            request.setOrgName(binding.secondInput.getInputText());
            request.setDuty(binding.fifthInput.getInputText());
            request.setZyzyxqBegin(binding.endDate.getSelectText());
            request.setZyzyxqEnd(binding.startDate.getSelectText());
            request.setZyzzp(first);
            request.setZyzzpslt(firstSlt);
        }
        else
        {
            request.setZjyxqBegin(binding.endDate.getSelectText());
            request.setZjyxqEnd(binding.startDate.getSelectText());
            request.setZjzmzp(first);
            request.setZjzmslt(firstSlt);
            // The second chooser is read only in this branch, so its picture is never sent for the
            // lawyer branch.
            String second = binding.secondPicChooser.getChooseId();
            request.setZjbmzp(second);
            request.setZjbmslt(binding.secondPicChooser.getTag() != null ? (String) binding.secondPicChooser.getTag() : second);
        }
        this.activity.viewModel.registerUserInfo(request);
    }

    public UserInfoClickListener(RegisterUserInfoActivity activity, int type)
    {
        this.activity = activity;
        this.type = type;
    }
}
