/*
 * Form for adding or editing one delivery address record. It prefills the user's name and ID card
 * from prefs. When a record arrives in the "data" extra, it copies that record's fields into the
 * inputs and keeps its id, which switches the title from add to edit. onStart requests the region
 * list through the presenter's repository whenever regionList is still null. The region answer and
 * two save results come back through LiveData observed in initViewModel. Three cascading region
 * selectors are wired to SdDzAreaUpdater objects told apart by an integer, and the save and back
 * actions use SdDzAddClickListener the same way.
 */
package com.lanbenex.ssfw.root.activity.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.ApiService;
import app.repository.NetRepository;
import app.signature.BaseActivity;
import app.callback.RequestCallback;
import databinding.SdDzAddBinding;
import app.presenter.RegionPresenter;
import repository.BaseRepository;
import repository.Repository;
import app.evravan.SdDzAddCallback;
import app.evravan.SdDzAddClickListener;
import app.evravan.SdDzAreaResponseCallback;
import app.evravan.SdDzAreaUpdater;
import app.evravan.SdDzSaveCallback;
import app.binding2.TopBarBinding;
import app.util.UiUtils;

import com.lanbenex.common.model.NullRequest;
import com.lanbenex.fast_ui.item_view.input.BigInputView;
import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.fast_ui.item_view.radio.BooleanRadioView;
import com.lanbenex.fast_ui.item_view.select.SingleSelectView;
import com.lanbenex.ssfw.root.net.response.GetXzQhListResponse;
import com.lanbenex.ssfw.root.net.response.SdDzListResponse;
import com.lanbenex.susong.sz.R;

import java.util.List;

@Deprecated
public class SdDzAddActivity extends BaseActivity<RegionPresenter, SdDzAddBinding> {

