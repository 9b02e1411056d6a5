/*
 * Shows a paged list of the current user's applications and opens the new-application form from a
 * title-bar button. loadData posts the user code, the inherited pageIndex and a page size of 20 to
 * /cssq/listCssqInfo, and CsSqListCallback receives the refresh flag. getView fills each row from
 * dataList and attaches a click listener that carries the row index. getTitleText also installs
 * the right button, so the button depends on the base class asking for the title.
 */
package com.lanbenex.ssfw_business.wysq.cssq.activity;

import android.content.Intent;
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
import com.lanbenex.ssfw_business.wysq.cssq.bean.CsSqListRequest;
import com.lanbenex.ssfw_business.wysq.cssq.bean.CsSqListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

public class CsSqListActivity extends BaseListActivity<CsSqListResponse.DataBeanX.DataBean> {
    @Override
    protected void loadData(final boolean isRefresh) {

        UserInfo userInfo = new UserInfo(context);


        CsSqListRequest request = new CsSqListRequest();

        CsSqListRequest.ParamBean paramBean = new CsSqListRequest.ParamBean();
        // The list is filtered by creator, taken from the stored user code.
        paramBean.setCreateBy(userInfo.getUserCode());

        request.setParam(paramBean);
        // The page position and row count go out as strings; pageIndex is kept by the base list
        // activity.
        request.setPosition(String.valueOf(pageIndex));
        request.setPagerows("20");

        HttpClient.post(AppConfig.BASE_URL + "/cssq/listCssqInfo",
                JSON.toJSONString(request),
                new CsSqListCallback(this, isRefresh)
        );
    }

    @Override
    protected View getView(int i, View convertView, ViewGroup parent) {
        CsSqListViewHolder holder = null;
        if (convertView == null) {
            holder = new CsSqListViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(LayoutIds.item_cssq, null);
            holder.caseNo = (TextView) convertView.findViewById(ViewIds.tv_ah);
            holder.status = (TextView) convertView.findViewById(ViewIds.tv_zt);
            holder.applicant = (TextView) convertView.findViewById(ViewIds.tv_csr);
            holder.source = (TextView) convertView.findViewById(ViewIds.tv_csly);
            holder.applyTime = (TextView) convertView.findViewById(ViewIds.tv_csrq);
            holder.currentStatus = (TextView) convertView.findViewById(ViewIds.tv_dqzt);
            holder.processRecord = (TextView) convertView.findViewById(ViewIds.tv_scjl);
            holder.handleOpinion = (TextView) convertView.findViewById(ViewIds.tv_ckcl);
            convertView.setTag(holder);
        } else {
            holder = (CsSqListViewHolder) convertView.getTag();
        }


        holder.caseNo.setText(dataList.get(i).getAh());
        holder.status.setText(dataList.get(i).getZtmc());
        // Status and current status both show the same state name.
        holder.currentStatus.setText(dataList.get(i).getZtmc());
        holder.applicant.setText(dataList.get(i).getCsrxm());
        holder.source.setText(dataList.get(i).getCsqq());
        holder.applyTime.setText(dataList.get(i).getCreateTime());

        // TextUtils.isEmpty is true for null or empty text, so a null or "" processing result
        // falls back to the second opinion field.
        final String content = !TextUtils.isEmpty(dataList.get(i).getFzjycljgsm())
                ? dataList.get(i).getFzjycljgsm()
                : dataList.get(i).getQyglScyj();

        holder.processRecord.setText(content);
        // A new listener is bound on every call because recycled rows would otherwise keep the
        // index of the row they first showed.
        holder.handleOpinion.setOnClickListener(new CsSqMaterialsClickListener(this, i));


        return convertView;
    }

    @Override
    protected String getTitleText() {

        // Setting the button here means it is reinstalled each time the title is requested.
        setRightButton("撤诉申请", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,CsSqActivity.class);
                startActivity(intent);
            }
        });
        final String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default title.
        return TextUtils.isEmpty(title)?"撤诉管理":title;
    }

    static class CsSqListViewHolder {
        TextView caseNo;
        TextView status;
        TextView applicant;
        TextView source;
        TextView applyTime;
        TextView currentStatus;
        TextView processRecord;
        TextView handleOpinion;
    }
}
