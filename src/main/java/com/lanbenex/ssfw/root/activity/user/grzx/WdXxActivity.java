/*
 * Shows the signed-in user's profile from stored preferences. createBinding inflates the layout
 * and checks eight child views, and initViews fills the text rows according to account type. The
 * identity row always comes from "yhsf". Type "01" also fills name, phone and ID card, while "02"
 * puts the "dwmc" value in the name row. The view held as sfrzView is always hidden, and the back
 * image closes the screen.
 */
package com.lanbenex.ssfw.root.activity.user.grzx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.signature.BaseActivity;
import holder.WdXxViewBinding;
import app.viewmodel.BaseViewModel;
import app.viewmodel.DefaultViewModel;

import com.lanbenex.susong.sz.R;

public class WdXxActivity extends BaseActivity<DefaultViewModel, WdXxViewBinding> {

    @Override
    public WdXxViewBinding createBinding(LayoutInflater layoutInflater){
        View view = layoutInflater.inflate(R.layout.activity_wd_xx, null, false);
        // missingId is moved to each ID before its lookup, so the throw below names the first view
        // the layout lacks, e.g. "Missing required view with ID: <package>:id/tv_sjh"; later views
        // are not looked up.
        int missingId = R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
        if (back != null) {
            missingId = R.id.iv_sfrz;
            ImageView ivSfrz = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_sfrz);
            if (ivSfrz != null) {
                missingId = R.id.rl_top;
                RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_top);
                if (rlTop != null) {
                    missingId = R.id.top;
                    View top = ViewBindings.findChildViewById(view, R.id.top);
                    if (top != null) {
                        missingId = R.id.tv_sf;
                        TextView tvSf = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sf);
                        if (tvSf != null) {
                            missingId = R.id.tv_sfz;
                            TextView tvSfz = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sfz);
                            if (tvSfz != null) {
                                missingId = R.id.tv_sjh;
                                TextView tvSjh = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sjh);
                                if (tvSjh != null) {
                                    missingId = R.id.tv_xm;
                                    TextView tvXm = (TextView) ViewBindings.findChildViewById(view, R.id.tv_xm);
                                    if (tvXm != null) {
                                        // The inflated root must be a LinearLayout, or this cast
                                        // throws ClassCastException.
                                        return new WdXxViewBinding((LinearLayout) view, back, ivSfrz, rlTop, top, tvSf,
                                                tvSfz, tvSjh, tvXm);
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
    public void initViews(Bundle savedInstanceState) {
        binding.back.setOnClickListener(v -> finish());
        binding.tvSf.setText(prefs.preferences.getString("yhsf", ""));
        // These are exact string comparisons. Any other type, e.g. "03", leaves the name, phone
        // and ID-card rows with whatever the layout itself sets.
        if (prefs.getAccountType().equals("01")){
            binding.tvXm.setText(prefs.getUserName());
            binding.tvSjh.setText(prefs.getUserPhone());
            binding.tvSfz.setText(prefs.getIdCard());
        }else if (prefs.getAccountType().equals("02"))
            binding.tvXm.setText(prefs.preferences.getString("dwmc", ""));
        // Runs after every branch, including unknown account types.
        binding.sfrzView.setVisibility(View.GONE);
    }

    @Override
    public void initViewModel(DefaultViewModel viewModel) {
        // No observers; only checks the view model type
        DefaultViewModel defaultViewModel = viewModel;
    }
}
