/*
 * Lists the user's own submitted avoidance applications, twenty per page, and offers a button to
 * start a new one. loadData posts the user code, with the inherited pageIndex as position, to
 * /avoidApply/listAvoided and hands the reply to HbSqListCallback. getView then fills each row
 * from the inherited dataList and wires its material link to HbSqListClClickListener with that
 * row's position.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wysq.hbsq.bean.HbSqListRequest;
import com.lanbenex.ssfw_business.wysq.hbsq.bean.HbSqListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

public class HbSqListActivity extends BaseListActivity<HbSqListResponse.DataBeanX.DataBean> {

    /**
     * Holds the ten row TextViews so each is looked up once per inflated row.
     */
    static class ViewHolder {
        TextView ah, zt, sqr, hbly, hbrq, hbr, hbrlx, dqzt, scjl, ckcl;
    }

    @Override
    protected View getView(final int position, View convertView,
                           ViewGroup parent) {
        final HbSqListActivity.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    LayoutIds.item_hbsq,
                    null);
            holder = new HbSqListActivity.ViewHolder();
            holder.ah = (TextView) convertView.findViewById(ViewIds.tv_ah);
            holder.zt = (TextView) convertView.findViewById(ViewIds.tv_zt);
            holder.sqr = (TextView) convertView.findViewById(ViewIds.tv_sqr);
            holder.hbly = (TextView) convertView.findViewById(ViewIds.tv_hbly);
            holder.hbrq = (TextView) convertView.findViewById(ViewIds.tv_hbrq);
            holder.hbr = (TextView) convertView.findViewById(ViewIds.tv_hbr);
            holder.hbrlx = (TextView) convertView.findViewById(ViewIds.tv_hbrlx);
            holder.dqzt = (TextView) convertView.findViewById(ViewIds.tv_dqzt);
            holder.scjl = (TextView) convertView.findViewById(ViewIds.tv_scjl);
            holder.ckcl = (TextView) convertView.findViewById(ViewIds.tv_ckcl);
            convertView.setTag(holder);
        } else {
            holder = (HbSqListActivity.ViewHolder) convertView.getTag();
        }

        holder.ah.setText(dataList.get(position).getAh());
        // zt and dqzt both show getZtmc, so the two status labels always match.
        holder.zt.setText(dataList.get(position).getZtmc());
        holder.dqzt.setText(dataList.get(position).getZtmc());
        holder.sqr.setText(dataList.get(position).getSqrxm());
        holder.hbly.setText(dataList.get(position).getHbly());
        holder.hbrq.setText(dataList.get(position).getSqrq());
        holder.hbr.setText(dataList.get(position).getHbrxm());
        holder.hbrlx.setText(dataList.get(position).getHbrlxmc());
        holder.scjl.setText(dataList.get(position).getClyj());
        // A fresh listener is set on every bind, so a recycled row opens materials for the
        // position it now shows, not the one it first showed.
        holder.ckcl.setOnClickListener(new HbSqListClClickListener(this, position));

        return convertView;
    }

    @Override
    protected void loadData(final boolean isLoadMore) {
        UserInfo userInfo = new UserInfo(context);
        HbSqListRequest request = new HbSqListRequest();
        HbSqListRequest.ParamBean params = new HbSqListRequest.ParamBean();
        params.setTjrdm(userInfo.getUserCode());
        request.setParam(params);
        // pageIndex is sent as text, so page 2 gives "2", alongside a fixed page size of "20".
        request.setPosition(String.valueOf(pageIndex));
        request.setPagerows("20");

        HttpClient.post(AppConfig.BASE_URL + "/avoidApply/listAvoided", JSON.toJSONString(request), new HbSqListCallback(HbSqListActivity.this, isLoadMore));
    }

    @Override
    protected String getTitleText() {
        // The right button is set inside this method, so every call to getTitleText sets it again
        // before returning the title.
        setRightButton("回避申请", new HbSqListAddClickListener(
                HbSqListActivity.this));
        String title = getIntent().getStringExtra("title");
        // isEmpty covers both a missing extra (null) and an empty string, and either falls back to
        // the default title.
        if (TextUtils.isEmpty(title)) {
            title = "回避信息";
        }
        return title;
    }
}
