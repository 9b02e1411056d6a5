/*
 * Sets up every screen derived from it: onCreate fills the context aliases, adjusts the window and
 * status bar, creates the dialogs and, when a layout id is given, inflates it and runs initView,
 * initThing and initData in that order. Pending network requests are cancelled on destroy, and a
 * touch down outside the focused text field hides the soft keyboard.
 */
package com.lanbenex.ssfw_commonlib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.finalteam.okhttpfinal.HttpRequest;

import com.lanbenex.ssfw_commonlib.net.NetConstants;
import com.lanbenex.ssfw_commonlib.ui.CustomProgressDialog;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Three names for this activity, all set in onCreate for screens that use different ones.
     */
    protected Activity mContext;
    protected Activity context;
    protected Activity activity;
    protected String nowLoadUrl;
    protected CustomProgressDialog mDialog;
    /**
     * One LoadingDialog is created in onCreate and assigned to all four dialog fields, so showing
     * or dismissing it under any name affects the same dialog.
     */
    public LoadingDialog loadingDialog;
    /** The same dialog under the name some screens and their callbacks use. */
    public LoadingDialog progressDialog;
    protected LoadingDialog showLoading;
    protected LoadingDialog loadingView;
    /**
     * The shared static request URL as it stood at the last onPause, compared in onDestroy.
     */
    private String mPausedLoadUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        context = this;
        activity = this;

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//软键盘不会顶起布局

        //透明状态栏
        UiUtils.initTranslucentWindow(this);
        UiUtils.statusBarLightMode(this, true);
        mDialog = new CustomProgressDialog(mContext, "加载中...");
        loadingDialog = new LoadingDialog(mContext, "加载中...");
        progressDialog = loadingDialog;
        showLoading = loadingDialog;
        loadingView = loadingDialog;
        // A layout id of 0 means the subclass sets its content itself, and then none of the init
        // hooks run from here.
        if (getXmlLayout() != 0) {
            setContentView(getXmlLayout());
            initView();
            initThing();
            initData();
        }
    }

    // Most screens give their layout as getLayoutId and their listeners as initListener,
    // initListeners or initEvent; the others override getXmlLayout and initThing.
    protected int getXmlLayout() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected abstract void initView();

    /**
     * Runs the five listener hooks in a fixed order; a subclass that overrides initThing skips
     * them all unless it calls super.
     */
    protected void initThing() {
        initListener();
        initListeners();
        initEvent();
        bindListeners();
        setListeners();
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void initEvent() {
    }

    protected void bindListeners() {
    }

    protected void setListeners() {
    }

    protected abstract void initData();

    @Override
    protected void onPause() {
        super.onPause();
        mPausedLoadUrl = NetConstants.sNowLoadUrl;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This URL is static and shared by all activities, so an activity cancels and clears it
        // only when it is still the one recorded while this activity was last in front.
        if (!TextUtils.isEmpty(NetConstants.sNowLoadUrl)
                && NetConstants.sNowLoadUrl.equals(mPausedLoadUrl)) {
            HttpRequest.cancel(NetConstants.sNowLoadUrl);//取消联网加载，避免内存泄漏
            NetConstants.sNowLoadUrl = null;
        }
        // nowLoadUrl belongs to this activity alone, so it is cancelled without the check above.
        if (!TextUtils.isEmpty(nowLoadUrl)) {
            HttpRequest.cancel(nowLoadUrl);//取消联网加载，避免内存泄漏
            nowLoadUrl = null;
        }
    }

    /**
     * 按钮界面以外的点击收起键盘
     *
     * @param ev 事件
     * @return 此时点击事件是否继续在onTouchEvent中处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns false for a null view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions skip the keyboard check and go straight to the window and then
        // onTouchEvent.
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    /**
     * 判断点击位置是否在获得焦点的输入框以外，以决定是否隐藏软键盘
     *
     * @param v 当前获得焦点的控件
     * @param event 点击事件
     * @return 是否需要隐藏软键盘
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {

        // Only an EditText counts, and the comparisons are strict: for a field at left 100, top
        // 200, 300 wide and 50 high, a touch at (250, 220) keeps the keyboard, while one at (250,
        // 260) or exactly on x 100 hides it.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //点击的是输入框区域，保留点击EditText的事件
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
