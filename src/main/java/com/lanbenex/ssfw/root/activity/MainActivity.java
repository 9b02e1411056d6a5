/*
 * Main screen with a bottom bar of four tabs (main, news, a web tab and me) that switch fragments
 * in one container. Each tab click hides every fragment created so far, then adds the chosen one
 * under a fixed tag on first use or shows it again, records its index and recolors the bar. The
 * index is kept across recreation through the saved state, and initViews finds the fragments again
 * by tag so they are not added twice. On each start the activity asks the server for the signature
 * image path when logged in and for the listSdDz list, feeding results to presenter LiveData that
 * callbacks observe.
 */
package com.lanbenex.ssfw.root.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.savedstate.d_2;

import androidx.viewbinding.ViewBinding;
import app.cytaza.FunNavigator;
import app.cytaza.LoginUtils;
import app.handler.ActionHandler;
import app.home.HomeFragment;
import app.home.MeFragment;
import app.home.NewsTabFragment;
import app.home.WebFragment;
import app.presenter.HasHistoryEvalPresenter;
import app.repository.NetRepository;
import app.net.ApiClient;
import app.signature.BaseActivity;
import app.ui.QmUrlCallback;
import app.ui.SdDzAddressCallback;
import app.ui.holder2.MainActivityBinding;
import app.util.UiUtils;
import app.viewmodel.BaseViewModel;

import com.lanbenex.common.model.NullRequest;
import com.lanbenex.ssfw.root.net.request.GetDzQmPathRequest;
import com.lanbenex.susong.sz.R;

/**
 * 主页
 */
