/*
 * Shows one judicial aid application read-only. The list screen passes the chosen entry as the
 * serializable "data" extra. initView binds the fields and draws two empty material sections.
 * initData then reads the entry, sets the heading, hides the rows that do not fit its jzlx value
 * and posts a detail request handled by DetailsResponseCallback with the loading dialog.
 * downloadFiles fetches attached files one at a time by their comma-separated numbers, and gives
 * each download a DownloadCallback holding its type and local path.
 */
package com.lanbenex.ssfw_business.fk.sfjz.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import com.lanbenex.ssfw_business.fk.FkUtil;
import lib.core.common.net.HttpClient;
import lib.common.base.util.FileDownloader;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.fk.sfjz.bean.SfjzListBean;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.MaterialSelectView;
import com.lanbenex.ssfw_commonlib.ui.SingleInputView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SfjzDetailsActivity extends BaseActivity {

    SingleInputView ahInput;
    SingleInputView sjzrInput;
    SingleInputView hjjeInput;
    SingleInputView jjjeInput;
    SingleInputView hjrqInput;
    SingleInputView ssylyInput;
    SingleInputView jzyyInput;
    SingleInputView jzajlxInput;
    SingleInputView jzdxInput;
    SingleInputView sqsjInput;
    private LinearLayout clContainer;

    private UserInfo userInfo;

    private TextView topNameView;

    /**
     * Keyed by section title; each list is what that section's MaterialSelectView is given.
     * picNames keeps the drawing order, because a HashMap keeps none.
     */
    Map<String, List<String>> picMap = new HashMap<>();
    private List<String> picNames = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_sfjz_details;
    }

    @Override
    protected void initData() {

        // The cast result is null when the activity is opened without a "data" extra, and then
        // nothing is loaded.
        SfjzListBean.DsrtfsqlistBean data = (SfjzListBean.DsrtfsqlistBean) getIntent().getSerializableExtra("data");

        if (data == null) {
            return;
        }

        if (TextUtils.isEmpty(data.getJzlx())) {
            return;
        }

        // Only the three jzlx values 缓交, 减交 and 免交 go on; any other value returns before userInfo
        // is set or any request is sent. Example: 减交 hides hjjeInput and hjrqInput but keeps
        // jjjeInput visible, while 免交 hides all three.
        if (data.getJzlx().equals("缓交")) {
            topNameView.setText("诉讼费缓交");
            jjjeInput.setVisibility(View.GONE);
        } else if (data.getJzlx().equals("减交")) {
            topNameView.setText("诉讼费减交");
            hjjeInput.setVisibility(View.GONE);
            hjrqInput.setVisibility(View.GONE);
        } else if (data.getJzlx().equals("免交")) {
            topNameView.setText("诉讼费免交");
            jjjeInput.setVisibility(View.GONE);
            hjjeInput.setVisibility(View.GONE);
            hjrqInput.setVisibility(View.GONE);
        } else {
            return;
        }

        // userInfo is first assigned here, so downloadFiles, which reads it, may only run after
        // initData has passed the checks above.
        userInfo = new UserInfo(context);
        Map<String, Object> params = new HashMap<>();
        params.put("sfzhm", userInfo.getIdCardNumber());
        params.put("fydm", data.getFydm());
        params.put("ahdm", data.getAhdm());
        params.put("sqid", data.getSqid());
        // The same params map is serialized to JSON and handed to FkUtil.setHeaderData just before
        // the post, so the header data matches this request's body.
        String jsonString = new JSONObject(params).toJSONString();
        FkUtil.setHeaderData(jsonString);
        HttpClient.post(AppConfig.baseUrl + "/api/v1/dsrsq/sfjz/getsfjzsq.do",
                params, new DetailsResponseCallback(SfjzDetailsActivity.this, loadingDialog));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        ImageView backView = (ImageView) findViewById(ViewIds.back);
        backView.setOnClickListener(new DetailsBackClickListener(this));

        TextView titleTv = (TextView) findViewById(ViewIds.title);
        titleTv.setText("司法救助详情");

        // initData writes to these views and to topNameView, so they must be bound here before
        // initData runs.
        ahInput = (SingleInputView) findViewById(ViewIds.input_ah);
        sjzrInput = (SingleInputView) findViewById(ViewIds.input_sjzr);
        hjjeInput = (SingleInputView) findViewById(ViewIds.input_hjje);
        jjjeInput = (SingleInputView) findViewById(ViewIds.input_jjje);
        hjrqInput = (SingleInputView) findViewById(ViewIds.input_hjrq);
        ssylyInput = (SingleInputView) findViewById(ViewIds.input_ssyly);
        jzyyInput = (SingleInputView) findViewById(ViewIds.input_jzyy);
        jzajlxInput = (SingleInputView) findViewById(ViewIds.input_jzajlx);
        jzdxInput = (SingleInputView) findViewById(ViewIds.input_jzdx);
        sqsjInput = (SingleInputView) findViewById(ViewIds.input_sqsj);
        clContainer = (LinearLayout) findViewById(ViewIds.ll_cl_root);

        topNameView = (TextView) findViewById(ViewIds.tv_top_name);


        // Both sections start with empty lists, and the order of the picNames.add calls decides
        // the order in which showPicViews draws them.
        List<String> sq = new ArrayList<>();
        picMap.put("申请书", sq);
        picNames.add("申请书");
        List<String> zmcl = new ArrayList<>();
        picMap.put("证明材料", zmcl);
        picNames.add("证明材料");

        showPicViews();
    }

    /**
     * 下载多个文件
     */
    final void downloadFiles(String jzxhs, String fydm, String ahdm, String dsrxh, final String type) {
        if (TextUtils.isEmpty(jzxhs)) {
            return;
        }

        List<String> jzxhList = new ArrayList<>();
        // Each number gets its own download. "12,34" gives two downloads with jzxh "12" and "34",
        // and "12" gives one. String.split drops trailing empty pieces, so "12," also gives a
        // single download.
        if (jzxhs.contains(",")) {
            jzxhList.addAll(Arrays.asList(jzxhs.split(",")));
        } else {
            jzxhList.add(jzxhs);
        }

        for (String jzxh : jzxhList) {
            Map<String, Object> params = new HashMap<>();
            params.put("sfzhm", userInfo.getIdCardNumber());
            // sqid is sent empty here; the file is selected by fydm, ahdm, dsrxh, jzxh and wjlx.
            params.put("sqid", "");
            params.put("fydm", fydm);
            params.put("ahdm", ahdm);
            params.put("dsrxh", dsrxh);
            params.put("jzxh", jzxh);
            params.put("wjlx", type);
            String jsonString = new JSONObject(params).toJSONString();
            // The saved name joins fydm, ahdm, jzxh and type before ".png", so each number and
            // type pair gets its own file name, and asking again for the same pair reuses that
            // name.
            FileDownloader fileDownloader = new FileDownloader(context, AppConfig.baseUrl + "/api/v1/dsrsq/downloadwj.do", fydm + ahdm + jzxh + type + ".png", false);
            // Header data is set on every pass, after the downloader is built and before start, so
            // each download begins with its own JSON; the next pass then overwrites it.
            FkUtil.setHeaderData(jsonString);
            fileDownloader.setSaveDir("tdh/temp");
            // The callback receives the type and the path of the file this particular downloader
            // writes.
            fileDownloader.setCallback(new DownloadCallback(this, type, fileDownloader.getFile().getPath()));
            fileDownloader.start(jsonString);
        }
    }

    final void showPicViews() {
        // Old views are cleared first, so calling this again redraws every section instead of
        // appending duplicates.
        clContainer.removeAllViews();
        for (String name : picNames) {
            MaterialSelectView picView = new MaterialSelectView(this, name, picMap, false);
            List<String> pics = picMap.get(name);
            picView.setPicList(pics);
            clContainer.addView(picView);
        }
    }

}
