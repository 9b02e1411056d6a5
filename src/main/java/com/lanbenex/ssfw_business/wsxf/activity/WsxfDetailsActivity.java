/*
 * Shows one entry from the 网上信访 list in detail. initView binds the header text views and the ajxx
 * and hfxx layouts. initData then reads the entry passed under the "data" extra and posts its lsh,
 * with cid and fydm, to the detail endpoint. The header fields come from that passed entry, while
 * the content text and both sections come from the WsxfDetailsResponse given to bindDetails.
 */
package com.lanbenex.ssfw_business.wsxf.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.core.common.net.HttpClient;
import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wsxf.bean.WsxfDetailsResponse;
import com.lanbenex.ssfw_business.wsxf.bean.WsxfListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WsxfDetailsActivity extends BaseActivity {
    private TextView lshView;
    private TextView statusView;
    private TextView applicantView;
    private TextView dateView;
    private TextView reasonView;
    private TextView contentView;

    private LinearLayout ajxxLayout;
    private LinearLayout hfxxLayout;
    /**
     * The list entry this screen was opened with. It is set in initData before loadDetails reads
     * its lsh, and bindDetails reuses it for the header.
     */
    private WsxfListResponse.XfxxBean xfxx;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_wsxf_details;
    }

    @Override
    protected void initView() {
        ImageView backView = findViewById(ViewIds.back);
        backView.setOnClickListener(new DetailsBackListener(this));

        TextView titleView = findViewById(ViewIds.title);
        titleView.setText("网上信访");

        lshView = findViewById(ViewIds.tv_top_lsh);
        statusView = findViewById(ViewIds.tv_top_xfzt);
        applicantView = findViewById(ViewIds.tv_sqr);
        dateView = findViewById(ViewIds.tv_sqrq);
        reasonView = findViewById(ViewIds.tv_xfsy);
        contentView = findViewById(ViewIds.tv_xfnr);

        ajxxLayout = findViewById(ViewIds.ll_ajxx);
        hfxxLayout = findViewById(ViewIds.ll_hfxx);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The launching Intent must carry a WsxfListResponse.XfxxBean under "data". If it is
        // missing, xfxx is null and loadDetails throws when it calls getLsh().
        xfxx = (WsxfListResponse.XfxxBean) getIntent().getSerializableExtra("data");
        loadDetails();
    }

    private void loadDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("cid", AppConfig.cid);
        map.put("fydm", AppConfig.fydm);
        map.put("lsh", xfxx.getLsh());

        // The reply goes to DetailsCallback, which is given this activity and loadingView. No view
        // is filled here, so the header stays empty until bindDetails runs.
        HttpClient.post(AppConfig.baseUrl + "/ssfw_app/app/wsxfcxmx",
                map,
                new DetailsCallback(this, loadingView));

    }

    /**
     * Expects data.getData() and its getXfxx() to be non-null. Only xfnr and the two lists come
     * from the response; every other header value comes from xfxx.
     */
    void bindDetails(WsxfDetailsResponse data) {
        lshView.setText(xfxx.getLsh());
        // "90" shows 回复 and "00" shows 登记; any other code, null included, shows 处理中, as on
        // the list screen.
        if ("90".equals(xfxx.getXfzt())) {
            statusView.setText("回复");
        } else if ("00".equals(xfxx.getXfzt())) {
            statusView.setText("登记");
        } else {
            statusView.setText("处理中");
        }
        applicantView.setText(xfxx.getXm());
        dateView.setText(xfxx.getSqrq());
        reasonView.setText(xfxx.getXfsy());
        contentView.setText(data.getData().getXfxx().getXfnr());

        // Both sections only append rows, so calling bindDetails again on the same screen would
        // duplicate them.
        showAjxx(data.getData().getAjxx());
        showHfxx(data.getData().getHfxx());
    }

    private void showAjxx(List<WsxfDetailsResponse.DataBean.AjxxBean> ajxx) {
        // A null or empty list hides the whole section rather than showing an empty header. Once
        // hidden, nothing in this class shows it again.
        if (ajxx == null || ajxx.size() <= 0) {
            ajxxLayout.setVisibility(View.GONE);
            return;
        }
        // Inflates one row per entry and adds them in list order. For example, two entries add two
        // rows below whatever the layout already holds.
        for (WsxfDetailsResponse.DataBean.AjxxBean ajxxBean : ajxx) {
            RelativeLayout item = (RelativeLayout) LayoutInflater.from(this).inflate(LayoutIds.layout_wsxf_ajxx, null);
            TextView ahView = item.findViewById(ViewIds.tv_ah);
            TextView jbfyView = item.findViewById(ViewIds.tv_jbfy);
            ahView.setText(ajxxBean.getAh());
            jbfyView.setText(ajxxBean.getJbfy());
            ajxxLayout.addView(item);
        }
    }

    private void showHfxx(List<WsxfDetailsResponse.DataBean.HfxxBean> hfxx) {
        if (hfxx == null || hfxx.size() <= 0) {
            hfxxLayout.setVisibility(View.GONE);
            return;
        }
        for (WsxfDetailsResponse.DataBean.HfxxBean hfxxBean : hfxx) {
            RelativeLayout item = (RelativeLayout) LayoutInflater.from(this).inflate(LayoutIds.layout_wsxf_hfxx, null);
            TextView hfrqView = item.findViewById(ViewIds.tv_hfrq);
            TextView hfnrView = item.findViewById(ViewIds.tv_hfnr);
            hfrqView.setText(hfxxBean.getClrq());
            hfnrView.setText(hfxxBean.getHfnr());
            hfxxLayout.addView(item);
        }
    }
}
