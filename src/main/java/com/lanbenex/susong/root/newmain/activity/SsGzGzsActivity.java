/*
 * Displays the e-litigation rules page with a back icon and a next button, and the next button
 * appears only when the launching intent sets "isRegister".
 */
package com.lanbenex.susong.root.newmain.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.susong.sz.R;

/**
 * 电子诉讼规则(试行)
 */
public class SsGzGzsActivity extends BaseActivity {

    private TextView nextButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ssgz_gzs;
    }

    @Override
    protected void initData() {
        // Reads nextButton, which is assigned in initView, so initView must run first; a missing
        // extra counts as false and hides the button.
        if(getIntent().getBooleanExtra("isRegister",false)){
            nextButton.setVisibility(View.VISIBLE);
        }else {
            nextButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        nextButton.setOnClickListener(new GzsNextClickListener(SsGzGzsActivity.this));
    }

    @Override
    protected void initView() {
        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new GzsBackClickListener(SsGzGzsActivity.this));
        TextView titleText = findViewById(com.airbnb.lottie.R.id.title);
        titleText.setText("明湖审判中心电子诉讼规则（试行）");
        nextButton=findViewById(R.id.tv_next);
    }
}
