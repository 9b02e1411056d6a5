/*
 * Shows the personal tab: a top bar, the user name, the current region and whether a signature is
 * stored. Its ten menu rows are wired to MeMenuClickListener by index. The presenter's
 * logoutResult is observed with LogoutCallback, which reaches the main activity through the
 * MeCallback given at construction. refreshView reads everything from preferences, so it runs on
 * every start and every time the tab is shown again, picking up changes that ChangeRegionCallback
 * stored.
 */
package app.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbenex.susong.sz.R;

import app.signature.BaseFragment;
import app.binding2.TopBarBinding;
import app.ui.holder2.MeFragmentBinding;
import app.presenter.HasHistoryEvalPresenter;
import app.util.UiUtils;
import app.viewmodel.BaseViewModel;

public class MeFragment extends BaseFragment<HasHistoryEvalPresenter, MeFragmentBinding> {
    public final static int DEFAULT_INDEX = 0;

    /**
     * Read by LogoutCallback, which casts it to ActionHandler. A null value is allowed and makes
     * LogoutCallback skip the tab switch.
     */
    public final MeCallback listener;

    public MeFragment(MeCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onViewModelReady(HasHistoryEvalPresenter viewModel) {
        // The fragment itself is passed as the event listener, with priority 0.
        viewModel.logoutResult.observe(this, new LogoutCallback(this, this, 0));
    }

    @Override
    public MeFragmentBinding createBinding(LayoutInflater inflater) {
        return MeFragmentBinding.inflate(inflater);
    }

    @Override
    public void onViewInflated() {
        // The indexes here must match the switch in MeMenuClickListener.onClick: 0 is the region
        // row, 1 to 8 open screens or a page, and 9 falls to the logout confirmation.
        binding.tvSf.setOnClickListener(new MeMenuClickListener(MeFragment.this, 0));
        binding.llWdXx.setOnClickListener(new MeMenuClickListener(MeFragment.this, 1));
        binding.llWdQm.setOnClickListener(new MeMenuClickListener(MeFragment.this, 2));
        binding.llXgMm.setOnClickListener(new MeMenuClickListener(MeFragment.this, 3));
        binding.llXgSjh.setOnClickListener(new MeMenuClickListener(MeFragment.this, 4));
        binding.llWdDz.setOnClickListener(new MeMenuClickListener(MeFragment.this, 5));
        binding.llShare.setOnClickListener(new MeMenuClickListener(MeFragment.this, 6));
        binding.llDzSsGz.setOnClickListener(new MeMenuClickListener(MeFragment.this, 7));
        binding.llBbXx.setOnClickListener(new MeMenuClickListener(MeFragment.this, 8));
        binding.llTcDl.setOnClickListener(new MeMenuClickListener(MeFragment.this, 9));
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        UiUtils.setStatusBarDark(getActivity(), true);
        TopBarBinding topBarBinding = TopBarBinding.bind(binding.rootView);

        topBarBinding.backButton.setVisibility(View.GONE);
        topBarBinding.titleText.setText(getString(R.string.main_item_title_me));

        refreshView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            UiUtils.setStatusBarDark(getActivity(), true);
            refreshView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(!isHidden()) {
            UiUtils.setStatusBarDark(getActivity(), true);
        }
        // Unlike HomeFragment, this tab refreshes on every start without checking loginExpired.
        // The signature tip is updated only here, not in onHiddenChanged.
        refreshView();
        if(TextUtils.isEmpty(prefs.getQm())) {
            binding.tvWdQmTip.setText(getString(R.string.qm_wqm));
        }else {
            binding.tvWdQmTip.setText(getString(R.string.qm_yqm));
        }
    }

    public final void refreshView() {
        // Account type "01" shows the user name and "02" shows a separately stored name. Any other
        // type leaves tvName unchanged.
        if(prefs.getAccountType().equals("01")){
            binding.tvName.setText(prefs.getUserName());
        }else if(prefs.getAccountType().equals("02")){
            binding.tvName.setText(prefs.prefs.getString("", ""));
        }
        binding.tvSf.setText(prefs.prefs.getString("", ""));
    }

    /**
     * This interface has no methods; MeFragment only stores the instance it is given.
     */
    public interface MeCallback {
    }
}
