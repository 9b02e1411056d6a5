/*
 * Shows one entry's details. initData takes the list item passed under the "data" extra, then
 * loadDetails posts cid, the court code and that item's xslsh and xh to the zxxsxq endpoint.
 * fillDetails writes the case number and serial number from the list item and the source and
 * content from the response, then builds one row per processing entry. Views are looked up in
 * initView, so it must have run before fillDetails, and caseData must be set before either
 * loadDetails or fillDetails runs.
 */
package com.lanbenex.ssfw_business.xsjb.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.xsjb.bean.XsjbDetailsResponse;
import com.lanbenex.ssfw_business.xsjb.bean.XsjbListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XsjbDetailActivity extends BaseActivity {

    private TextView ahText;//案号

    private TextView xslshText;//线索流水号

    private TextView sourceText;//线索来源

    private TextView contentText;//内容

    private LinearLayout clxxContainer;//处理信息


    /**
     * The item handed over by the list screen; it supplies the case number and serial number shown
     * here and the keys for the detail request.
     */
    private XsjbListResponse.DataBean caseData;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_xsjb_details;
    }

    @Override
    protected void initData() {
        // The cast must match what the sender stored: XsjbListActivity puts an
        // XsjbListResponse.DataBean under this same "data" key.
        caseData = (XsjbListResponse.DataBean) getIntent().getSerializableExtra("data");
        loadDetails();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        ImageView back = (ImageView) findViewById(ViewIds.back);
        back.setOnClickListener(new DetailBackListener(this));
        TextView title = (TextView) findViewById(ViewIds.title);
        title.setText("线索详情");

        ahText = (TextView) findViewById(ViewIds.tv_ah);
        xslshText = (TextView) findViewById(ViewIds.tv_xslsh);
        sourceText = (TextView) findViewById(ViewIds.tv_xsly);
        contentText = (TextView) findViewById(ViewIds.tv_nr);
        clxxContainer = (LinearLayout) findViewById(ViewIds.ll_clxx);
    }

    /**
     * Case number and serial number come from the list item, not the response, so they show
     * whatever the list screen held.
     */
    void fillDetails(XsjbDetailsResponse response) {
        ahText.setText(caseData.getAh());
        xslshText.setText(caseData.getXslsh());
        sourceText.setText(response.getXsly());
        contentText.setText(response.getTgnr());

        addClxxItems(response.getClxx());
    }

    private void addClxxItems(List<XsjbDetailsResponse.ClxxBean> list) {
        // Null and empty lists both hide the whole section rather than leaving an empty block.
        if (list == null || list.size() <= 0) {
            clxxContainer.setVisibility(View.GONE);
        } else {
            for (XsjbDetailsResponse.ClxxBean clxxBean : list) {
                // Each row is inflated without a parent and then appended; rows are only added and
                // never cleared, so every call adds to the rows already there.
                LinearLayout item = (LinearLayout) LayoutInflater.from(this).inflate(LayoutIds.layout_xsjb_clxx, null);
                TextView xsbhText = (TextView) item.findViewById(ViewIds.tv_xsbh);
                TextView xsztText = (TextView) item.findViewById(ViewIds.tv_xszt);
                TextView gxzt = (TextView) item.findViewById(ViewIds.tv_gxzt);
                TextView hfnr = (TextView) item.findViewById(ViewIds.tv_hfnr);
                TextView clrText = (TextView) item.findViewById(ViewIds.tv_clrxm);
                TextView clrqText = (TextView) item.findViewById(ViewIds.tv_clrq);
                xsbhText.setText(clxxBean.getXsbh());
                xsztText.setText(clxxBean.getXszt());
                // The gxzt view is filled from getGxxxzt.
                gxzt.setText(clxxBean.getGxxxzt());
                hfnr.setText(clxxBean.getHfnr());
                clrText.setText(clxxBean.getClrxm());
                clrqText.setText(clxxBean.getClrq());

                clxxContainer.addView(item);
            }
        }
    }

    private void loadDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.courtCode);
        // Both lookup keys come from the list item: xslsh as-is and xsxh from getXh.
        params.put("xslsh", caseData.getXslsh());
        params.put("xsxh", caseData.getXh());
        // showLoading is passed through to the callback along with this activity.
        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/zxxsxq", params, new DetailResponseCallback(this, showLoading));
    }
}
