/*
 * Shows the current user's appeals as a paged list, requested by createBy with 20 rows per page.
 * Each row shows the case, status, appellant, request, date, amount, scope and an opinion. Rows in
 * the "退补" status also show an edit button. The base list class supplies pageIndex, dataList and
 * context. SsSqListCallback receives each page together with the refresh flag.
 */
package com.lanbenex.ssfw_business.wysq.sssq.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import lib.core.common.net.HttpClient;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wysq.sssq.bean.YssListRequest;
import com.lanbenex.ssfw_business.wysq.sssq.bean.YssListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

public class SsSqListActivity extends BaseListActivity<YssListResponse.DataBeanX.DataBean> {

    @Override
    protected String getTitleText() {
        // Getting the title also installs the right-hand "上诉申请" button, so both are set up in the
        // same call.
        setRightButton("上诉申请", new SsSqListAddClickListener(this));
        String title = getIntent().getStringExtra("title");
        // An empty or missing "title" extra falls back to "上诉申请".
        return TextUtils.isEmpty(title) ? "上诉申请" : title;
    }

    @Override
    protected void loadData(final boolean refresh) {
        UserInfo userInfo = new UserInfo(context);
        YssListRequest request = new YssListRequest();
        YssListRequest.ParamBean paramBean = new YssListRequest.ParamBean();
        paramBean.setCreateBy(userInfo.getUserCode());
        request.setParam(paramBean);
        // The page is sent as the string form of pageIndex, for example 2 becomes "2", and the
        // page size is fixed at 20.
        request.setPosition(String.valueOf(pageIndex));
        request.setPagerows("20");
        HttpClient.post(AppConfig.URL_TONGYONG + "/appealApply/v1/ListAppealedApplyInfo", JSON.toJSONString(request), new SsSqListCallback(this, refresh));
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its holder in the view tag, so the child views are looked up only
        // once per inflated row.
        SsSqItemHolder holder;
        if (convertView == null) {
            holder = new SsSqItemHolder();
            convertView = LayoutInflater.from(context).inflate(LayoutIds.item_sssq, null);
            holder.caseNoView = (TextView) convertView.findViewById(ViewIds.tv_ah);
            holder.statusView = (TextView) convertView.findViewById(ViewIds.tv_zt);
            holder.appellantView = (TextView) convertView.findViewById(ViewIds.tv_sssqr);
            holder.requestView = (TextView) convertView.findViewById(ViewIds.tv_ssqq);
            holder.dateView = (TextView) convertView.findViewById(ViewIds.tv_ssrq);
            holder.amountView = (TextView) convertView.findViewById(ViewIds.tv_ssbdje);
            holder.scopeView = (TextView) convertView.findViewById(ViewIds.tv_ssfw);
            holder.currentStatusView = (TextView) convertView.findViewById(ViewIds.tv_dqzt);
            holder.opinionView = (TextView) convertView.findViewById(ViewIds.tv_scjl);
            holder.editView = (TextView) convertView.findViewById(ViewIds.tv_xg);
            holder.viewDetailView = (TextView) convertView.findViewById(ViewIds.tv_ckcl);
            convertView.setTag(holder);
        } else {
            holder = (SsSqItemHolder) convertView.getTag();
        }
        holder.caseNoView.setText(dataList.get(position).getCaseNo());
        String status = dataList.get(position).getAppealStatus();
        holder.statusView.setText(dataList.get(position).getAppealStatusName());
        // Both status views show the status name, so the list and detail areas of the row always
        // agree.
        holder.currentStatusView.setText(dataList.get(position).getAppealStatusName());
        holder.appellantView.setText(dataList.get(position).getAppellantName());
        holder.requestView.setText(dataList.get(position).getAppealRequest());
        holder.dateView.setText(dataList.get(position).getCreateTime());
        holder.amountView.setText(dataList.get(position).getAppealAmount());
        holder.scopeView.setText(dataList.get(position).getApealScopeName());
        // Handling opinions take priority; the review conclusion is shown only when the opinions
        // are null or empty.
        if (!TextUtils.isEmpty(dataList.get(position).getHandlingOpinions())){
            holder.opinionView.setText(dataList.get(position).getHandlingOpinions());
        }else {
            holder.opinionView.setText(dataList.get(position).getReviewConclusion());
        }
        // 如果是退补则显示修改按钮
        holder.editView.setOnClickListener(new SsSqListEditClickListener(this, position));
        holder.viewDetailView.setOnClickListener(new SsSqListMaterialClickListener(this, position));
        // Visibility is set in both branches, because a recycled row could otherwise keep an edit
        // button shown for an earlier row.
        if ("退补".equals(dataList.get(position).getAppealStatusName())) {
            holder.editView.setVisibility(View.VISIBLE);
        } else {
            holder.editView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the eleven child TextViews of an item_sssq row for reuse through the view tag.
     */
    static class SsSqItemHolder {
        TextView caseNoView;
        TextView statusView;
        TextView appellantView;
        TextView requestView;
        TextView dateView;
        TextView amountView;
        TextView scopeView;
        TextView currentStatusView;
        TextView opinionView;
        TextView editView;
        TextView viewDetailView;
    }
}
