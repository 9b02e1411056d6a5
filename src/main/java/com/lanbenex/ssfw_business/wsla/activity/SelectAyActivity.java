/*
 * Lets the user pick a case cause from a tree fetched from the server, showing one level at a time
 * in a list with a row of breadcrumb buttons above it. initView binds the views, initData attaches
 * the adapter and sends the request, and AyListCallback receives the reply together with this
 * activity and its loading dialog. The adapter draws whatever childNodes currently holds, and the
 * click listeners are handed this activity so they can work on the same fields. addTopButton
 * extends the breadcrumb row, and onBackPressed walks back through that row before it closes the
 * screen.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import com.lanbenex.ssfw_business.wsla.data.WslaCache;
import lib.core.common.net.HttpClient;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wsla.bean.GetAyListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAyActivity extends BaseActivity {

    private ListView listView;
    TextView ayTopView;
    LinearLayout ayTopLayout;
    GetAyListResponse response;
    /**
     * Entries of the level being shown. Because AyAdapter reads this list directly, any change to
     * it needs notifyDataSetChanged on the adapter before the list redraws.
     */
    List<GetAyListResponse.DataBean.ChildNodeBean> childNodes = new ArrayList<>();
    AyAdapter adapter = new AyAdapter();

    // 添加顶部选择按钮
    final void addTopButton(GetAyListResponse.DataBean.ChildNodeBean node) {
        final String childNodeName = node.getAYMC();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so layout params on the item's root element are not applied
        // when the view is added to ayTopLayout.
        View ayBtnView = inflater.inflate(LayoutIds.item_ay_top_btn_view, null);
        final TextView topBtnTextView = ayBtnView.findViewById(ViewIds.tv_item_btn_view);
        topBtnTextView.setText(childNodeName);
        topBtnTextView.setTag(node.getChildNode()); // 将属于该节点的按钮View保存其子节点
        ayTopLayout.addView(topBtnTextView);
        // The new button was appended last, so index equals the number of buttons that came before
        // it.
        int index = ayTopLayout.indexOfChild(topBtnTextView);
        // Each earlier button is marked as having a successor when the next one is added. With
        // buttons "A" and "B" present, adding "C" at index 2 changes "B" to "B>>", so the row
        // reads "A>>", "B>>", "C".
        if (index != 0) {
            TextView prevBtnView = (TextView) ayTopLayout.getChildAt(index - 1);
            prevBtnView.setText(prevBtnView.getText().toString() + ">>");

        }
        // The listener keeps the index from the moment of adding, so it stays correct only while
        // no earlier button is removed.
        topBtnTextView.setOnClickListener(new AyTopButtonClickListener(this, topBtnTextView, index, childNodeName));
    }

    private void loadAyList() {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        // The lb value depends only on the wslaType held in the shared cache: type 51 sends "8"
        // and every other type sends "2".
        params.put("lb", WslaCache.wslaType == 51 ? "8" : "2");
        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/ay", params, new AyListCallback(this, loadingDialog));
    }

    /*----------- 系统回调 --------------*/
    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_select_ay;
    }

    @Override
    protected void initData() {
        listView.setAdapter(adapter);
        loadAyList();
    }

    @Override
    protected void initListener() {
        ayTopView.setOnClickListener(new AyTopClickListener(this));
        listView.setOnItemClickListener(new AyItemClickListener(this));
        listView.setOnItemLongClickListener(new AyItemLongClickListener(this));
    }

    @Override
    protected void initView() {
        ImageView back = findViewById(ViewIds.back);
        back.setOnClickListener(new SelectAyBackListener(this));
        TextView title = findViewById(ViewIds.title);
        String bundleTitle = getIntent().getStringExtra("title");
        // The default title is used when the extra is missing or empty.
        title.setText(TextUtils.isEmpty(bundleTitle) ? "选择案由" : bundleTitle);
        ayTopLayout = findViewById(ViewIds.ll_ay_top);
        listView = findViewById(ViewIds.lv_ay);
        ayTopView = findViewById(ViewIds.tv_ay_top);
    }

    @Override
    public void onBackPressed() {
        // 如果有多级案由选择项，返回上一级
        if (ayTopLayout.getChildCount() > 2) {
            final View topBtnView = ayTopLayout.getChildAt(ayTopLayout.getChildCount() - 2);
            topBtnView.performClick();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Adapts childNodes to the list, using the position as the item id.
     */
    class AyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return childNodes.size();
        }

        @Override
        public Object getItem(int position) {
            return childNodes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row stores its child views in a ViewHolder tag, and a
            // reused row reads them back instead of searching again.
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(LayoutIds.item_select_ay, parent, false);
                holder.nameView = convertView.findViewById(ViewIds.tv_name);
                holder.nextIcon = convertView.findViewById(ViewIds.iv_next);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameView.setText(childNodes.get(position).getAYMC());
            // 如果有下级案由，显示右箭头
            if (childNodes.get(position).getChildNode() != null && childNodes.get(position).getChildNode().size() > 0) {
                holder.nextIcon.setVisibility(View.VISIBLE);
            } else {
                holder.nextIcon.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    static class ViewHolder {
        TextView nameView;
        ImageView nextIcon;
    }
}
