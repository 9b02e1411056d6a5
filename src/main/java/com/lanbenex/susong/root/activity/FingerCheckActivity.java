/*
 * A fingerprint check screen that starts authentication as soon as initData runs and hands the
 * outcome to FingerCheckCallback. The back arrow is hidden and onBackPressed does nothing, so the
 * ways out are the change-type link's listener and the callback.
 */
package com.lanbenex.susong.root.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbenex.biometricprompt.helper.FingerprintHelper;
import com.lanbenex.susong.sz.R;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import lib.core.common.util.UserInfo;

/**
 * 指纹验证界面
 */
public class FingerCheckActivity extends BaseActivity {

    /* 指纹按钮 */
    private ImageView fingerIcon;
    /* 提示文字 */
    TextView hintText;

    /* 指纹辅助类 */
    FingerprintHelper fingerPrompt;

    /* 设置项 */
    private UserInfo settings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finger_check;
    }

    @Override
    protected void initView() {
        // 提示文字
        hintText = (TextView) findViewById(R.id.hint_tv);
        // 指纹按钮
        fingerIcon = (ImageView) findViewById(R.id.iv_finger);
        // 标题
        TextView mTitle = (TextView) findViewById(com.airbnb.lottie.R.id.title);
        mTitle.setText("");
        // 返回按钮
        ImageView i = (ImageView) findViewById(R.id.back);
        i.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        // 切换验证方式
        findViewById(R.id.tv_changeType).setOnClickListener(new FingerChangeTypeClickListener(this));

        // 指纹按钮点击
        fingerIcon.setOnClickListener(new FingerIconClickListener(this));
    }

    @Override
    protected void initData() {
        // 获取设置项
        settings = new UserInfo(mContext);
        // 设置提示文字
        hintText.setText(settings.getHintText());
        // 提示文字颜色设为灰色
        hintText.setTextColor(Color.GRAY);

        // 新建指纹辅助类
        fingerPrompt = new FingerprintHelper(mContext);

        // 开始指纹验证
        fingerPrompt.authenticate(new FingerCheckCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 页面消失时，停止接收指纹回调
        if (fingerPrompt != null) {
            fingerPrompt.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
