/*
 * Paged list of the current user's applications of sqlx "DSRSFJZ", driven by BaseListActivity.
 * loadData posts one page request and hands the result to ListResponseCallback with the refresh
 * flag. getView binds each row from dataList, and tapping a row opens SfjzDetailsActivity with
 * that entry as the "data" extra. Header data set before each request is cleaned up in onDestroy.
 */
package com.lanbenex.ssfw_business.fk.sfjz.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import com.lanbenex.ssfw_business.fk.FkUtil;
import lib.core.common.net.HttpClient;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.fk.sfjz.bean.SfjzListBean;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import java.util.HashMap;
import java.util.Map;

public class SfjzListActivity extends BaseListActivity<SfjzListBean.DsrtfsqlistBean> {

    SelectDialog topView;

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled. A row is inflated and its four TextViews cached in a ViewHolder tag
        // only when convertView is null; a reused row just reads the tag back.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(LayoutIds.item_sfjz, parent, false);
            viewHolder.statusView = (TextView) convertView.findViewById(ViewIds.tv_zt);
            viewHolder.caseNoView = (TextView) convertView.findViewById(ViewIds.tv_ah);
            viewHolder.typeView = (TextView) convertView.findViewById(ViewIds.tv_lx);
            viewHolder.applyDateView = (TextView) convertView.findViewById(ViewIds.tv_sqrq);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // All four fields are set on every call, because a recycled row still shows the previous
        // entry's text until it is overwritten.
        viewHolder.statusView.setText(dataList.get(position).getSqzt());
        viewHolder.caseNoView.setText(dataList.get(position).getAh());
        viewHolder.typeView.setText(dataList.get(position).getJzlx());
        viewHolder.applyDateView.setText(dataList.get(position).getSqsj());

        return convertView;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id, SfjzListBean.DsrtfsqlistBean shenqingrenVOListData) {
        super.onItemClick(parent, view, position, id, shenqingrenVOListData);
        Intent intent = new Intent(context, SfjzDetailsActivity.class);
        // The key "data" must match what SfjzDetailsActivity reads with getSerializableExtra,
        // which casts the value back to DsrtfsqlistBean.
        intent.putExtra("data", shenqingrenVOListData);
        startActivity(intent);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        UserInfo userInfo = new UserInfo(context);
        Map<String, Object> params = new HashMap<>();
        params.put("sfzhm", userInfo.getIdCardNumber());
        params.put("sqlx", "DSRSFJZ");
        params.put("sqzt", "");
        // The page size is fixed at 20, and curpage follows the base class's pageIndex counter.
        params.put("pagenum", "20");
        params.put("curpage", String.valueOf(pageIndex));
        String jsonString = new JSONObject(params).toJSONString();
        // setHeaderData receives the JSON of exactly the params posted next, so building the
        // params and the header must stay together and in this order.
        FkUtil.setHeaderData(jsonString);

        HttpClient.post(AppConfig.baseUrl + "/api/v1/dsrsq/dsrtflist.do",
                params, new ListResponseCallback(SfjzListActivity.this, isRefresh));
    }

    @Override
    protected View getHeaderView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(LayoutIds.layout_sfjz_top, parent, false);
    }

    @Override
    protected String getTitleText() {
        // The right button is added here as a side effect of supplying the title, with a
        // ListRefreshListener bound to this activity.
        addRightButton("司法救助申请", new ListRefreshListener(SfjzListActivity.this));
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default heading.
        if (TextUtils.isEmpty(title)) {
            title = "司法救助";
        }
        return title;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // FkUtil.cleanHeaderData is called once the screen is destroyed, after the superclass
        // teardown has run.
        FkUtil.cleanHeaderData();
    }

    /**
     * Static, so it holds no reference to the activity; one instance is cached on each inflated
     * row.
     */
    static class ViewHolder {
        TextView statusView;
        TextView caseNoView;
        TextView typeView;
        TextView applyDateView;
    }
}
