/*
 * Click handler for the address form. Action 0 validates the form, builds an AddSdDzRequest from
 * the selectors and inputs, and sends it through the activity's presenter repository. Action 0
 * either adds a new address or edits the existing one, depending on sddzId. Any other action just
 * closes the activity. Responses arrive on the presenter's commonResult or secondResult callbacks,
 * not in this class.
 */
package app.evravan;

import android.text.TextUtils;
import android.view.View;

import app.callback.RequestCallback;
import app.net.ApiService;
import app.repository.NetRepository;
import app.presenter.RegionPresenter;
import repository.BaseRepository;
import repository.Repository;
import app.util.FormatUtils;
import app.util.UiUtils;

import com.lanbenex.fast_ui.item_view.BaseItemView;
import com.lanbenex.ssfw.root.activity.business.SdDzAddActivity;
import com.lanbenex.ssfw.root.net.request.AddSdDzRequest;
import com.lanbenex.susong.sz.R;

public final class SdDzAddClickListener implements View.OnClickListener {

    public final int action;
    public final SdDzAddActivity activity;

    public SdDzAddClickListener(SdDzAddActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view2) {

        // The action is fixed at construction, so a single class serves both the submit button and
        // the close button.
        switch (action) {

            case 0:
                SdDzAddActivity activity = this.activity;
                int flag = SdDzAddActivity.DEFAULT_FLAG;

                // The phone number is optional: an empty input passes, and a non-empty one must
                // satisfy FormatUtils.isPhoneNumber, otherwise the format-error toast is shown and
                // nothing is sent.
                if (TextUtils.isEmpty(activity.binding.phoneInput.getInputText()) || FormatUtils.isPhoneNumber(activity.binding.phoneInput.getInputText())) {
                    // When any field in formContainer fails validation, no request is built and
                    // this branch shows no message of its own.
                    if (BaseItemView.ItemViewValidator.allChildrenValid(activity.binding.formContainer)) {

                        AddSdDzRequest request = new AddSdDzRequest();
                        // The region selectors supply their codes, not display names, for the
                        // province, city and district levels.
                        request.setSdsheng(activity.binding.provinceSelect.getSelectCode());
                        request.setSdshi(activity.binding.citySelect.getSelectCode());
                        request.setSdqu(activity.binding.districtSelect.getSelectCode());
                        // The default flag is sent as "1" only when the selector's result is
                        // exactly the string "true"; anything else, including null, sends "0".
                        request.setSfmr("true".equals(activity.binding.defaultSelect.getSelectResult()) ? "1" : "0");
                        request.setSjhm(activity.binding.phoneInput.getInputText());
                        request.setXxdz(activity.binding.addressInput.getInputText());
                        request.setYzbm(activity.binding.postcodeInput.getInputText());

                        // An empty or null sddzId means a new address, sent with addSdDz and
                        // answered on commonResult. Otherwise the id is put on the request, which
                        // goes through editSdDz and is answered on secondResult.
                        if (TextUtils.isEmpty(activity.sddzId)) {
                            RegionPresenter presenter = activity.viewModel;
                            Repository repository = presenter.repository;
                            // With no repository the request is dropped, with no toast or
                            // callback.
                            if (repository != null) {
                                BaseRepository netRepository = (NetRepository) repository;
                                RequestCallback callback = presenter.commonResult;
                                netRepository.execute(((ApiService) netRepository.service).addSdDz(request), callback);
                            }
                        } else {
                            request.setSddzId(activity.sddzId);
                            RegionPresenter presenter = activity.viewModel;
                            Repository repository = presenter.repository;
                            if (repository != null) {
                                BaseRepository netRepository = (NetRepository) repository;
                                RequestCallback callback = presenter.secondResult;
                                netRepository.execute(((ApiService) netRepository.service).editSdDz(request), callback);
                            }
                        }

                    }
                } else {
                    UiUtils.showToast(activity.getString(R.string.sjhm_type_error));
                }
                break;

            // Every action other than 0 simply finishes the activity.
            default:
                activity = this.activity;
                flag = SdDzAddActivity.DEFAULT_FLAG;

                activity.finish();

        }

    }
}
