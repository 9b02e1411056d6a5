/*
 * Shows a fixed tip screen titled 温馨提示 with a GzsView, a back button and a next button. The next
 * and back actions are handed to TipNextListener and TipBackListener, and initData does nothing.
 */
package com.lanbenex.ssfw_business.wdaj.activity;

import android.widget.ImageView;
import android.widget.TextView;

import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;

import com.lanbenex.ssfw_business.wsla_pre.ui.GzsView;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

public class WdtjTipActivity extends BaseActivity {

    GzsView gzsView;

    private TextView nextButton;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_wdtj_tip;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // nextButton is found in initView, so initView must run before this method.
        nextButton.setOnClickListener(new TipNextListener(this));
    }


    @Override
    protected void initView() {
        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new TipBackListener(this));
        TextView title = findViewById(ViewIds.title);
        title.setText("温馨提示");
        nextButton = findViewById(ViewIds.tv_next);
        gzsView = findViewById(ViewIds.gzs);
    }
}