    public List<GetXzQhListResponse.DataBean> regionList;
    public String sddzId;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public SdDzAddBinding createBinding(LayoutInflater inflater) {
        // The root must be a LinearLayout, because it is cast to one when the binding is built.
        View view = inflater.inflate(R.layout.activity_sddz_add, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.input_sfz;
        // Same nested-lookup pattern as elsewhere: missingId always holds the id of the lookup in
        // progress, so the error names the first required view that is absent, in this order.
        SingleInputView inputSfz = (SingleInputView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_sfz);
        if (inputSfz != null) {
            missingId = R.id.input_sj_hm;
            SingleInputView inputSjHm = (SingleInputView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_sj_hm);
            if (inputSjHm != null) {
                missingId = R.id.input_xm;
                SingleInputView inputXm = (SingleInputView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_xm);
                if (inputXm != null) {
                    missingId = R.id.input_xx_dz;
                    BigInputView inputXxDz = (BigInputView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_xx_dz);
                    if (inputXxDz != null) {
                        missingId = R.id.input_yz_bm;
                        SingleInputView inputYzBm = (SingleInputView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                R.id.input_yz_bm);
                        if (inputYzBm != null) {
                            missingId = R.id.ll_root;
                            LinearLayout llRoot = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_root);
                            if (llRoot != null) {
                                missingId = R.id.select_dz_dq;
                                SingleSelectView selectDzDq = (SingleSelectView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                        R.id.select_dz_dq);
                                if (selectDzDq != null) {
                                    missingId = R.id.select_dz_s;
                                    SingleSelectView selectDzS = (SingleSelectView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                            R.id.select_dz_s);
                                    if (selectDzS != null) {
                                        missingId = R.id.select_dz_shi;
                                        // This call is made differently from the lookups around
                                        // it, but its result is handled the same way: null leaves
                                        // select_dz_shi as the reported missing id.
                                        SingleSelectView selectDzShi = (SingleSelectView) androidx.savedstate.d_2
                                                .d(view, R.id.select_dz_shi);
                                        if (selectDzShi != null) {
                                            missingId = R.id.select_sf_qr_dz;
                                            BooleanRadioView selectSfQrDz = (BooleanRadioView) androidx.savedstate.d_2
                                                    .d(view, R.id.select_sf_qr_dz);
                                            if (selectSfQrDz != null) {
                                                missingId = R.id.tv_save;
                                                TextView tvSave = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                        R.id.tv_save);
                                                if (tvSave != null) {
                                                    // There are eleven child views plus the root. llRoot
                                                    // is a separate inner view, not the inflated root.
                                                    return new SdDzAddBinding((LinearLayout) view, inputSfz,
                                                            inputSjHm, inputXm, inputXxDz, inputYzBm, llRoot,
                                                            selectDzDq, selectDzS, selectDzShi, selectSfQrDz,
                                                            tvSave);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Once regionList is non-null, the region request is skipped on later starts. This is the
        // only place the field is read.
        if(regionList == null){
            RegionPresenter presenter = viewModel;
            Repository repository = presenter.repository;
            // With no repository set, nothing is requested and no error is reported.
            if (repository != null) {
                // The cast throws ClassCastException if the presenter holds a Repository that is
                // not a NetRepository.
                BaseRepository netRepository = (NetRepository) repository;
                RequestCallback xzQhList = presenter.xzQhList;
                // The response is delivered to presenter.xzQhList, which initViewModel observes
                // with SdDzAreaResponseCallback mode 0.
                netRepository.request(((ApiService) netRepository.service).getAllRegions(new NullRequest()),
                        xzQhList);
            }
        }
    }

    @Override
    public void onViewsReady() {

        // 省级变更监听

        binding.selectDzS.setOnSelectFinish(new SdDzAreaUpdater(this, 0));

        // 市级点击检测效验、变更监听

        binding.selectDzShi.setOnClickInterceptor(new SdDzAreaUpdater(this, 1));

        binding.selectDzShi.setOnSelectFinish(new SdDzAreaUpdater(this, 2));

        // 区级点击检测效验

        binding.selectDzDq.setOnClickInterceptor(new SdDzAreaUpdater(this, 3));

        // Mode 0 of SdDzAddClickListener is the save button; mode 1 is used for the header back
        // button in initViews.
        binding.tvSave.setOnClickListener(new SdDzAddClickListener(this, 0));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        UiUtils.setStatusBarDark(activity, true);

        // The header is bound from the activity binding's root, so the top-bar views must be part
        // of activity_sddz_add.
        TopBarBinding headerViewBinding = TopBarBinding.bind(binding.root);

        headerViewBinding.backButton.setOnClickListener(new SdDzAddClickListener(this, 1));

        // The name and ID card always come from prefs. The record passed in does not overwrite
        // them.
        binding.inputXm.setInputText(prefs.getUserName());
        binding.inputSfz.setInputText(prefs.getIdCard());

        SdDzListResponse.DataBean sdDz = (SdDzListResponse.DataBean) getIntent()
                .getSerializableExtra("data");
        if(sdDz != null){
            // sddzId is set only here. Without the extra it stays null, and that selects the add
            // title below.
            sddzId = sdDz.getSddzId();
            binding.inputSjHm.setInputText(sdDz.getSjhm());
            // Each selector gets a display name and a code from the record, for example province
            // name plus province code.
            binding.selectDzS.setSelectValue(sdDz.getSdshengmc(), sdDz.getSdsheng());
            binding.selectDzShi.setSelectValue(sdDz.getSdshimc(), sdDz.getSdshi());
            binding.selectDzDq.setSelectValue(sdDz.getSdqumc(), sdDz.getSdqu());
            binding.inputXxDz.setInputText(sdDz.getXxdz());
            binding.inputYzBm.setInputText(sdDz.getYzbm());
            // With the constant on the left, a null flag takes the "false" branch instead of
            // throwing.
            if("1".equals(sdDz.getSfmr())){
                binding.selectSfQrDz.setCurrentSelect("true");
            }else{
                binding.selectSfQrDz.setCurrentSelect("false");
            }
        }

        // TextUtils.isEmpty treats both null and "" as a new record, so an extra whose id is empty
        // still shows the add title.
        headerViewBinding.titleText.setText(getString(TextUtils.isEmpty(sddzId)
                ? R.string.wsla_sddz_add : R.string.wsla_sddz_edit));
    }

    @Override
    public void initViewModel(RegionPresenter viewModel) {

        viewModel.xzQhList.observe(this, new SdDzAreaResponseCallback(this, this, 0));

        // Both save-related results show the same save_loading text while they are pending.
        viewModel.commonResult.observe(this,
                new SdDzSaveCallback(this, this, R.string.save_loading));

        viewModel.secondResult.observe(this, new SdDzAddCallback(this, this,
                R.string.save_loading));
    }
}
