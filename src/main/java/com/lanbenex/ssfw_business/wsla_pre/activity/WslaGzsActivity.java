/*
 * Shows a notice screen made of three GzsView sections and a next button. initData reads the
 * "wslaType" extra, which is 21 when absent. For 51 it hides the first two sections and fills the
 * third with the gzs_zx title and content strings. It relies on the views that initView binds.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.common.res.R;

import com.lanbenex.ssfw_business.wsla_pre.ui.GzsView;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

public class WslaGzsActivity extends BaseActivity {

    private TextView nextButton;
    private GzsView gzsFirst;
    private GzsView gzsSecond;
    GzsView gzsThird;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wsla_gzs;
    }

    @Override
    protected void initData() {
        // Any value other than 51, including the default 21, leaves all three sections visible
        // with their layout content.
        if(51==getIntent().getIntExtra("wslaType", 21)){
            gzsFirst.setVisibility(View.GONE);
            gzsSecond.setVisibility(View.GONE);
            gzsThird.setTexts(getResources().getString(R.string.gzs_zx_title), getResources().getString(R.string.gzs_zx_content));
        }
    }

    @Override
    protected void initListener() {
        nextButton.setOnClickListener(new GzsNextClickListener(this));
    }

    @Override
    protected void initView() {
        ImageView btnBack = findViewById(R.id.back);
        btnBack.setOnClickListener(new GzsBackClickListener(this));
        TextView tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText("告知书");
        nextButton=findViewById(R.id.tv_next);
        gzsFirst=findViewById(R.id.gzs1);
        gzsSecond=findViewById(R.id.gzs2);
        gzsThird=findViewById(R.id.gzs3);
    }
}
