/*
 * Shows a signature notice page whose back and next behaviour depend on two boolean extras read in
 * initView. "isDlzc" locks the user on the page by hiding the back icon and blocking system back.
 * "isOnlyShow" hides the next button and passes false to the notice view's check option.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.common.core.util.ToastUtils;

import com.lanbenex.ssfw_business.wsla_pre.ui.GzsView;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.susong.sz.R;

/**
 * 签名告知书
 */
public class SignatureTipActivity extends BaseActivity{

    private TextView nextButton;

    private boolean dlzcFlag;
    private boolean onlyShowFlag;//仅作展示的标志
    GzsView gzsView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature_tip;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        nextButton.setOnClickListener(new SignatureNextClickListener(SignatureTipActivity.this));
    }

    @Override
    protected void initView() {
        // Both extras default to false, so a plain launch shows back and next normally.
        dlzcFlag=getIntent().getBooleanExtra("isDlzc",false);
        onlyShowFlag=getIntent().getBooleanExtra("isOnlyShow",false);
        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new SignatureBackClickListener(SignatureTipActivity.this));
        TextView titleText = findViewById(com.airbnb.lottie.R.id.title);
        titleText.setText("温馨提示");

        nextButton=findViewById(R.id.tv_next);
        gzsView = findViewById(R.id.gzs);

        if(dlzcFlag){
            //隐藏返回按钮，只能通过阅读签名告知书
            backButton.setVisibility(View.INVISIBLE);
        }
        if(onlyShowFlag){
            nextButton.setVisibility(View.GONE);
            gzsView.setIsShowCheck(false);
        }
    }

    @Override
    public void onBackPressed() {
        // While locked, system back only shows a prompt and never calls super, so the activity
        // stays open.
        if(dlzcFlag){//此时不允许返回
            ToastUtils.b("请阅读签名告知书");
        }else {
            super.onBackPressed();
        }
    }
}
