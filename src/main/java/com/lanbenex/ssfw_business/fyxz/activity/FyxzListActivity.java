/*
 * Shows a single-page list fetched from the fydm endpoint and returns the entry the user taps to
 * the activity that started this one. loadData sends the request and hands the reply to
 * FyxzListCallback, along with the loading dialog and the isLoadMore flag. getView renders each
 * entry of the inherited dataList by its getFymc text. A tap packs the chosen entry into the
 * result and closes the screen.
 */
package com.lanbenex.ssfw_business.fyxz.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import lib.core.common.net.HttpClient;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wsla.bean.Fylb2Response;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

import java.util.HashMap;
import java.util.Map;

public class FyxzListActivity extends BaseListActivity<Fylb2Response.DataBean.ZyBean.JcfyBean> {

    @Override
    protected String getTitleText() {
        return "法院选择";
    }

    @Override
    protected View.OnClickListener getOnClickListener() {
        return new FyxzHeaderClickListener(this);
    }


    @Override
    protected void loadData(boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        // jb is sent as the fixed value "2" on every load. cid and fydm are read from AppConfig at
        // call time, so they reflect whatever AppConfig holds when the load starts.
        params.put("jb", "2");

        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/fydm", params, new FyxzListCallback(this, loadingDialog, isLoadMore));


    }

    @Override
    protected boolean isSinglePage() {
        return true;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id, Fylb2Response.DataBean.ZyBean.JcfyBean item) {
        super.onItemClick(parent, view, position, id, item);
        Intent intent = new Intent();
        // The entry is read from dataList by position rather than from the item argument. The
        // caller receives it under the "select" extra with result code 101, so both must match
        // what the caller checks.
        intent.putExtra("select", dataList.get(position));
        setResult(101, intent);
        finish();
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        FyxzItemHolder holder;
        // A new row gets a holder stored as its view tag, and a recycled row reuses that holder
        // instead of repeating the findViewById lookups.
        if (convertView == null) {
            holder = new FyxzItemHolder();
            convertView = LayoutInflater.from(context).inflate(LayoutIds.item_fyxz, null);
            holder.titleView = (TextView) convertView.findViewById(ViewIds.tv_item_fy_title);
            holder.dividerView = convertView.findViewById(ViewIds.top);
            convertView.setTag(holder);
        } else {
            holder = (FyxzItemHolder) convertView.getTag();
        }

        // Only the first row shows the top spacer
        if (position == 0) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            // Hiding must be explicit because a recycled view may come from row 0 with its spacer
            // still visible.
            holder.dividerView.setVisibility(View.GONE);
        }

        holder.titleView.setText(dataList.get(position).getFymc());

        return convertView;
    }


    static class FyxzItemHolder {
        TextView titleView;
        View dividerView;
    }
}
