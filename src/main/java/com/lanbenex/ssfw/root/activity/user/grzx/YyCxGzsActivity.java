/*
 * Shows a GzsView and a text view; the text view's visibility and the GzsView's check option both
 * follow the is_jump_qm intent extra, and no view-model data is observed.
 */
package com.lanbenex.ssfw.root.activity.user.grzx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.signature.BaseActivity;
import com.lanbenex.common.ui.view.GzsView;
import com.lanbenex.susong.sz.R;
import app.ui.holder2.GzsRowHolder;
import app.binding2.TopBarBinding;
import app.account.handlers.YyCxGzsClickListener;
import app.util.UiUtils;
import app.viewmodel.DefaultViewModel;

public class YyCxGzsActivity extends BaseActivity<DefaultViewModel, GzsRowHolder> {

    @Override
    public GzsRowHolder createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_yy_cx_gzs, null, false);
        // Same lookup pattern as other screens: missingId tracks the view being looked up, so the
        // exception names the first absent one, gzs before tv_sure.
        int missingId = R.id.gzs;
        GzsView gzsView = (GzsView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.gzs);
        if (gzsView != null) {
            missingId = R.id.tv_sure;
            TextView tvSure = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_sure);
            if (tvSure != null) {
                return new GzsRowHolder((LinearLayout) view, gzsView, tvSure);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews(Bundle b) {
        UiUtils.setStatusBarDark(activity,true);
        TopBarBinding topBar = TopBarBinding.bind(binding.rootView);
        topBar.titleText.setText(getString(R.string.me_yy_cx_gzs));
        // The back button uses listener index 1, and the text view uses index 0.
        topBar.backButton.setOnClickListener(new YyCxGzsClickListener(this,1));
        // The extra defaults to false, so an intent without it hides the text view and the check
        // option; true shows both.
        boolean isJumpQm = getIntent().getBooleanExtra("is_jump_qm",false);
        if(isJumpQm){
            binding.textView.setVisibility(View.VISIBLE);
            binding.gzsView.setIsShowCheck(true);
        }else{
            binding.textView.setVisibility(View.GONE);
            binding.gzsView.setIsShowCheck(false);
        }
    }

    @Override
    public void onViewsReady() {
        // The listener is attached even when the view is GONE, so it can only fire once is_jump_qm
        // has made the view visible.
        binding.textView.setOnClickListener(new YyCxGzsClickListener(this,0));
    }

    @Override
    public void initViewModel(DefaultViewModel viewModel) {

    }
}
