/*
 * Lists the user's refund applications in a paged list built on BaseListActivity, and opens the
 * detail screen for a tapped row. loadData posts the page request, and ListLoadCallback receives
 * it together with the refresh flag. getView binds each row through a recycled ViewHolder. Every
 * request first stores its params' JSON in FkUtil, which onDestroy clears when the list closes.
 */
package com.lanbenex.ssfw_business.fk.tfsq.activity;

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
import com.lanbenex.ssfw_business.fk.tfsq.bean.TfSqListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

import java.util.HashMap;
import java.util.Map;

public class TfSqListActivity extends BaseListActivity<TfSqListResponse.DsrtfsqlistBean>{
    @Override
    protected String getTitleText() {
        // The right button is added as a side effect of supplying the title, so each call to
        // getTitleText adds another button.
        addRightButton("退费申请", new ApplyClickListener(this));
        String titleText = getIntent().getStringExtra("title");
        // isEmpty covers both a missing extra (null) and an empty one, so either case falls back
        // to the default title.
        if (TextUtils.isEmpty(titleText)) {
            titleText = "诉讼费退费";
        }
        return titleText;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the cached request content when the list closes. Screens opened from here cache
        // through the same FkUtil.
        FkUtil.cleanHeaderData();
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View result;
        // A null convertView means a fresh row: it is inflated with attachToRoot false so the list
        // attaches it itself, and its three TextViews are looked up once and kept in the tag. A
        // recycled row reuses that holder and skips the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            result = LayoutInflater.from(context).inflate(LayoutIds.item_tfsq, parent,false);
            holder.statusView = (TextView) result.findViewById(ViewIds.tv_zt);
            holder.caseNoView = (TextView) result.findViewById(ViewIds.tv_ah);
            holder.applyDateView = (TextView) result.findViewById(ViewIds.tv_sqrq);
            result.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
            result = convertView;
        }

        // Every call rebinds all three texts from dataList, so a recycled row never shows the
        // values of the position it held before.
        holder.statusView.setText(dataList.get(position).getSqzt());
        holder.caseNoView.setText(dataList.get(position).getAh());
        holder.applyDateView.setText(dataList.get(position).getSqsj());
        return result;
    }

    @Override
    protected void onItemClick(AdapterView<?> adapterView, View view, int position, long id, TfSqListResponse.DsrtfsqlistBean data) {
        // super runs first so the base click handling still happens. The row then goes out as a
        // Serializable extra under "data", the key TfSqDetailsActivity reads.
        super.onItemClick(adapterView, view, position, id, data);
        Intent intent = new Intent(context, TfSqDetailsActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);

    }

    @Override
    protected View getHeaderView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(LayoutIds.layout_tfsq_top, parent,false);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        UserInfo userInfo = new UserInfo(context);
        Map<String, Object> params = new HashMap<>();
        params.put("sfzhm", userInfo.getIdCard());
        params.put("sqlx", "DSRTF");
        params.put("sqzt", "");
        // The page size is sent as the text "20", and curpage is the current pageIndex as text, so
        // pageIndex 3 sends "3".
        params.put("pagenum", "20");
        params.put("curpage", String.valueOf(pageIndex));
        // The header is the JSON of the complete params map, built just before the post so the two
        // match.
        FkUtil.setHeaderData(new JSONObject(params).toJSONString());

        // isRefresh is handed to the callback, which receives the reply for this page.
        HttpClient.post(AppConfig.BASE_URL + "/api/v1/dsrsq/dsrtflist.do", params, new ListLoadCallback(this, isRefresh));
    }

    static class ViewHolder{
        TextView statusView;
        TextView caseNoView;
        TextView applyDateView;

    }
}
