/*
 * Drives the corporate user-info form. Type 0 closes the screen. Any other type first checks the
 * ID-card number and, if it is valid, builds a corporation-certification request from the form
 * fields and the account id in the launching intent, then sends it with the reply going to
 * presenter.frUserInfoResult. Only the ID-card field is validated here; the other fields are sent
 * as entered.
 */
package account;

import android.view.View;

import app.presenter.RegisterPresenter;
import app.repository.ApiClient;
import app.repository.NetRepository;
import app.util.FormatUtils;
import com.lanbenex.fast_ui.item_view.BaseItemView;
import com.lanbenex.ssfw.root.activity.user.RegisterFrUserInfoActivity;
import com.lanbenex.ssfw.root.net.request.RegisterFrUserInfoRequest;
import com.lanbenex.susong.sz.R;

import java.util.ArrayList;

public final class RegisterFrUserInfoClickListener implements View.OnClickListener
{
    /**
     * Selects the action in onClick: 0 closes the screen, any other value submits the form.
     */
    public final int type;
    public final RegisterFrUserInfoActivity activity;

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                this.activity.finish();
                return;
            default:
                RegisterFrUserInfoActivity infoActivity = this.activity;
                int tag = RegisterFrUserInfoActivity.defaultFlag;

                ArrayList idS = new ArrayList();
                ArrayList verifies = new ArrayList();
                ArrayList warnings = new ArrayList();

                idS.add(infoActivity.binding.fourthInput.getId());
                // checkIdCard returns a message, and a zero-length message counts as valid; any
                // other text fails the check.
                verifies.add(FormatUtils.checkIdCard(infoActivity.binding.fourthInput.getInputText()).length() == 0);
                warnings.add(infoActivity.getString(R.string.register_sfz_hm_type_error));
                boolean allValid = BaseItemView.checkAllValid(infoActivity.binding.container, idS, verifies, warnings);

                if (allValid) {
                    RegisterFrUserInfoRequest request = new RegisterFrUserInfoRequest();
                    // The account id comes from the intent extra set by the screen that opened
                    // this one. getStringExtra returns null if the extra is absent.
                    request.setAccountId(infoActivity.getIntent().getStringExtra("accountId"));
                    request.setName(infoActivity.binding.thirdInput.getInputText());
                    request.setZjNum(infoActivity.binding.fourthInput.getInputText());
                    request.setOrgName(infoActivity.binding.firstInput.getInputText());
                    request.setProvince(infoActivity.binding.thirdSelect.getSelectCode());
                    request.setCity(infoActivity.binding.fourthSelect.getSelectCode());
                    request.setDistrict(infoActivity.binding.firstSelect.getSelectCode());
                    // The three selected texts are joined with no separator, province then city
                    // then district; for example "A", "B" and "C" become "ABC".
                    request.setOrgAddress(infoActivity.binding.thirdSelect.getSelectText() + infoActivity.binding.fourthSelect.getSelectText() + infoActivity.binding.firstSelect.getSelectText());
                    request.setShxytydm(infoActivity.binding.secondInput.getInputText());
                    request.setOrgType(infoActivity.binding.secondSelect.getSelectCode());
                    request.setShxytydmzj(infoActivity.binding.picChooser.getChooseId());
                    // If picChooser has a tag, it is sent as the thumbnail value and must be a
                    // String, or the cast throws ClassCastException. Without a tag, the chosen id
                    // is sent in both fields.
                    request.setShxytydmzjslt(
                            infoActivity.binding.picChooser.getTag() != null ?
                            (String)infoActivity.binding.picChooser.getTag() :
                           infoActivity.binding.picChooser.getChooseId());

                    RegisterPresenter presenter = infoActivity.viewModel;
                    // This form sends through the presenter's netModel field; when it is null, the
                    // click does nothing after validation.
                    ApiClient apiClient = presenter.netModel;
                    if (apiClient != null) {
                        ((NetRepository) apiClient).execute(((app.net.ApiService) ((NetRepository) apiClient).service).corporationCertification(request), presenter.frUserInfoResult);
                    }
                }

        }

    }

    public RegisterFrUserInfoClickListener(RegisterFrUserInfoActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }
}
