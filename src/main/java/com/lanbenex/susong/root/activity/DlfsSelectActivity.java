/*
 * Lets the user pick the quick login method, fingerprint or gesture, which is held as one stored
 * login type in UserInfo. refreshCheckStates maps that value onto the two toggle icons and the
 * reset-gesture link. onActivityResult updates the value from other screens' results and then
 * refreshes. The listener and callback classes receive this activity and can reach its
 * package-visible fields and refreshCheckStates.
 */
package com.lanbenex.susong.root.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbenex.biometricprompt.helper.FingerprintHelper;
import com.lanbenex.biometricprompt.shoushiprint.ui.ShoushiPrintActivity;
import com.lanbenex.susong.sz.R;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

/**
 * 登录方式选择界面
 */
public class DlfsSelectActivity extends BaseActivity {

    /* 指纹按钮 */
    private ImageView checkFingerIcon;
    /* 手势按钮 */
    private ImageView checkGestureIcon;
    /* 修改手势密码按钮 */
    private TextView resetPasswordText;

    /* 设置项 */
    UserInfo settings;
    /* 指纹是否开启 */
    boolean fingerEnabled;
    /* 手势密码是否开启 */
    boolean gestureEnabled;
    /* 指纹辅助类 */
    FingerprintHelper fingerPrompt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dlfs_select;
    }

    @Override
    protected void initView() {
        // 返回按钮
        ImageView mBack = (ImageView) findViewById(R.id.back);
        mBack.setOnClickListener(new DlfsBackClickListener(this));
        // 标题
        TextView mTitle = (TextView) findViewById(com.airbnb.lottie.R.id.title);
        mTitle.setText("");

        // 指纹按钮
        checkFingerIcon = (ImageView) findViewById(R.id.iv_check_zhiwen);
        // 手势按钮
        checkGestureIcon = (ImageView) findViewById(R.id.iv_check_shoushi);
        // 修改手势密码按钮
        resetPasswordText = (TextView) findViewById(R.id.tv_xgssmm);
    }

    @Override
    protected void initData() {
        // 获取设置项
        settings = new UserInfo(mContext);
        // 刷新登录按钮的状态
        refreshCheckStates();

        // 新建指纹辅助类
        fingerPrompt = new FingerprintHelper(mContext);
    }

    @Override
    protected void initListener() {
        // 指纹按钮
        checkFingerIcon.setOnClickListener(new DlfsFingerClickListener(this));
        // 手势按钮
        checkGestureIcon.setOnClickListener(new DlfsGestureClickListener(this));
        // 修改手势密码
        resetPasswordText.setOnClickListener(new DlfsResetGestureClickListener(this));
    }

    /**
     * Both flags come from one stored value, so at most one is true, and any value other than the
     * two literals turns both switches off.
     */
    final void refreshCheckStates() {
        // 获取当前保存的设置
        fingerEnabled = "zhiwen".equals(settings.getLoginType());
        gestureEnabled = "shoushi".equals(settings.getLoginType());

        // 设置指纹按钮的状态
        if(fingerEnabled) {
            checkFingerIcon.setImageResource(R.mipmap.icon_on);
        }else {
            checkFingerIcon.setImageResource(R.mipmap.icon_coff);
        }

        // 设置手势按钮的状态
        if(gestureEnabled){
            checkGestureIcon.setImageResource(R.mipmap.icon_on);
            // The reset-gesture link is visible only while gesture login is on.
            resetPasswordText.setVisibility(View.VISIBLE);
        }else {
            checkGestureIcon.setImageResource(R.mipmap.icon_coff);
            resetPasswordText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101/101 stores the literal string null, which matches neither literal, so both switches
        // turn off. Combinations not listed here are ignored.
        if (requestCode == 101 && resultCode == 101) {
            settings.setLoginType("null");
            // 刷新指纹手势状态
            refreshCheckStates();
        }
        else if (requestCode == 102 && resultCode == 102) {
            settings.setLoginType("shoushi");
            // 刷新指纹手势状态
            refreshCheckStates();
        }
        // 开启指纹验证
        else if (requestCode == 103 && resultCode == 101) {
            ToastUtils.show("开启指纹登录前请先进行指纹验证");

            // 启动指纹验证
            fingerPrompt.authenticate(new DlfsFingerVerifyCallback(this));
        }
        // 设置新的手势密码
        else if (requestCode == 104 && resultCode == 101) {
            ToastUtils.show("请您设置新的手势密码");
            Intent i = new Intent(mContext, ShoushiPrintActivity.class);
            i.putExtra("isCheckMode", false);
            startActivityForResult(i, 102);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 页面消失时，停止接收指纹回调
        fingerPrompt.cancel();
    }
}
