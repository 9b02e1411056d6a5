/*
 * Opens a page listing the getMoreList entries of one GroupFunItemBean from NewMainFunData, chosen
 * by the "pos" extra, inside a white NewFunctionLayout with setHasBottom(false); the title comes
 * from the "title" extra.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.susong.root.newmain.data.GroupFunItemBean;
import com.lanbenex.susong.root.newmain.data.NewMainFunData;
import com.lanbenex.susong.root.view.NewFunctionLayout;
import com.lanbenex.susong.sz.R;

public class MoreFunActivity extends BaseActivity {
    private LinearLayout container;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_fun;
    }

    @Override
    protected void initData() {
        // Without a "pos" extra the first group is used; a pos outside the list makes get throw.
        int pos = getIntent().getIntExtra("pos", 0);
        GroupFunItemBean bean = NewMainFunData.getGroupFunList().get(pos);
        NewFunctionLayout funItemView = new NewFunctionLayout(context);
        funItemView.setBackgroundColor(Color.parseColor("#ffffff"));
        funItemView.setHasBottom(false);
        funItemView.setIconList(bean.getMoreList(), 4, false);
        // container is assigned in initView, so initView must run before this method.
        container.addView(funItemView);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(new MoreFunBackListener(this));

        TextView tv = findViewById(R.id.title);
        String title = getIntent().getStringExtra("title");
        // A missing or empty title leaves the header blank.
        tv.setText(TextUtils.isEmpty(title)?"":title);
        container = findViewById(R.id.ll_root);
    }
}
