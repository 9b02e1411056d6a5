/*
 * Shows a page with a top bar and one text view whose visibility depends on the boolean extra
 * "isRegister", which is false when absent. With the flag set, the text view is shown and
 * clickable, and leaving through the back key reports result code 101 to the caller. Without it
 * the text view is gone and no result is set.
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
import app.account.handlers.SsGzGzsClickListener;
import app.ui.holder2.TextRowHolder;
import app.binding2.TopBarBinding;
import app.util.UiUtils;
import app.viewmodel.BaseViewModel;
import app.viewmodel.DefaultViewModel;

import com.lanbenex.susong.sz.R;

public class SsGzGzsActivity extends BaseActivity<DefaultViewModel, TextRowHolder> {

    @Override
    public TextRowHolder createBinding(LayoutInflater layoutInflater){
        View view = layoutInflater.inflate(R.layout.activity_ssgz_gzs, null, false);
        TextView tvNext = (TextView) ViewBindings.findChildViewById(view, R.id.tv_next);
        if (tvNext == null) {
            String resourceName = view.getResources().getResourceName(R.id.tv_next);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new TextRowHolder((LinearLayout) view, tvNext);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        UiUtils.setStatusBarDark(activity, true);
        TopBarBinding topBar = TopBarBinding.bind(binding.rootView);
        // Listener code 0 goes to the top-bar back button and code 1 to the text view below;
        // SsGzGzsClickListener receives only that code and this activity.
        topBar.backButton.setOnClickListener(new SsGzGzsClickListener(this,0));
        topBar.titleText.setText(getString(R.string.ssgz_gzs_title_top));

        boolean isRegister = getIntent().getBooleanExtra("isRegister", false);

        if (isRegister) {
            binding.textView.setVisibility(View.VISIBLE);
            binding.textView.setOnClickListener(new SsGzGzsClickListener(this,1));
        } else {
            binding.textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * Reads the extra again instead of caching it. With isRegister false, setResult is skipped and
     * the caller sees Android's default RESULT_CANCELED.
     */
    public final void finishWithResult() {
        if (getIntent().getBooleanExtra("isRegister", false)) {
            setResult(101);
        }
        finish();
    }

    @Override
    public void initViewModel(DefaultViewModel viewModel) {
        // No observers; only checks the view model type
        DefaultViewModel defaultViewModel = viewModel;
    }
}
