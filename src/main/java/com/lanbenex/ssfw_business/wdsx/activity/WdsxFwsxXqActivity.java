/*
 * Shows the processing-progress list for the service item named by the "fwbh" extra. It first
 * posts a login request, and requestDetail takes the resulting token, sets it as a Bearer
 * Authorization common header on the OkHttpFinal instance, and requests the detail.
 * ProgressAdapter draws the items list below a header view; the list only changes when items is
 * refilled and the adapter notified.
 */
package com.lanbenex.ssfw_business.wdsx.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import lib.common.res.DrawableRes;
import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import base.core.util.common.DateUtil;

import cn.finalteam.okhttpfinal.OkHttpFinal;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wdsx.bean.WdsxDetailsResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WdsxFwsxXqActivity extends BaseActivity {

    private ListView listView;
    /**
     * The adapter reads the items list directly, so changes to items show only after
     * notifyDataSetChanged.
     */
    ProgressAdapter adapter = new ProgressAdapter();
    List<WdsxDetailsResponse.DataBean> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_wdsx_bljz;
    }

    @Override
    protected void initView() {
        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new BackClickListener(this));
        TextView titleView = (TextView) findViewById(ViewIds.title);
        String title = getIntent().getStringExtra("title");
        // Falls back to the fixed title "办理进度" when the extra is missing or empty.
        titleView.setText(TextUtils.isEmpty(title) ? "办理进度" : title);
        listView = (ListView) findViewById(ViewIds.lv_bljd_list);
    }

    @Override
    protected void initData() {
        // The header view is inflated without a parent and sits above all adapter rows.
        listView.setAdapter(adapter);
        View header = LayoutInflater.from(context).inflate(LayoutIds.layout_wdsx_bljd_top, null);
        listView.addHeaderView(header);
        adapter.notifyDataSetChanged();
        // Starts the chain: login first, then the detail request with the token.
        requestLogin();
    }

    @Override
    protected void initListener() {

    }

    private void requestLogin() {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", "YOUR_CLIENT_ID");
        params.put("clientSecret", "YOUR_CLIENT_SECRET");
        // The login URL is built from qyptUrl with "/qypt" removed, followed by "/uaa/open/login".
        HttpClient.request(AppConfig.qyptUrl.replace("/qypt", "") + "/uaa/open/login", params, new LoginCallback(this, loadingDialog));
    }

    final void requestDetail(String token) {
        String fwbh = getIntent().getStringExtra("fwbh");
        Map<String, String> params = new HashMap();
        params.put("fwbh", fwbh);
        // The token is set as a common header, so later requests through this OkHttpFinal instance
        // also carry it.
        OkHttpFinal.getInstance().updateCommonHeader("Authorization", "Bearer " + token);
        HttpClient.request(AppConfig.qyptUrl + "/sys/bzdm/v1/findFwDetail", params, new FwDetailCallback(this, loadingDialog));
    }


    class ProgressAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(LayoutIds.item_wdsx_bljd, parent, false);
                holder.dateView = (TextView) convertView.findViewById(ViewIds.tv_date);
                holder.yearView = (TextView) convertView.findViewById(ViewIds.tv_nian);
                holder.titleView = (TextView) convertView.findViewById(ViewIds.tv_jdmc);
                holder.handlerView = (TextView) convertView.findViewById(ViewIds.tv_clr);
                holder.courtView = (TextView) convertView.findViewById(ViewIds.tv_clfy);
                holder.tipView = (ImageView) convertView.findViewById(ViewIds.iv_tip);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // clsj is parsed as "yyyy-MM-dd HH:mm:ss" into milliseconds, then shown split into
            // "MM-dd" and "yyyy".
            long clsjl = DateUtil.parseTime(items.get(position).getClsj(), "yyyy-MM-dd HH:mm:ss");
            holder.dateView.setText(DateUtil.formatTime(clsjl, "MM-dd"));
            holder.yearView.setText(DateUtil.formatTime(clsjl, "yyyy"));
            holder.titleView.setText(items.get(position).getCzms());
            holder.handlerView.setText("处理人：" + items.get(position).getClr());
            holder.courtView.setText("处理法院：" + items.get(position).getClfy());
            // The last item gets ic_wdsx_jd_blz and every earlier one ic_wdsx_jd_success; both
            // branches set the image, so a recycled row never keeps an old icon.
            if (position == (items.size() - 1)) {
                holder.tipView.setImageResource(DrawableRes.ic_wdsx_jd_blz);
            } else {
                holder.tipView.setImageResource(DrawableRes.ic_wdsx_jd_success);
            }
            return convertView;
        }
    }

    /**
     * Holds the row's view lookups so a recycled convertView skips findViewById.
     */
    static class ViewHolder {
        TextView dateView;
        TextView yearView;
        TextView titleView;
        TextView handlerView;
        TextView courtView;
        ImageView tipView;
    }

}
