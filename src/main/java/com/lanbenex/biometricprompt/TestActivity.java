/*
 * Minimal activity that shows the activity_test layout and, during data setup, reads the "zhiwen"
 * entry through a new UserInfo without keeping the result.
 */
package com.lanbenex.biometricprompt;

import lib.core.common.util.UserInfo;

import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

public class TestActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initData() {


        new UserInfo(context).get("zhiwen");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
