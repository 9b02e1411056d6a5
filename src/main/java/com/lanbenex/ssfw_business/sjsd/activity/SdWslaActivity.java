/*
 * Shows the handed-over cases by AH in a list built in code, and on one tap sends a zzdy_lqjk
 * request for every case at once. Replies are counted down in left, and failed notes whether any
 * request failed. When the last reply arrives, the screen closes with RESULT_OK if none failed;
 * otherwise the button comes back for another try.
 */
package com.lanbenex.ssfw_business.sjsd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.sjsd.bean.SjsdListResponse;
import com.lanbenex.ssfw_business.sjsd.bean.SjsdQswsRequest;
import com.lanbenex.ssfw_commonlib.util.Base64Helper;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;
import lib.core.common.util.UserInfo;

/**
 * Signing all the cases handed over ("list"), when the user takes the paper documents by mail:
 * the cases are listed, and "签收全部" signs each (zzdy_lqjk, without a signature picture), then
 * the screen closes with RESULT_OK.
 */
public class SdWslaActivity extends Activity {

    /**
     * Taken from the "list" extra. It is never null after onCreate, because a missing extra
     * becomes an empty list.
     */
    List<SjsdListResponse.AJLIST> cases;
    int left;
    boolean failed;
    /**
     * The tapped button, kept so the last callback can enable it again.
     */
    View button;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cases = (List<SjsdListResponse.AJLIST>) getIntent().getSerializableExtra("list");
        if (cases == null) {
            cases = new ArrayList<>();
        }
        List<String> names = new ArrayList<>();
        for (SjsdListResponse.AJLIST c : cases) {
            names.add(c.getAH());
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Height 0 with weight 1 lets the list fill all the space above the button.
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button signAll = new Button(this);
        signAll.setText("签收全部");
        signAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once, so further taps cannot start a second round while replies are
                // pending.
                v.setEnabled(false);
                button = v;
                signAll();
            }
        });
        layout.addView(signAll);
        setContentView(layout);
    }

    void signAll() {
        UserInfo userInfo = new UserInfo(this);
        // Reset for each round, so a retry counts down from the full list size again. A retry
        // resends every case, including those that succeeded before.
        left = cases.size();
        failed = false;
        for (SjsdListResponse.AJLIST c : cases) {
            SjsdQswsRequest request = new SjsdQswsRequest();
            request.setFydm(AppConfig.courtCode);
            request.setJkid("zzdy_lqjk");
            request.setSign(AppConfig.sign);
            request.setSysid(AppConfig.sysId);
            request.setVersion("");
            SjsdQswsRequest.Data data = new SjsdQswsRequest.Data();
            data.setFYDM(AppConfig.courtCode);
            data.setZXRWID(c.getZXRWID());
            data.setLQRXM(userInfo.getName());
            data.setLQRZJHM(userInfo.getIdNumber());
            request.setData(data);
            // Requests go out without waiting for each other, so replies may come back in any
            // order. The body is the Base64 of the request JSON wrapped in braces.
            HttpClient.post(AppConfig.serverUrl + AppConfig.apiPath + "zzdy_lqjk",
                    "{" + Base64Helper.encode(JSON.toJSONString(request)) + "}", new HttpClient.Callback() {
                        @Override
                        public void onSuccess(String responseBodyString) {
                            // Example with three cases where the second reply fails: left goes
                            // from 3 to 2, then to 1 with failed set, then to 0 here, so the
                            // button is enabled again instead of the screen finishing.
                            if (--left == 0) {
                                if (failed) {
                                    button.setEnabled(true);
                                    return;
                                }
                                ToastUtils.show("签收完成");
                                setResult(RESULT_OK);
                                finish();
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            ToastUtils.show(AppConfig.QIANSHOU_FAIL);
                            failed = true;
                            if (--left == 0) {
                                button.setEnabled(true);
                            }
                        }
                    });
        }
    }
}
