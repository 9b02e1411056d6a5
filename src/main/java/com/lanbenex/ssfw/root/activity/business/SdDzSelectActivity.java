/*
 * Refreshable list of the user's delivery addresses, built on BaseRefreshActivity. requestData
 * sends a list request through the presenter's repository. The answer lands in presenter.dzList,
 * which SdDzListCallback observes. createItemView builds a binding for each row, and bindItem
 * fills it from a SdDzListResponse.DataBean and marks the default entry. A row's edit icon opens
 * SdDzAddActivity with that bean as "data", while the header tip view, labelled "add", calls d_2.f
 * with SdDzAddActivity.class and no record.
 */
package com.lanbenex.ssfw.root.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.ApiService;
import app.repository.NetRepository;
import app.callback.RequestCallback;
import databinding.SdDzItemBinding;
import app.presenter.RegionPresenter;
import app.refresh.BaseRefreshActivity;
import app.refresh.BaseViewHolder;
import repository.BaseRepository;
import repository.Repository;
import app.evravan.SdDzListCallback;
import androidx.viewbinding.ViewBinding;

import com.lanbenex.common.model.NullRequest;
import com.lanbenex.ssfw.root.net.response.SdDzListResponse;
import com.lanbenex.susong.sz.R;

@Deprecated
public class SdDzSelectActivity extends BaseRefreshActivity<RegionPresenter, Object, ViewBinding> {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public String getPageTitle() {
        return getString(R.string.wsla_sddzgl);
    }

    @Override
    public void onViewsReady() {
        // The base setup runs first, and tipView, a base-class field, is used only after it.
        super.onViewsReady();
        tipView.setOnClickListener(v -> androidx.savedstate.d_2.f(activity, SdDzAddActivity.class));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The tip view is made visible here because this page uses it as an add button.
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(getString(R.string.add));
    }

    @Override
    public void requestData(boolean isRefresh) {
        // Every call sends the same NullRequest, whatever isRefresh is. No request is made while
        // the presenter has no repository.
        RegionPresenter presenter = viewModel;
        Repository repository = presenter.repository;
        if (repository != null) {
            BaseRepository netRepository = (NetRepository) repository;
            RequestCallback dzList = presenter.dzList;
            netRepository.request(((ApiService) netRepository.service).listSdDz(new NullRequest()), dzList);
        }
    }

    @Override
    public void initViewModel(RegionPresenter viewModel) {

        viewModel.dzList.observe(this, new SdDzListCallback(this));
    }

    @Override
    public ViewBinding createItemView(ViewGroup parent) {
        // The parent is given for layout params only; the view is not attached here.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_sddz_select, parent, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.iv_edit;
        ImageView ivEdit = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_edit);
        if (ivEdit != null) {
            // The root LinearLayout fills two binding slots, the root and the layout that bindItem
            // recolours.
            LinearLayout layout = (LinearLayout) view;
            missingId = R.id.tv_dz;
            TextView tvDz = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_dz);
            if (tvDz != null) {
                missingId = R.id.tv_mr;
                TextView tvMr = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_mr);
                if (tvMr != null) {
                    missingId = R.id.tv_name;
                    TextView tvName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_name);
                    if (tvName != null) {
                        missingId = R.id.tv_phone;
                        TextView tvPhone = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_phone);
                        if (tvPhone != null) {
                            // Rows are built in this field order; bindItem reaches them through
                            // holder.binding.
                            return new SdDzItemBinding(layout, ivEdit, layout, tvDz, tvMr, tvName, tvPhone);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object item, int position) {
        // Both casts are unchecked: the items must be DataBean and the holder's binding must be
        // the SdDzItemBinding made in createItemView.
        SdDzListResponse.DataBean bean = (SdDzListResponse.DataBean) item;
        SdDzItemBinding binding = (SdDzItemBinding) holder.binding;
        binding.tvName.setText(bean.getSdrxm());
        binding.tvPhone.setText(bean.getSjhm());
        binding.tvDz.setText(bean.getAddress());

        // Each branch sets both the tag visibility and the background, so nothing a view showed
        // for an earlier item survives. GONE also takes away the tag's space.
        if("1".equals(bean.getSfmr())){
            binding.tvMr.setVisibility(View.VISIBLE);
            binding.layout.setBackgroundResource(R.drawable.bg_common_white_select);
        }else{
            binding.tvMr.setVisibility(View.GONE);
            binding.layout.setBackgroundResource(R.drawable.bg_common_white_unselect);
        }

        // The lambda captures this row's bean. Binding again replaces the listener, so the click
        // always edits the item currently shown.
        binding.ivEdit.setOnClickListener(v -> {
            Intent intent = new Intent(activity, SdDzAddActivity.class);
            // The key "data" is the one SdDzAddActivity reads with getSerializableExtra. A
            // non-empty id there switches that screen to edit mode.
            intent.putExtra("data", bean);
            startActivity(intent);
        });
    }
}
