/*
 * Hosts the app's five bottom tabs. Each tab creates its fragment on the first click and only
 * hides or shows it after that, all inside the fl_main container. onClick handles both the
 * fragment switch and the tab styling. The "me" tab requires a login: it opens NewLoginActivity
 * with request 201, and result 202 triggers a refresh, the unlock and weak-password prompts, and
 * an optional questionnaire fetch. Scan results for requests 101 to 104 are forwarded to
 * MsbFragment, and two back presses within two seconds send the user to the home screen.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.core.common.net.HttpClient;
import lib.common.core.util.AppStorageConfig;
import base.core.util.common.DateUtil;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;
import com.lanbenex.susong.root.activity.XgmmActivity;
import com.lanbenex.susong.root.newmain.bean.LsPjWjDataRequest;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.root.fragment.MainFragment;
import com.lanbenex.susong.root.fragment.MeFragment;
import com.lanbenex.susong.root.newmain.fragment.GuangchangFragment;
import com.lanbenex.susong.root.newmain.fragment.MsbFragment;
import com.lanbenex.susong.root.newmain.fragment.NewMainFragment;
import com.lanbenex.susong.root.view.QuestionnaireDialog;
import com.lanbenex.susong.root.view.UnlockTipDialog;
import com.lanbenex.susong.sz.R;

public class NewMainActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mainTab;//首页
    private LinearLayout serviceTab;//服务
    private RelativeLayout msbTab;
    private LinearLayout squareTab;//广场
    private LinearLayout meTab;//我的

    private TextView mainTabText;
    private TextView serviceTabText;
    private TextView msbTabText;
    private TextView squareTabText;
    private TextView meTabText;

    private ImageView mainTabIcon;
    private ImageView serviceTabIcon;
    private ImageView squareTabIcon;
    private ImageView meTabIcon;

    /**
     * The fragment fields stay null until their tab is first clicked, and hideFragments and
     * onActivityResult test for that null.
     */
    private FragmentManager fragmentManager;
    private Fragment mainFragment;
    private Fragment serviceFragment;
    private Fragment msbFragment;
    private Fragment squareFragment;
    QuestionnaireDialog dialog;
    private Fragment meFragment;

    private UserInfo userSession;
    /**
     * Starting at 0 makes the first back press always show the toast, because the current time is
     * far more than 2000 ms past it.
     */
    private long lastBackPressTime = 0L;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_main;
    }

    @Override
    protected void initData() {
        // fragmentManager must be set before performClick, because onClick begins a transaction
        // with it. userSession is assigned afterwards, which works because the main-tab branch
        // never reads it.
        fragmentManager = getSupportFragmentManager();
        mainTab.performClick();

        userSession = new UserInfo(context);
        // The questionnaire is fetched only for a lawyer login that also has it enabled. The same
        // check repeats after a login returns.
        if (userSession.isLawyerLogin()) {
            if (userSession.isQuestionnaireEnabled()) {
                loadWjData();
            }
        }
    }

    @Override
    protected void initListeners() {
        mainTab.setOnClickListener(this);
        serviceTab.setOnClickListener(this);
        msbTab.setOnClickListener(this);
        squareTab.setOnClickListener(this);
        meTab.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        mainTab = findViewById(R.id.ll_main);
        serviceTab = findViewById(R.id.ll_service);
        msbTab = findViewById(R.id.rl_msb);
        squareTab = findViewById(R.id.ll_guangchang);
        meTab = findViewById(R.id.ll_me);
        mainTabText = findViewById(R.id.tv_main_bottom_main);
        serviceTabText = findViewById(R.id.tv_main_bottom_service);
        msbTabText = findViewById(R.id.tv_main_bottom_msb);
        squareTabText = findViewById(R.id.tv_main_bottom_gc);
        meTabText = findViewById(R.id.tv_main_bottom_me);
        mainTabIcon = findViewById(R.id.iv_main_bottom_main);
        serviceTabIcon = findViewById(R.id.iv_main_bottom_service);
        squareTabIcon = findViewById(R.id.iv_main_bottom_gc);
        meTabIcon = findViewById(R.id.iv_main_bottom_me);
    }

    // 设置选中的tab样式
    @SuppressLint("NonConstantResourceId")
    private void setTabSelected(int id) {
        // Every tab is reset to its default style before the chosen one is highlighted. The MSB
        // tab has no icon field, so only its text colour changes.
        mainTabText.setTextColor(getResources().getColor(R.color.text_title_default));
        serviceTabText.setTextColor(getResources().getColor(R.color.text_title_default));
        msbTabText.setTextColor(getResources().getColor(R.color.text_title_default));
        squareTabText.setTextColor(getResources().getColor(R.color.text_title_default));
        meTabText.setTextColor(getResources().getColor(R.color.text_title_default));

        mainTabIcon.setImageResource(R.mipmap.ic_main_def);
        serviceTabIcon.setImageResource(R.mipmap.ic_service_def);
        squareTabIcon.setImageResource(R.mipmap.ic_faxian_def);
        meTabIcon.setImageResource(R.mipmap.ic_me_def);

        switch (id) {
            case R.id.ll_main:
                mainTabText.setTextColor(getResources().getColor(R.color.text_title_select));
                mainTabIcon.setImageResource(R.mipmap.ic_main_select);
                break;
            case R.id.ll_me:
                meTabText.setTextColor(getResources().getColor(R.color.text_title_select));
                meTabIcon.setImageResource(R.mipmap.ic_me_select);
                break;
            case R.id.ll_service:
                serviceTabText.setTextColor(getResources().getColor(R.color.text_title_select));
                serviceTabIcon.setImageResource(R.mipmap.ic_service_select);
                break;
            case R.id.rl_msb:
                msbTabText.setTextColor(getResources().getColor(R.color.text_title_select));
                break;
            case R.id.ll_guangchang:
                squareTabText.setTextColor(getResources().getColor(R.color.text_title_select));
                squareTabIcon.setImageResource(R.mipmap.ic_faxian_select);
                break;
        }
    }

    // 隐藏所有fragment
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that have been created are hidden, because null ones were never added to
        // the transaction.
        if (mainFragment != null) {
            transaction.hide(mainFragment);
        }
        if (serviceFragment != null) {
            transaction.hide(serviceFragment);
        }
        if (msbFragment != null) {
            transaction.hide(msbFragment);
        }
        if (squareFragment != null) {
            transaction.hide(squareFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including each time the activity becomes visible again.
        AppStorageConfig.init();
    }


    private void loadWjData() {
        LsPjWjDataRequest request = new LsPjWjDataRequest();
        // The year is the current date formatted as "yyyy", and the person being queried is the
        // logged-in user's id.
        request.setNd(DateUtil.formatNow("yyyy"));
        request.setPjrId(userSession.getUserId());
        HttpClient.post(Constants.SERVICE_IP + "/qyptnew/v1/dcwj/getWjdata",
                JSON.toJSONString(request),
                new QuestionnaireCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each scan request code is routed to its matching MsbFragment handler, with "0" and the
        // scanned content or "-1" and an empty string. The cast assumes the MSB tab was opened
        // first, so msbFragment is non-null.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String codeNo = data.getStringExtra("codedContent");
                if (!TextUtils.isEmpty(codeNo)) {
                    ((MsbFragment) msbFragment).handleScanResult101("0", codeNo);
                } else {
                    ((MsbFragment) msbFragment).handleScanResult101("-1", "");
                }
            } else {
                ((MsbFragment) msbFragment).handleScanResult101("-1", "");
            }
        } else if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            // Same routing as request 101, for request 103.
            if (data != null) {
                String cdoeNo = data.getStringExtra("codedContent");
                if (!TextUtils.isEmpty(cdoeNo)) {
                    ((MsbFragment) msbFragment).handleScanResult103("0", cdoeNo);
                } else {
                    ((MsbFragment) msbFragment).handleScanResult103("-1", "");
                }
            } else {
                ((MsbFragment) msbFragment).handleScanResult103("-1", "");
            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // Same routing, for request 102.
            if (data != null) {
                String cdoeNo = data.getStringExtra("codedContent");
                if (!TextUtils.isEmpty(cdoeNo)) {
                    ((MsbFragment) msbFragment).handleScanResult102("0", cdoeNo);
                } else {
                    ((MsbFragment) msbFragment).handleScanResult102("-1", "");
                }
            } else {
                ((MsbFragment) msbFragment).handleScanResult102("-1", "");
            }
        } else if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            // Same routing, for request 104.
            if (data != null) {
                String cdoeNo = data.getStringExtra("codedContent");
                if (!TextUtils.isEmpty(cdoeNo)) {
                    ((MsbFragment) msbFragment).handleScanResult104("0", cdoeNo);
                } else {
                    ((MsbFragment) msbFragment).handleScanResult104("-1", "");
                }
            } else {
                ((MsbFragment) msbFragment).handleScanResult104("-1", "");
            }
        } else if (requestCode == 201 && resultCode == 202) {
            // Result 202 for request 201 follows a login started from the "me" tab. Each fragment
            // created so far is scrolled back to the top.
            if (mainFragment != null) {
                ((NewMainFragment) mainFragment).scrollTop();
            }
            if (msbFragment != null) {
                ((MsbFragment) msbFragment).scrollTop();
            }
            if (meFragment != null) {
                ((MeFragment) meFragment).scrollTop();
            }

            if (userSession.isLogin()) {
                // 未使用手势或指纹解锁时弹出提示框
                if (!"shoushi".equals(userSession.getUnlockType()) && !"zhiwen".equals(userSession.getUnlockType())) {
                    new UnlockTipDialog(context).show();
                }

                // The password prompt depends on the needChangePassword flag in the user session.
                // "去修改" opens XgmmActivity, and "不用了" only closes the dialog.
                if (userSession.needChangePassword()) {
                    ConfirmDialog dialog1 = new ConfirmDialog(context,
                            "提示",
                            "您的密码安全系数较低（密码必须大于等于8位且包含数字、大写字母、小写字母、特殊字符中的至少3种组合），是否重新设置您的新密码？");

                    dialog1.setConfirmButton("去修改", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                            startActivity(new Intent(context, XgmmActivity.class));
                        }
                    });
                    dialog1.setCancelButton("不用了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                        }
                    });
                    dialog1.show();
                }
            }

            if (userSession.isLawyerLogin()) {
                if (userSession.isQuestionnaireEnabled()) {
                    loadWjData();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // For example, with the last press at 10000 ms, a press at 13000 ms is 3000 ms apart, so
        // it shows the toast and stores 13000. A press at 14500 ms is then only 1500 ms apart and
        // launches the home screen, which moves the task to the background without finishing the
        // activity.
        long currentTime = System.currentTimeMillis();
        // 双击退出
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtils.show("再按一次退出");
            lastBackPressTime = currentTime;
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // All fragments are hidden before the switch. When the "me" tab returns early for a
        // logged-out user, the transaction is never committed, so the current fragment and the tab
        // styling stay as they were.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (view.getId()) {
            case R.id.ll_guangchang:
                // Every tab uses status bar mode false except the service tab, which sets it to
                // true.
                ToastUtils.setStatusBarMode(this, false);
                if (squareFragment == null) {
                    squareFragment = new GuangchangFragment();
                    transaction.add(R.id.fl_main, squareFragment);
                } else {
                    transaction.show(squareFragment);
                }
                break;
            case R.id.ll_main:
                ToastUtils.setStatusBarMode(this, false);
                if (mainFragment == null) {
                    mainFragment = new NewMainFragment();
                    transaction.add(R.id.fl_main, mainFragment);
                } else {
                    transaction.show(mainFragment);
                }
                break;
            case R.id.ll_me:
                ToastUtils.setStatusBarMode(this, false);
                if (!userSession.isLogin()) {
                    startActivityForResult(new Intent(context, NewLoginActivity.class), 201);
                    return;
                }
                if (meFragment == null) {
                    // The callback lets MeFragment switch the user back to the main tab by
                    // simulating a click on it.
                    meFragment = new MeFragment(() -> {
                        mainTab.performClick();
                    });
                    transaction.add(R.id.fl_main, meFragment);
                } else {
                    transaction.show(meFragment);
                }
                break;
            case R.id.ll_service:
                ToastUtils.setStatusBarMode(this, true);
                if (serviceFragment == null) {
                    serviceFragment = new MainFragment();
                    transaction.add(R.id.fl_main, serviceFragment);
                } else {
                    transaction.show(serviceFragment);
                }
                break;
            case R.id.rl_msb:
                ToastUtils.setStatusBarMode(this, false);
                if (msbFragment == null) {
                    msbFragment = new MsbFragment();
                    transaction.add(R.id.fl_main, msbFragment);
                } else {
                    transaction.show(msbFragment);
                }
                break;
        }
        transaction.commit();
        // Styling is keyed on the clicked view id, which matches the case ids handled in
        // setTabSelected.
        setTabSelected(view.getId());
    }
}
