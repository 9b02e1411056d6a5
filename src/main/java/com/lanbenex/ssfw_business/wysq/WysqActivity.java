/*
 * Shows the application menu: a page of five tiles, each opening the list screen for one kind of
 * application. initListener points every tile at this activity, and onClick picks the target
 * screen by the tapped view's id.
 */
package com.lanbenex.ssfw_business.wysq;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.common.core.util.ToastUtils;
import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;

import com.lanbenex.ssfw_business.wysq.cssq.activity.CsSqListActivity;
import com.lanbenex.ssfw_business.wysq.fssq.activity.FsSqListActivity;
import com.lanbenex.ssfw_business.wysq.gxyysq.activity.GxyySqListActivity;
import com.lanbenex.ssfw_business.wysq.hbsq.activity.HbSqListActivity;
import com.lanbenex.ssfw_business.wysq.sssq.activity.SsSqListActivity;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

public class WysqActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_wysq;
    }

    @Override
    protected void initView() {
        ToastUtils.setStatusBarMode(this, false);
        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new BackClickListener(this));
        ((TextView) findViewById(ViewIds.title)).setText("我要申请");
    }

    /**
     * Nothing to load; the menu is built entirely from the layout.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // All five tiles share this activity as their listener, so onClick must handle each of
        // these ids.
        findViewById(ViewIds.ll_wyss).setOnClickListener(this);
        findViewById(ViewIds.ll_wyfs).setOnClickListener(this);
        findViewById(ViewIds.ll_hbsq).setOnClickListener(this);
        findViewById(ViewIds.ll_cssq).setOnClickListener(this);
        findViewById(ViewIds.ll_gxyysq).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the five tiles registered in initListener reach this method, so one of the branches
        // always sets the target screen before startActivity.
        Intent intent = new Intent();
        if (v.getId() == ViewIds.ll_wyss) {
            intent.setClass(this.activity, SsSqListActivity.class);
        } else if (v.getId() == ViewIds.ll_wyfs) {
            intent.setClass(this.activity, FsSqListActivity.class);
        } else if (v.getId() == ViewIds.ll_hbsq) {
            intent.setClass(this.activity, HbSqListActivity.class);
        } else if (v.getId() == ViewIds.ll_cssq) {
            intent.setClass(this.activity, CsSqListActivity.class);
        } else if (v.getId() == ViewIds.ll_gxyysq) {
            intent.setClass(this.activity, GxyySqListActivity.class);
        }
        startActivity(intent);
    }
}