public class MainActivity extends BaseActivity<HasHistoryEvalPresenter, MainActivityBinding> implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Index 0 is the main tab; 1, 2 and 3 are news, the web tab and me, in the order onClick
     * handles them.
     */
    public static final int MAIN_FRAGMENT_INDEX = 0;
    public FragmentManager fragmentManager;
    /**
     * Saved in onSaveInstanceState under "currFragmentIndex" and read back in initViews.
     */
    public int currentFragmentIndex;
    /**
     * Each is null until its tab is first opened, or until initViews finds it by tag after
     * recreation.
     */
    public Fragment mainFragment, newsFragment, gcFragment, meFragment;
    /**
     * Time in milliseconds of the last back press that only showed a toast; 0 means none yet.
     */
    public long lastBackPressTime = 0;

    @Override
    public MainActivityBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_ssfw_main, null, false);
        int id = R.id.fl_main;
        FrameLayout flMain = (FrameLayout) d_2.d(view, R.id.fl_main);
        if (flMain != null) {
            id = R.id.iv_gc;
            ImageView ivGc = (ImageView) d_2.d(view, R.id.iv_gc);
            if (ivGc != null) {
                id = R.id.iv_main;
                ImageView ivMain = (ImageView) d_2.d(view, R.id.iv_main);
                if (ivMain != null) {
                    id = R.id.iv_me;
                    ImageView ivMe = (ImageView) d_2.d(view, R.id.iv_me);
                    if (ivMe != null) {
                        id = R.id.iv_news;
                        ImageView ivNews = (ImageView) d_2.d(view, R.id.iv_news);
                        if (ivNews != null) {
                            id = R.id.ll_gc;
                            LinearLayout llGc = (LinearLayout) d_2.d(view, R.id.ll_gc);
                            if (llGc != null) {
                                id = R.id.ll_main;
                                LinearLayout llMain = (LinearLayout) d_2.d(view, R.id.ll_main);
                                if (llMain != null) {
                                    id = R.id.ll_me;
                                    LinearLayout llMe = (LinearLayout) d_2.d(view, R.id.ll_me);
                                    if (llMe != null) {
                                        id = R.id.ll_news;
                                        LinearLayout llNews = (LinearLayout) d_2.d(view, R.id.ll_news);
                                        if (llNews != null) {
                                            id = R.id.tv_gc;
                                            TextView tvGc = (TextView) d_2.d(view, R.id.tv_gc);
                                            if (tvGc != null) {
                                                id = R.id.tv_main;
                                                TextView tvMain = (TextView) d_2.d(view, R.id.tv_main);
                                                if (tvMain != null) {
                                                    id = R.id.tv_me;
                                                    TextView tvMe = (TextView) d_2.d(view, R.id.tv_me);
                                                    if (tvMe != null) {
                                                        id = R.id.tv_news;
                                                        TextView tvNews = (TextView) d_2.d(view, R.id.tv_news);
                                                        if (tvNews != null) {
                                                            return new MainActivityBinding((LinearLayout) view, flMain,
                                                                    ivGc, ivMain, ivMe, ivNews, llGc, llMain, llMe,
                                                                    llNews, tvGc, tvMain, tvMe, tvNews);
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
            }
        }
        // Reached only when a lookup returned null; id then holds that view's ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        UiUtils.setStatusBarDark(activity, true);

        fragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager kept the fragments, so they are found by tag and
        // onClick hides and shows them rather than adding new copies.
        if (savedInstanceState != null) {
            currentFragmentIndex = savedInstanceState.getInt("currFragmentIndex", MAIN_FRAGMENT_INDEX);
            mainFragment = fragmentManager.findFragmentByTag("main");
            newsFragment = fragmentManager.findFragmentByTag("news");
            gcFragment = fragmentManager.findFragmentByTag("gc");
            meFragment = fragmentManager.findFragmentByTag("me");
            // Selects the restored tab; an index outside 0 to 3 selects nothing here.
            switch (currentFragmentIndex) {
                case MAIN_FRAGMENT_INDEX:
                    binding.llMain.performClick();
                    break;
                case 1:
                    binding.llNews.performClick();
                    break;
                case 2:
                    binding.llGc.performClick();
                    break;
                case 3:
                    binding.llMe.performClick();
                    break;
            }
        }
    }

    @Override
    public void onViewsReady() {
        binding.llMain.setOnClickListener(this);
        binding.llNews.setOnClickListener(this);
        binding.llGc.setOnClickListener(this);
        binding.llMe.setOnClickListener(this);

        // Any index other than 1 to 3, including the initial 0, opens the main tab.
        switch (currentFragmentIndex) {
            case 1:
                binding.llNews.performClick();
                break;
            case 2:
                binding.llGc.performClick();
                break;
            case 3:
                binding.llMe.performClick();
                break;
            default:
                binding.llMain.performClick();
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @SuppressWarnings("deprecation")
    public void onClick(View view) {
        /// 切换fragment
        FragmentManager ft = fragmentManager;
        // Every existing fragment is hidden first, so after commit only the one chosen below is
        // visible.
        FragmentTransaction transaction = ft.beginTransaction();
        if (mainFragment != null) {
            transaction.hide(mainFragment);
        }
        if (newsFragment != null) {
            transaction.hide(newsFragment);
        }
        if (gcFragment != null) {
            transaction.hide(gcFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
        switch (view.getId()) {
            case R.id.ll_main:
                // The first click adds the fragment with its tag, which is how initViews finds it
                // after recreation.
                if (mainFragment == null) {
                    mainFragment = new HomeFragment();
                    transaction.add(R.id.fl_main, mainFragment, "main");
                } else {
                    transaction.show(mainFragment);
                }
                currentFragmentIndex = MAIN_FRAGMENT_INDEX;
                break;
            case R.id.ll_news:
                // When FunNavigator.lastRoute is set, the news tab opens a web page instead; the
                // return drops the transaction uncommitted, so nothing is hidden and the index and
                // bar stay as they were.
                if (!TextUtils.isEmpty(FunNavigator.lastRoute)) {
                    FunNavigator.openWebPage(activity, getString(R.string.news_whz), FunNavigator.lastRoute);
                    return;
                }
                if (newsFragment == null) {
                    newsFragment = new NewsTabFragment();
                    transaction.add(R.id.fl_main, newsFragment, "news");
                } else {
                    transaction.show(newsFragment);
                }
                currentFragmentIndex = 1;
                break;
            case R.id.ll_gc:
                if (gcFragment == null) {
                    gcFragment = new WebFragment();
                    transaction.add(R.id.fl_main, gcFragment, "gc");
                } else {
                    transaction.show(gcFragment);
                }
                currentFragmentIndex = 2;
                break;
            case R.id.ll_me:
                // When requireLogin returns false the click ends the same way: the transaction is
                // dropped and the current tab stays.
                if (!LoginUtils.requireLogin(activity)) {
                    return;
                }
                if (meFragment == null) {
                    meFragment = new MeFragment(new ActionHandler(this));
                    transaction.add(R.id.fl_main, meFragment, "me");
                } else {
                    transaction.show(meFragment);
                }
                currentFragmentIndex = 3;
                break;
        }

        // commit schedules the transaction; the bar is recolored right away.
        transaction.commit();

        // Every tab is reset to its default color and icon, then only the clicked one gets the
        // selected look.
        binding.tvMain.setTextColor(getResources().getColor(R.color.text_title_default));
        binding.tvNews.setTextColor(getResources().getColor(R.color.text_title_default));
        binding.tvGc.setTextColor(getResources().getColor(R.color.text_title_default));
        binding.tvMe.setTextColor(getResources().getColor(R.color.text_title_default));
        binding.ivMain.setImageResource(R.mipmap.ic_main_def);
        binding.ivNews.setImageResource(R.mipmap.ic_news_def);
        binding.ivGc.setImageResource(R.mipmap.ic_gc_def);
        binding.ivMe.setImageResource(R.mipmap.ic_me_def);
        switch (view.getId()) {
            case R.id.ll_main:
                binding.tvMain.setTextColor(getResources().getColor(R.color.text_title_select));
                binding.ivMain.setImageResource(R.mipmap.ic_main_select);
                break;
            case R.id.ll_news:
                binding.tvNews.setTextColor(getResources().getColor(R.color.text_title_select));
                binding.ivNews.setImageResource(R.mipmap.ic_news_select);
                break;
            case R.id.ll_gc:
                binding.tvGc.setTextColor(getResources().getColor(R.color.text_title_select));
                binding.ivGc.setImageResource(R.mipmap.ic_gc_select);
                break;
            case R.id.ll_me:
                binding.tvMe.setTextColor(getResources().getColor(R.color.text_title_select));
                binding.ivMe.setImageResource(R.mipmap.ic_me_select);
                break;
        }
    }

    @Override
    public void initViewModel(HasHistoryEvalPresenter viewModel) {
        // Both LiveData fields are fed by the requests in onStart; the observers follow this
        // activity's lifecycle.
        HasHistoryEvalPresenter presenter = viewModel;

        presenter.dzQmPath.observe(this, new QmUrlCallback(this));
        presenter.dzList.observe(this, new SdDzAddressCallback(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The signature path is requested only when logged in with a non-empty user id; the list
        // request below runs on every start.
        if (prefs.isLogin() && !TextUtils.isEmpty(prefs.getUserId())) {
            GetDzQmPathRequest req = new GetDzQmPathRequest();
            req.setId(prefs.getUserId());
            HasHistoryEvalPresenter viewModel = this.viewModel;
            NetRepository repository = viewModel.repository;
            // With no repository the request is skipped; otherwise the repository must be an
            // ApiClient for the cast.
            if (repository != null) {
                ApiClient client = (ApiClient) repository;
                // The result goes to dzQmPath, which QmUrlCallback observes.
                client.execute(client.service.downloadSignatureImage(req), viewModel.dzQmPath);
            }
        }
        HasHistoryEvalPresenter viewModel = this.viewModel;
        NetRepository repository = viewModel.repository;
        if (repository != null) {
            ApiClient client = (ApiClient) repository;
            // Sent with an empty NullRequest; the result goes to dzList, which SdDzAddressCallback
            // observes.
            client.execute(client.service.listSdDz(new NullRequest()), viewModel.dzList);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key initViews reads back.
        outState.putInt("currFragmentIndex", currentFragmentIndex);
    }

    @Override
    public void onBackPressed() {
        long currentBackPressTime = System.currentTimeMillis();
        // Two presses within 2000 ms go to the home screen; a slower press only records its time
        // and shows a toast. Presses at 0 and 1500 ms leave, while at 0 and 2500 ms the second
        // press shows the toast again.
        if (currentBackPressTime - lastBackPressTime <= 1000 * 2) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            // The home screen is started without finishing this activity, so it stays in its task.
            androidx.core.content.ContextCompat.startActivity(activity, intent, null);
        } else {
            lastBackPressTime = currentBackPressTime;
            UiUtils.showToast(getString(R.string.main_re_click_exit));
        }
    }
}
