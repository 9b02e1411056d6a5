/*
 * Shows a paged list of announcements fetched from the gateway and opens a detail screen for a
 * tapped row. The base list class drives it: it calls loadData with its current pageIndex, the
 * callback fills dataList, and getView binds each row from dataList. A tap passes the row's id to
 * SdggXqActivity under the extra key "ggid".
 */
package com.lanbenex.ssfw_business.sdgg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.sdgg.bean.SdggListRequest;
import com.lanbenex.ssfw_business.sdgg.bean.SdggListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

public class SdggListActivity extends BaseListActivity<SdggListResponse.DataBeanX.DataBean> {
    @Override
    protected String getLoadTiming() {
        return "onCreate";
    }

    @Override
    protected String getTitleText() {
        // The caller may pass a title extra; when it is null or empty, the fixed default heading
        // is used instead.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            return "送达公告";
        } else {
            return title;
        }
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        // Row views are recycled. A new row is inflated and its child views are cached in a
        // ViewHolder stored as the view's tag, while a reused convertView just reads that holder
        // back, which avoids a findViewById per field on every scroll.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);

            view = inflater.inflate(LayoutIds.item_sdgg, null);
            viewHolder.titleText = view.findViewById(ViewIds.tv_bt);
            viewHolder.caseNumberText = view.findViewById(ViewIds.tv_ah);
            viewHolder.courtText = view.findViewById(ViewIds.tv_fymc);
            viewHolder.defendantText = view.findViewById(ViewIds.tv_ssdr);
            viewHolder.dateText = view.findViewById(ViewIds.tv_fbrq);
            viewHolder.topLayout = view.findViewById(ViewIds.top);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // Every field is rebound on each call because a recycled view still shows the previous
        // row's text.
        viewHolder.titleText.setText(dataList.get(position).getGgbt());
        viewHolder.caseNumberText.setText(dataList.get(position).getAh());
        viewHolder.courtText.setText(dataList.get(position).getFymc());
        viewHolder.defendantText.setText(dataList.get(position).getMc());
        viewHolder.dateText.setText(dataList.get(position).getGgrq());
        return view;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id, SdggListResponse.DataBeanX.DataBean item) {
        super.onItemClick(parent, view, position, id, item);
        // 跳转公告详情页面
        Intent intent = new Intent(context, SdggXqActivity.class);
        // SdggXqActivity reads this value back with getStringExtra("ggid"), so the key must match
        // on both sides.
        intent.putExtra("ggid", item.getGgsdid());
        startActivity(intent);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        SdggListRequest request = new SdggListRequest();
        request.setJkid("getSdGgxx");
        request.setSysid(AppConfig.sysid);
        request.setSign(AppConfig.sign);
        request.setFydm(AppConfig.fydm);

        // The court code is sent both on the outer request and inside the nested paging object.
        SdggListRequest.DataBean data = new SdggListRequest.DataBean();
        data.setFydm(AppConfig.fydm);
        // pageIndex comes from the base list class; the page size is fixed at 20 rows.
        data.setPageno(String.valueOf(pageIndex));
        data.setPagesize("20");

        // isRefresh is handed to SdggListCallback unchanged, so that callback, not this method,
        // decides how the returned page is applied.
        request.setData(data);

        // 请求加载送达公告列表
        HttpClient.post(AppConfig.gatewayUrl + "/sdxxgk/getSdGdxx.do",
                JSON.toJSONString(request), new SdggListCallback(this, isRefresh));
    }

    // 列表项控件缓存，供复用的 convertView 使用
    static class ViewHolder {
        TextView titleText;
        TextView caseNumberText;
        TextView courtText;
        TextView defendantText;
        TextView dateText;
        View topLayout;
    }
}
