/*
 * Shows one court session's details. initView binds the back button, the title and five text
 * views, and initData starts loadDetail. loadDetail posts the app-wide cid and fydm, together with
 * the lsh and xh extras of the launching intent, to the ftsyXq endpoint. The reply goes to a
 * DetailResponseCallback built from this activity and its loadingDialog.
 */
package com.lanbenex.ssfw_business.wdsx.activity;

import android.text.TextUtils;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 开庭事项详情
 */
public class WdsxKtsxXqActivity extends BaseActivity {

    TextView caseNoView;
    TextView courtView;
    TextView courtroomView;
    TextView openTimeView;
    TextView endTimeView;


    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_ktsx_details;
    }

    @Override
    protected void initView() {
        findViewById(ViewIds.back).setOnClickListener(new BackClickListener(this));
        TextView titleView = findViewById(ViewIds.title);
        String title = getIntent().getStringExtra("title");
        // TextUtils.isEmpty is true for both null and "", so a missing or blank title extra falls
        // back to the default heading.
        titleView.setText(TextUtils.isEmpty(title) ? "开庭信息" : title);
        caseNoView = findViewById(ViewIds.tv_ah);
        courtView = findViewById(ViewIds.tv_slfy);
        courtroomView = findViewById(ViewIds.tv_slft);
        openTimeView = findViewById(ViewIds.tv_ktsj);
        endTimeView = findViewById(ViewIds.tv_jssj);
    }

    @Override
    protected void initEvent() {
        
    }

    @Override
    protected void initData() {
        loadDetail();
    }

    private void loadDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        // A missing extra yields null here, and that null is still put into the map alongside the
        // other parameters.
        params.put("lsh", getIntent().getStringExtra("lsh"));
        params.put("xh", getIntent().getStringExtra("xh"));
        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/ftsyXq",
                params, new DetailResponseCallback(this, this.loadingDialog));
    }
}
