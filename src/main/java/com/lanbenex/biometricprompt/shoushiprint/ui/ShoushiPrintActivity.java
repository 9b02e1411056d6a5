/*
 * Runs a screen that either sets or verifies a gesture password, chosen by intent extras. initView
 * binds the views, and initData reads the extras, wires the back button and calls setupMode.
 * initListener either wires the change-type link or hides it. In check mode, verification is
 * offered only when a gesture password is stored; otherwise a toast is shown and the activity
 * finishes.
 */
package com.lanbenex.biometricprompt.shoushiprint.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbenex.biometricprompt.Ids;
import com.lanbenex.biometricprompt.Layouts;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import lib.core.res.ViewIds;
import lib.core.common.util.UserInfo;
import lib.common.core.util.ToastUtils;

public class ShoushiPrintActivity extends BaseActivity {

    private ImageView iconView;
    LinkageGroup linkageGroup;
    private TextView hintView;
    TextView hintDescView;
    Lock9View lockView;
    String savedPassword;
    /**
     * Taken from the "isCheckMode" extra, default false. When true, setupMode picks verify mode.
     */
    private boolean isCheckMode = false;

    UserInfo passwordManager;

    /**
     * Turns off setting mode on lockView and hides the linkage panel; INVISIBLE keeps its layout
     * space. Shows the icon and user name, and routes gesture results to a VerifyGestureCallback
     * bound to this activity.
     */
    private void showVerifyMode() {
        ((TextView) findViewById(ViewIds.title)).setText("验证手势密码");
        lockView.setSettingMode(false);
        linkageGroup.setVisibility(View.INVISIBLE);
        iconView.setVisibility(View.VISIBLE);
        hintView.setText(passwordManager.getUserName());
        hintView.setTextColor(Color.GRAY);
        hintDescView.setText("请连接手势密码进行验证");
        lockView.setGestureCallback(new VerifyGestureCallback(this));
    }

    private void showSetMode() {
        ((TextView) findViewById(ViewIds.title)).setText("设置手势密码");
        linkageGroup.setVisibility(View.INVISIBLE);
        // GONE here, unlike INVISIBLE for the linkage panel, removes the icon's space from the
        // layout.
        iconView.setVisibility(View.GONE);
        lockView.setGestureCallback(new SetGestureCallback(this));
    }

    private void setupMode() {
        if (isCheckMode) {
            savedPassword = passwordManager.getGesturePassword();
            // A null or empty stored password leaves nothing to verify against, so the screen
            // closes after the toast.
            if (!TextUtils.isEmpty(savedPassword)) {
                showVerifyMode();
            } else {
                ToastUtils.show("请先设置手势密码");
                finish();
            }
        } else {
            // In set mode the link is hidden here, and initListener never makes it visible again.
            findViewById(Ids.tv_changeType).setVisibility(View.GONE);
            showSetMode();
        }
    }

    private boolean xhMmMode = false;

    @Override
    protected int getLayoutId() {
        return Layouts.activity_shoushi_print;
    }

    @Override
    protected void initData() {
        passwordManager = new UserInfo(context);
        isCheckMode = getIntent().getBooleanExtra("isCheckMode", false);
        xhMmMode = getIntent().getBooleanExtra("isXhMmMode", false);
        // Defaults to true. Passing false hides the back button and attaches no click listener.
        boolean isShowBack = getIntent().getBooleanExtra("isShowBack", true);
        ImageView back = findViewById(ViewIds.back);
        if (isShowBack) {
            back.setOnClickListener(new BackClickListener(ShoushiPrintActivity.this));
        } else {
            back.setVisibility(View.GONE);
        }
        setupMode();
    }

    @Override
    protected void initListener() {
        // Defaults to false, so the change-type link stays hidden unless the caller asks for it.
        boolean isShowChange = getIntent().getBooleanExtra("isShowChange", false);
        if (isShowChange) {
            findViewById(Ids.tv_changeType).setOnClickListener(new ChangeTypeClickListener(ShoushiPrintActivity.this));
        } else {
            findViewById(Ids.tv_changeType).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        // setupMode and the show methods read these fields, so they must be bound before initData
        // runs. The casts fail if a layout id points to a different view type.
        iconView = (ImageView) findViewById(Ids.user_icon_iv);
        linkageGroup = (LinkageGroup) findViewById(Ids.linkage_parent_view);
        hintView = (TextView) findViewById(Ids.hint_tv);
        hintDescView = (TextView) findViewById(Ids.hint_desc_tv);
        lockView = (Lock9View) findViewById(Ids.lock_9_view);
    }
}
