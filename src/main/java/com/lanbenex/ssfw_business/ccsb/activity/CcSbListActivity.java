/*
 * Shows a paged list of property declarations submitted by the current user and draws one row per
 * record. BaseListActivity drives the cycle. It calls loadData for the current pageIndex, and the
 * server response goes to LoadListCallback together with the refresh flag. getView then reads each
 * row's record from the inherited dataList by position. getPageTitle sets the title and also adds
 * a right-hand button wired to AddButtonListener.
 */
package com.lanbenex.ssfw_business.ccsb.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.ccsb.bean.CcSbListRequest;
import com.lanbenex.ssfw_business.ccsb.bean.CcSbListResponse;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;
import lib.core.common.net.HttpClient;

public class CcSbListActivity extends BaseListActivity<CcSbListResponse.DataBean.ListBean> {

    /**
     * Uses the view-holder pattern. A new row is inflated and its nine TextViews are looked up
     * once. A recycled convertView hands back its holder through the tag, so findViewById is not
     * repeated while scrolling.
     */
    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(LayoutIds.item_ccsb, null);
            holder.caseNoView = (TextView) view.findViewById(ViewIds.tv_ah);
            holder.statusView = (TextView) view.findViewById(ViewIds.tv_zt);
            holder.undertookJudgeView = (TextView) view.findViewById(ViewIds.tv_cbr);
            holder.declarantView = (TextView) view.findViewById(ViewIds.tv_sbr);
            holder.declarationDateView = (TextView) view.findViewById(ViewIds.tv_sbrq);
            holder.examinerView = (TextView) view.findViewById(ViewIds.tv_clr);
            holder.examineDateView = (TextView) view.findViewById(ViewIds.tv_clrq);
            holder.examinationResultView = (TextView) view.findViewById(ViewIds.tv_clyj);
            holder.examinationExplanationView = (TextView) view.findViewById(ViewIds.tv_cljg);

            // The else branch depends on this tag. Without it, getTag on a recycled row would
            // return null and every holder field access would fail.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Every field is rewritten on each call, including for recycled rows, so a row never keeps
        // text from the record it showed before.
        holder.caseNoView.setText(dataList.get(position).getCaseNo());
        holder.statusView.setText(dataList.get(position).getStatusName());
        holder.undertookJudgeView.setText(dataList.get(position).getUndertookJudgeName());
        holder.declarantView.setText(dataList.get(position).getDeclarantName());
        holder.declarationDateView.setText(dataList.get(position).getDeclarationDate());
        holder.examinerView.setText(dataList.get(position).getExaminerName());
        holder.examineDateView.setText(dataList.get(position).getExamineDate());
        holder.examinationResultView.setText(dataList.get(position).getExaminationResult());
        holder.examinationExplanationView.setText(dataList.get(position).getExaminationResultExplanation());
        return view;
    }

    /**
     * Builds the request from the inherited pageIndex, a fixed page size of "20" and the user's ID
     * card number from UserInfo. Both paging values are sent as strings, so pageIndex 2 becomes
     * pagen "2".
     */
    @Override
    protected void loadData(boolean refresh) {
        final UserInfo info = new UserInfo(context);
        CcSbListRequest request = new CcSbListRequest();
        request.setPagen(String.valueOf(pageIndex));
        request.setPagesize("20");
        String id = info.getIdCardNo();
        request.setCommitterIdCardNo(id);

        HttpClient.post(AppConfig.baseUrl +"/propertyDeclaration/list", JSON.toJSONString(request),
                new LoadListCallback(this, refresh));
    }

    /**
     * Adding the button here is a side effect of asking for the title, so it happens each time the
     * base class calls this method.
     */
    @Override
    protected String getPageTitle() {
        addRightButton("新财产申报", new AddButtonListener(this));

        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default title.
        if (TextUtils.isEmpty(title)) {
            return "财产申报";
        }

        return title;
    }

    /**
     * Static, so a holder keeps no reference to the activity. It only caches the row's TextViews.
     */
    static class ViewHolder {
        TextView caseNoView;//案号
        TextView statusView;//状态
        TextView undertookJudgeView; // 承办人
        TextView declarantView;      // 申报人
        TextView declarationDateView;// 申报日期
        TextView examinerView;       // 初审人
        TextView examineDateView;    // 初审日期
        TextView examinationResultView;//初审意见
        TextView examinationExplanationView;//初审结果
    }
}
