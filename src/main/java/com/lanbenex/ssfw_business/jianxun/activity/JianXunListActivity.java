/*
 * Lists entries fetched page by page from the jxlist endpoint and opens a tapped entry's detail
 * page in CommonWebViewActivity. The screen title and the lb category come from the launching
 * Intent. getTitleText stores them in fields that loadData and onItemClick read later. Each load
 * sends the inherited pageIndex with a fixed page size of 20 and passes the reply, with
 * isLoadMore, to JianXunListCallback. getView then renders the inherited dataList using a view
 * holder.
 */
package com.lanbenex.ssfw_business.jianxun.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import base.core.res.ColorIds;
import lib.core.common.net.HttpClient;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.jianxun.bean.JianXunListResponse;
import com.lanbenex.ssfw_commonlib.activity.CommonWebViewActivity;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

import java.util.HashMap;
import java.util.Map;

public class JianXunListActivity extends BaseListActivity<JianXunListResponse.DataBean> {

    /**
     * Both fields are assigned only in getTitleText. Until it runs, title is null and loadData
     * would send a null lb.
     */
    private String title;
    private String lbType;

    @Override
    protected String getLoadTiming() {
        return "onCreate";
    }

    @Override
    protected int getBackgroundColor() {
        return ColorIds.white;
    }

    @Override
    protected String getTitleText() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        lbType = intent.getStringExtra("lb");
        return title;
    }


    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id, JianXunListResponse.DataBean item) {
        super.onItemClick(parent, view, position, id, item);
        // If getLsh returns null, string concatenation puts the text "null" into the URL.
        String url = AppConfig.baseUrl + "/ssfw_app/app/jxxqNew?lsh=" + dataList.get(position).getLsh();
        Intent i = new Intent(context, CommonWebViewActivity.class);
        // The title that heads this list is reused as the web page's title.
        i.putExtra("title", title);
        i.putExtra("url", url);
        startActivity(i);
    }


    @Override
    protected void loadData(boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        // jxfydm is sent with the same value as fydm, since both are read from AppConfig.fydm.
        params.put("jxfydm", AppConfig.fydm);
        params.put("lb", lbType);
        // The key is sent spelled "postion", and renaming it changes the request. pageIndex goes
        // out as decimal text, so page 3 becomes "3".
        params.put("postion", String.valueOf(pageIndex));
        // Page size is fixed at 20 rows per request.
        params.put("pagerows", "20");

        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/jxlist", params, new JianXunListCallback(this, isLoadMore));
    }


    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        JianXunItemHolder holder;
        // A new row gets a holder holding its four text views and spacer, stored as the view tag.
        // A recycled row reuses that holder.
        if (convertView == null) {
            holder = new JianXunItemHolder();
            convertView = LayoutInflater.from(context).inflate(LayoutIds.item_jianxun, null);
            holder.titleView = (TextView) convertView.findViewById(ViewIds.tv_item_jianxun_title);
            holder.fbsjView = (TextView) convertView.findViewById(ViewIds.tv_item_jianxun_fbsj);
            holder.zyView = (TextView) convertView.findViewById(ViewIds.tv_item_jianxun_zy);
            holder.djrView = (TextView) convertView.findViewById(ViewIds.tv_item_jianxun_djr);
            holder.dividerView = convertView.findViewById(ViewIds.top);

            convertView.setTag(holder);
        } else {
            holder = (JianXunItemHolder) convertView.getTag();
        }


        // Only the first row shows the top spacer
        if (position == 0) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            // Hiding must be explicit because a recycled view may come from row 0 with its spacer
            // still visible.
            holder.dividerView.setVisibility(View.GONE);
        }


        holder.titleView.setText(dataList.get(position).getBt());
        holder.fbsjView.setText(dataList.get(position).getFbrq());
        holder.zyView.setText(dataList.get(position).getZy());
        // A fixed label is prepended to the name. If getDjr returns null, concatenation shows the
        // text "null" after the label.
        holder.djrView.setText("登记人：" + dataList.get(position).getDjr());


        return convertView;
    }

    static class JianXunItemHolder {
        TextView titleView, fbsjView, zyView, djrView;
        View dividerView;
    }


}
