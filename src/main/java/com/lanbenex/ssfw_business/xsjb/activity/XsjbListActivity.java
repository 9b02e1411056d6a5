/*
 * Paged list of entries registered by the current user, built on BaseListActivity. getTitleText
 * also creates the UserInfo helper and adds the right-hand button. loadData sends cid, the court
 * code, the user id, the page index and a fixed page size of 20 to zxxscx. getView binds each row
 * through a cached ViewHolder, and a tap opens XsjbDetailActivity with the tapped item.
 */
package com.lanbenex.ssfw_business.xsjb.activity;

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
import lib.core.common.util.UserInfo;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.xsjb.bean.XsjbListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

import java.util.HashMap;
import java.util.Map;

public class XsjbListActivity extends BaseListActivity<XsjbListResponse.DataBean> {

    /**
     * Assigned only in getTitleText and read in loadData, so getTitleText must have run before the
     * first load.
     */
    private UserInfo userHelper;

    @Override
    protected String getTitleText() {
        userHelper = new UserInfo(context);
        setRightButton("新线索举报", new NewReportListener(this));
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default title, because
        // TextUtils.isEmpty treats null and "" alike.
        return TextUtils.isEmpty(title) ? "线索举报" : title;
    }

    @Override
    protected void loadData(boolean isFirst) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.courtCode);
        params.put("djr", userHelper.getUserId());
        // pageIndex comes from the base list class and is sent as text, so page 2 becomes "2".
        params.put("position", String.valueOf(pageIndex));
        // Page size is fixed at 20 rows per request.
        params.put("pagerows", "20");
        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/zxxscx", params, new ListLoadCallback(this, isFirst));
    }

    @Override
    protected View getView(final int position, View contentView, final ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Recycled rows reuse the holder stored in the tag, which skips the inflate and the five
        // view lookups.
        if (contentView == null) {
            viewHolder = new ViewHolder();
            contentView = LayoutInflater.from(context).inflate(LayoutIds.item_xsjb, null);
            viewHolder.ahText = (TextView) contentView.findViewById(ViewIds.tv_ah);
            viewHolder.xslshText = (TextView) contentView.findViewById(ViewIds.tv_xslsh);
            viewHolder.statusText = (TextView) contentView.findViewById(ViewIds.tv_zt);
            viewHolder.gxStatusText = (TextView) contentView.findViewById(ViewIds.tv_gxzt);
            viewHolder.tgDateText = (TextView) contentView.findViewById(ViewIds.tv_tgrq);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }
        viewHolder.ahText.setText(dataList.get(position).getAh());
        viewHolder.xslshText.setText(dataList.get(position).getXslsh());
        // A clue without a status is shown as registered
        if (TextUtils.isEmpty(dataList.get(position).getXszt())) {
            viewHolder.statusText.setText("登记");
            viewHolder.gxStatusText.setText("登记");
        } else {
            // Both status views show the same xszt value.
            viewHolder.statusText.setText(dataList.get(position).getXszt());
            viewHolder.gxStatusText.setText(dataList.get(position).getXszt());
        }
        viewHolder.tgDateText.setText(dataList.get(position).getTgrq());
        return contentView;
    }

    @Override
    protected void onItemClick(AdapterView<?> adapterView, View view, int i, long l, XsjbListResponse.DataBean data) {
        // Base handling runs first, then the detail screen is started.
        super.onItemClick(adapterView, view, i, l, data);
        Intent intent = new Intent(context, XsjbDetailActivity.class);
        // The key "data" must stay in step with XsjbDetailActivity.initData, which reads the item
        // back under that key.
        intent.putExtra("data", dataList.get(i));
        startActivity(intent);
    }

    /**
     * Caches the five TextViews of one row so that getView avoids repeated findViewById calls.
     */
    static class ViewHolder {
        TextView ahText;

        TextView xslshText;

        TextView statusText;

        TextView gxStatusText;

        TextView tgDateText;

    }
}
