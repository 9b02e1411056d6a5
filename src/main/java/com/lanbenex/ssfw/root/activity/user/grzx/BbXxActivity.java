/*
 * Shows a static information page with a top bar whose back button closes the screen and two text
 * rows, one holding a formatted version label and one a fixed unit name. createBinding inflates
 * the layout and checks both text views; initViews then fills them, and the view model is not
 * used.
 */
package com.lanbenex.ssfw.root.activity.user.grzx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.signature.BaseActivity;
import app.ui.holder2.TwoTextHolder;
import app.binding2.TopBarBinding;
import app.util.UiUtils;
import app.viewmodel.BaseViewModel;
import app.viewmodel.DefaultViewModel;

import com.lanbenex.susong.sz.R;

public class BbXxActivity extends BaseActivity<DefaultViewModel, TwoTextHolder> {

    @Override
    public TwoTextHolder createBinding(LayoutInflater layoutInflater){
        View view = layoutInflater.inflate(R.layout.activity_bb_xx, null, false);
        // missingId always holds the ID being looked up, so when a lookup returns null the throw
        // below names that view, e.g. a layout without tv_zv_dw gives "Missing required view with
        // ID: <package>:id/tv_zv_dw".
        int missingId = R.id.tv_dq_bb;
        TextView tvDqBb = (TextView) ViewBindings.findChildViewById(view, R.id.tv_dq_bb);
        if (tvDqBb != null) {
            missingId = R.id.tv_zv_dw;
            TextView tvZvDw = (TextView) ViewBindings.findChildViewById(view, R.id.tv_zv_dw);
            if (tvZvDw != null) {
                return new TwoTextHolder((LinearLayout) view, tvDqBb, tvZvDw);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        UiUtils.setStatusBarDark(activity, true);
        TopBarBinding topBar = TopBarBinding.bind(binding.rootView);
        topBar.backButton.setOnClickListener(v -> finish());
        topBar.titleText.setText(getString(R.string.me_bb_xx));
        // dq_bb is a format string and the literal is passed in as its argument.
        binding.textView1.setText(getString(R.string.dq_bb,"V2.22"));
        binding.textView2.setText("示例单位");
    }

    @Override
    public void initViewModel(DefaultViewModel viewModel) {
        // No observers; only checks the view model type
        DefaultViewModel defaultViewModel = viewModel;
    }
}
