/*
 * Shows a screen with three ways to file: online, at a court service hall counter, or at a
 * self-service terminal. One set of views carries two wordings, and the intent's "type" extra
 * picks which one. initView looks up every view and sets a default title. initData then rewrites
 * every title and tip, so it depends on initView having run first. bindListeners gives each option
 * its own click listener, and each listener holds this activity.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

public class ZslaSelectActivity extends BaseActivity {
    // 在线方式
    private LinearLayout onlineLayout;
    // 窗口方式
    private LinearLayout windowLayout;
    // 自助方式
    private LinearLayout selfServiceLayout;

    private TextView titleView;
    private TextView onlineTitle;
    private TextView onlineTip;
    private TextView windowTitle;
    private TextView windowTip;
    private TextView selfServiceTitle;
    private TextView selfServiceTip;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_zsla_select;
    }

    @Override
    protected void initData() {
        // The default of 3 applies when the extra is missing. Only 2 selects the
        // enforcement-application wording. Any other value, such as 3 or 1, takes the litigation
        // branch.
        int type = getIntent().getIntExtra("type", 3);
        if (type == 2) {
            titleView.setText("申请执行方式选择");
            onlineTitle.setText("在线申请执行");
            onlineTip.setText("您可以足不出户在线申请执行，人民法院将及时反馈您处理结果");
            windowTitle.setText("窗口申请执行");
            windowTip.setText("您可以准备好纸质申请材料，选择您附近的法院诉讼服务大厅窗口办理申请执行业务");
            selfServiceTitle.setText("自助申请执行");
            selfServiceTip.setText("您可以准备好纸质申请材料，选择您附近的法院诉讼服务大厅自助终端，按照操作指引提交申请执行材料");
        } else {
            // In the litigation branch, FxpgAySelectActivty is started before the texts are set.
            // This screen stays beneath it and is filled in the same pass.
            startActivity(new Intent(context, FxpgAySelectActivty.class));
            titleView.setText("诉讼方式选择");
            onlineTitle.setText("在线提起诉讼");
            onlineTip.setText("您可以足不出户在线提起诉讼，人民法院将及时反馈您处理结果");
            windowTitle.setText("窗口提起诉讼");
            windowTip.setText("您可以准备好纸质诉讼材料，选择您附近的法院诉讼服务大厅窗口办理诉讼申请业务");
            selfServiceTitle.setText("自助提起诉讼");
            selfServiceTip.setText("您可以准备好纸质诉讼材料，选择您附近的法院诉讼服务大厅自助终端，按照操作指引提交诉讼材料");
        }
    }

    @Override
    protected void bindListeners() {
        onlineLayout.setOnClickListener(new ZslaOnlineClickListener(this));
        windowLayout.setOnClickListener(new ZslaWindowClickListener(this));
        selfServiceLayout.setOnClickListener(new ZslaSelfServiceClickListener(this));
    }

    @Override
    protected void initView() {
        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new ZslaBackClickListener(this));
        titleView = findViewById(ViewIds.title);
        // This litigation title is only a default, and initData overwrites it in both branches.
        titleView.setText("诉讼方式选择");
        onlineLayout = findViewById(ViewIds.ll_zxsqla);
        windowLayout = findViewById(ViewIds.ll_cksqla);
        selfServiceLayout = findViewById(ViewIds.ll_zzsqla);
        onlineTitle = findViewById(ViewIds.tv_zx_name);
        onlineTip = findViewById(ViewIds.tv_zx_tip);
        windowTitle = findViewById(ViewIds.tv_ck_name);
        windowTip = findViewById(ViewIds.tv_ck_tip);
        selfServiceTitle = findViewById(ViewIds.tv_zz_name);
        selfServiceTip = findViewById(ViewIds.tv_zz_tip);
    }
}
