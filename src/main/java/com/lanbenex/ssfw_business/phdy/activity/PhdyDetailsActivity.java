/*
 * Shows one post-judgment Q&A record. initData reads the list row passed in the "data" extra, and
 * loadDetails posts that row's lsh and xh as a form map to the details endpoint. The reply goes to
 * a DetailCallback that holds this activity and the loading dialog. showDetails fills the text
 * views from a response, so initView must have bound them before it runs.
 */
package com.lanbenex.ssfw_business.phdy.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import lib.core.common.net.HttpClient;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.phdy.bean.PhdyDetailsResponse;
import com.lanbenex.ssfw_business.phdy.bean.PhdyListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 判后答疑详情页
 */
public class PhdyDetailsActivity extends BaseActivity{
    private TextView tvAh,tvZt,tvSqr,tvSqrq,tvSqnr,tvHfnr,tvHfrq,tvHfr;
    private LinearLayout llHfxx;
    /**
     * List row handed over by the list screen. Its lsh and xh key the request, and its dfnr alone
     * decides whether the reply block is shown.
     */
    private PhdyListResponse.DataBeanX.DataBean dataBean;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_phdy_details;
    }

    @Override
    protected void initData() {
       // If the "data" extra is missing, dataBean is null and loadDetails throws a
       // NullPointerException at getLsh().
       dataBean=(PhdyListResponse.DataBeanX.DataBean)getIntent().getSerializableExtra("data");
        loadDetails();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        ImageView back = (ImageView) findViewById(ViewIds.back);
        back.setOnClickListener(new DetailBackListener(this));
        TextView title = (TextView) findViewById(ViewIds.title);
        title.setText("判后答疑");

        tvAh = (TextView) findViewById(ViewIds.tv_top_ah);
        tvZt = (TextView) findViewById(ViewIds.tv_top_zt);
        tvSqr = (TextView) findViewById(ViewIds.tv_sqr);
        tvSqrq = (TextView) findViewById(ViewIds.tv_sqrq);
        tvSqnr = (TextView) findViewById(ViewIds.tv_sqnr);
        tvHfnr = (TextView) findViewById(ViewIds.tv_hfnr);
        tvHfrq = (TextView) findViewById(ViewIds.tv_hfrq);
        tvHfr = (TextView) findViewById(ViewIds.tv_hfr);

        llHfxx=(LinearLayout)findViewById(ViewIds.ll_hfxx);
    }

    final void showDetails(PhdyDetailsResponse response){
        tvAh.setText(response.getData().getAh());
        tvZt.setText(response.getData().getZt());
        tvSqr.setText(response.getData().getSqrmc());
        tvSqrq.setText(response.getData().getSqrq());
        tvSqnr.setText(response.getData().getSqnr());
        // Visibility is decided by the list row's dfnr, while the reply person, date and text come
        // from the response. When the row's dfnr is empty, the reply views keep whatever text they
        // had.
        if(TextUtils.isEmpty(dataBean.getDfnr())){
            llHfxx.setVisibility(View.GONE);
        }else{
            llHfxx.setVisibility(View.VISIBLE);
            tvHfr.setText(response.getData().getDfr());
            tvHfrq.setText(response.getData().getDfrq());
            tvHfnr.setText(response.getData().getDfnr());
        }
    }

    private void loadDetails() {
        Map<String,String> map=new HashMap<>();
        map.put("lsh",dataBean.getLsh());
        map.put("xh",dataBean.getXh());
        // The form map carries the two key fields. The callback receives this activity and the
        // loading dialog to handle the reply.
        HttpClient.post(AppConfig.apiUrl+ "/phdy/getPhdyByLshAndXh",map, new DetailCallback(this, loadingDialog));
    }
}
