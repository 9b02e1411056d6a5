/*
 * Shows the fixed steps of the filing flow before it starts. The isCanOCR extra decides the order:
 * when true, the material selection step moves from third to first. The title extra sets the
 * heading. initData writes into the step views that initView looks up, so those lookups must
 * happen first.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;

import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

public class WslaTipActivity extends BaseActivity {

    private TextView nextView;
    private TextView typeOneView;
    private TextView typeTwoView;
    private TextView typeThreeView;
    private TextView typeFourView;

    int type;
    String title1;
    boolean canOcr;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_wsla_tip;
    }

    @Override
    protected void initData() {
        // Defaults to 3 when the intent carries no type extra.
        type=getIntent().getIntExtra("type",3);
        canOcr=getIntent().getBooleanExtra("isCanOCR",false);
        // Either way three labels are reordered and the fourth step label is the same.
        if(canOcr){
            typeOneView.setText("选择诉讼材料");
            typeTwoView.setText("填写申请人信息");
            typeThreeView.setText("填写当事人、代理人信息");
        }else {
            typeOneView.setText("填写申请人信息");
            typeTwoView.setText("填写当事人、代理人信息");
            typeThreeView.setText("选择诉讼材料");
        }
        typeFourView.setText("确认信息");
    }

    @Override
    protected void initListener() {
        nextView.setOnClickListener(new WslaTipNextClickListener(this));
    }

    @Override
    protected void initView() {
        ImageView back=findViewById(ViewIds.back);
        back.setOnClickListener(new WslaTipBackClickListener(this));
        TextView title=findViewById(ViewIds.title);
        title1=getIntent().getStringExtra("title");
        // A null or empty title falls back to a fixed heading; otherwise the flow suffix is
        // appended to the given title.
        title.setText(TextUtils.isEmpty(title1)?"网上立案流程":title1+"流程");
        nextView=findViewById(ViewIds.tv_next);
        typeOneView=findViewById(ViewIds.tv_type_one);
        typeTwoView=findViewById(ViewIds.tv_type_two);
        typeThreeView=findViewById(ViewIds.tv_type_three);
        typeFourView=findViewById(ViewIds.tv_type_four);
    }
}
