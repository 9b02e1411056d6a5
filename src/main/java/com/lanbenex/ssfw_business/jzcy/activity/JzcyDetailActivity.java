/*
 * Shows the details of one case-file review application. initData reads the list item passed under
 * the "data" extra, then loadDetails posts its lsh and xh to the wsyjxq endpoint. showDetails
 * fills the header from that list item and the body from the response's sqxx section. It then
 * inflates one row per attachment, and each row's download icon posts the attachment's clid to
 * wjxz. The view fields bound in initView must be set before showDetails writes to them.
 */
package com.lanbenex.ssfw_business.jzcy.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.common.net.HttpClient;
import lib.shared.res.R;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.jzcy.bean.JzcyDetailsResponse;
import com.lanbenex.ssfw_business.jzcy.bean.JzcyListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JzcyDetailActivity extends BaseActivity{
    private TextView tv_top_ah;//顶部的案号

    private TextView tv_top_zt;//顶部的状态

    private TextView tv_sqr;//申请人

    private TextView tv_sqrq;//申请日期

    private TextView tv_nr;//申请内容

    private TextView tv_scr;//审查人

    private TextView tv_scrq;//审查日期

    private TextView tv_scyj;//审查意见

    /**
     * Review-result block holding reviewer, review date and opinion; showDetails hides it when the
     * response has no review date.
     */
    private LinearLayout ll_scjg;

    /**
     * Container for the inflated attachment rows; it is hidden when the attachment list is null or
     * empty.
     */
    private LinearLayout ll_jzcl;

    /**
     * List item from the list screen; it supplies the lsh/xh request keys and the header's case
     * number and status, so it must be set before loadDetails runs.
     */
    private JzcyListResponse.DataBean data;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_jzcy_details;
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void initView() {
        ImageView iv_back = findViewById(R.id.back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tv_title = findViewById(R.id.title);
        tv_title.setText("卷宗查阅");

        tv_top_ah = findViewById(R.id.tv_top_ah);
        tv_top_zt = findViewById(R.id.tv_top_zt);
        tv_sqr = findViewById(R.id.tv_sqr);
        tv_sqrq = findViewById(R.id.tv_sqrq);
        tv_nr = findViewById(R.id.tv_nr);
        tv_scr = findViewById(R.id.tv_scr);
        tv_scrq = findViewById(R.id.tv_scrq);
        tv_scyj = findViewById(R.id.tv_scyj);

        ll_scjg = findViewById(R.id.ll_scjg);
        ll_jzcl = findViewById(R.id.ll_jzcl);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The launching Intent must carry this extra, because loadDetails dereferences data
        // straight away.
        data = (JzcyListResponse.DataBean) intent.getSerializableExtra("data");

        loadDetails();
    }

    private void loadDetails(){
        Map<String,String> map = new HashMap<>();
        map.put("cid", AppConfig.cid);
        map.put("fydm",AppConfig.fydm);
        // lsh and xh of the list item together identify which application's details are requested.
        map.put("lsh",data.getLsh());
        map.put("xh",data.getXh());
        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/wsyjxq",map,new DetailCallback(JzcyDetailActivity.this,loadingDialog));
    }

    /**
     * Header values come from the list item, while applicant, date, content and review fields come
     * from json.getSqxx(), which is dereferenced without a null check.
     */
    void showDetails(JzcyDetailsResponse json){
        tv_top_ah.setText(data.getAh());
        String zt;
        String ztValue = data.getZt();
        // Status mapping: "2" shows 同意 (agree), "3" shows 不同意 (disagree), and any other value,
        // null included, falls back to 申请 (applied).
        if("2".equals(ztValue)){
            zt = "同意";
        }else if("3".equals(ztValue)){
            zt = "不同意";
        }else {
            zt = "申请";
        }
        tv_top_zt.setText(zt);
        tv_sqr.setText(json.getSqxx().getSqrmc());
        tv_sqrq.setText(json.getSqxx().getSqrq());
        tv_nr.setText(json.getSqxx().getSqnr());

        // The review date alone decides visibility, so a null or empty scrq hides the reviewer and
        // opinion even if those fields hold text.
        if(TextUtils.isEmpty(json.getSqxx().getScrq())){
            ll_scjg.setVisibility(View.GONE);
        }else{
            ll_scjg.setVisibility(View.VISIBLE);
            tv_scr.setText(json.getSqxx().getScr());
            tv_scrq.setText(json.getSqxx().getScrq());
            tv_scyj.setText(json.getSqxx().getScyy());
        }
        addAttachments(json.getClxx());
    }

    private void addAttachments(List<JzcyDetailsResponse.ClxxBean> list){
        // An empty or null list hides the container instead of leaving a blank area. ll_jzcl is
        // never cleared here, so each call appends to any rows already present.
        if(list != null && list.size() > 0){
            for (JzcyDetailsResponse.ClxxBean item: list){
                // Inflating with a null parent means layout_width/height on the row's root are not
                // applied when the row is added.
                LinearLayout ll = (LinearLayout) LayoutInflater.from(JzcyDetailActivity.this).inflate(R.layout.layout_jzcy_clxx,null);
                TextView tv_wsmc = ll.findViewById(R.id.tv_wsmc);
                TextView tv_scrq = ll.findViewById(R.id.tv_scrq);
                ImageView iv_download = ll.findViewById(R.id.iv_download);
                tv_wsmc.setText(item.getBt());
                tv_scrq.setText(item.getScrq());
                iv_download.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        // item is captured per loop pass, so each icon downloads its own row's
                        // attachment.
                        downloadAttachment(item);
                    }
                });
                ll_jzcl.addView(ll);
            }
        }else{
            ll_jzcl.setVisibility(View.GONE);
        }
    }

    /**
     * 下载附件
     */
    private void downloadAttachment(JzcyDetailsResponse.ClxxBean data){
        Map<String,String> map = new HashMap<>();
        map.put("cid",AppConfig.cid);
        map.put("fydm",AppConfig.fydm);
        map.put("clid",data.getClid());
        // The dialog is shown before the request starts; DownloadCallback is handed both the same
        // dialog and the attachment bean.
        loadingDialog.show("下载中...");
        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/wjxz",map,new DownloadCallback(JzcyDetailActivity.this,loadingDialog,data));
    }

}
