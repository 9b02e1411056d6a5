/*
 * Litigation fee menu: initView titles the page and finds three option layouts. initListener then
 * gives each layout its own listener class (Wsjf, Ssftf, Sfjz), built with this activity, and the
 * back icon gets its own listener as well.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.susong.sz.R;

public class SsfSelectActivity extends BaseActivity {

    private LinearLayout wsjfLayout;
    private LinearLayout ssftfLayout;
    private LinearLayout sfjzLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ssf_select;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Each layout field is assigned in initView, so this must run after it or
        // setOnClickListener would hit a null field.
        wsjfLayout.setOnClickListener(new WsjfClickListener(SsfSelectActivity.this));
        ssftfLayout.setOnClickListener(new SsftfClickListener(SsfSelectActivity.this));
        sfjzLayout.setOnClickListener(new SfjzClickListener(SsfSelectActivity.this));
    }

    @Override
    protected void initView() {
        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new SsfBackClickListener(SsfSelectActivity.this));
        TextView titleText=findViewById(com.airbnb.lottie.R.id.title);
        titleText.setText("诉讼费");
        wsjfLayout=findViewById(R.id.ll_wsjf);
        ssftfLayout=findViewById(R.id.ll_ssftf);
        sfjzLayout=findViewById(R.id.ll_sfjz);
    }
}
