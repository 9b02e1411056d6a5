/*
 * Shows a paged list of records fetched for the current user's ID number, with one row per record
 * showing nine text fields. loadData builds an XsjbSzListRequest whose param carries only the ID
 * number. It sends the inherited pageIndex as position with a fixed page size of 20, posts the
 * request as JSON and hands the reply to ListLoadCallback. getView then binds entries of the
 * inherited dataList to recycled or newly inflated rows. getPageTitle also registers a title-bar
 * action handled by NewReportListener.
 */
package com.lanbenex.ssfw_business.xsjb.activity;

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
import com.lanbenex.ssfw_business.xsjb.bean.XsjbSzListRequest;
import com.lanbenex.ssfw_business.xsjb.bean.XsjbSzListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

public class XsjbSzListActivity extends BaseListActivity<XsjbSzListResponse.DataBeanX.DataBean> {
    @Override
    protected View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder h=null;
        // A null contentView means no recycled row is available, so a row is inflated and its nine
        // TextViews are looked up once and kept in the view's tag. A recycled row reuses the
        // holder from its tag and skips the findViewById calls.
        if(contentView==null){
            h=new ViewHolder();
            contentView= LayoutInflater.from(context).inflate(LayoutIds.item_xsjb_sz,null);
            h.caseNoView= (TextView) contentView.findViewById(ViewIds.tv_ah);
            h.stateView= (TextView) contentView.findViewById(ViewIds.tv_zt);
            h.providerView= (TextView) contentView.findViewById(ViewIds.tv_tgr);
            h.contractorView= (TextView) contentView.findViewById(ViewIds.tv_cbr);
            h.provideDateView= (TextView) contentView.findViewById(ViewIds.tv_tgrq);
            h.reviewerView= (TextView) contentView.findViewById(ViewIds.tv_clr);
            h.reviewDateView= (TextView) contentView.findViewById(ViewIds.tv_clrq);
            h.reviewExplanationView= (TextView) contentView.findViewById(ViewIds.tv_clyj);
            h.reviewResultView= (TextView) contentView.findViewById(ViewIds.tv_cljg);
            contentView.setTag(h);
        }else{
            h= (ViewHolder) contentView.getTag();
        }
        // Every field is rewritten on each call, recycled rows included, so no text from an entry
        // shown earlier in that row survives; position indexes dataList directly.
        h.caseNoView.setText(dataList.get(position).getCaseNo());
        h.stateView.setText(dataList.get(position).getState());
        h.providerView.setText(dataList.get(position).getClueProviderName());
        h.contractorView.setText(dataList.get(position).getContractorName());
        h.provideDateView.setText(dataList.get(position).getProvideDate());
        h.reviewerView.setText(dataList.get(position).getReviewerName());
        h.reviewDateView.setText(dataList.get(position).getReviewDate());
        h.reviewExplanationView.setText(dataList.get(position).getReviewResultExplanation());
        h.reviewResultView.setText(dataList.get(position).getReviewResult());

        return contentView;
    }

    @Override
    protected void loadData(boolean isShow) {
        // Only idNumber is set in the param; caseNo and state stay null, and fastjson's default
        // serialization leaves null fields out of the JSON.
        UserInfo userInfo=new UserInfo(context);
        XsjbSzListRequest request=new XsjbSzListRequest();
        XsjbSzListRequest.ParamBean paramBean=new XsjbSzListRequest.ParamBean();
        paramBean.setIdNumber(userInfo.getIdNumber());
        request.setParam(paramBean);
        // pageIndex is sent as text, so page 3 becomes "3", alongside the fixed page size "20".
        request.setPosition(String.valueOf(pageIndex));
        request.setPagerows("20");
        HttpClient.post(AppConfig.apiBaseUrl + "/executiveClue/getExecutiveClueList", JSON.toJSONString(request), new ListLoadCallback(this,isShow));
    }

    @Override
    protected String getPageTitle() {
        // The title-bar action is registered as a side effect of supplying the title.
        addTitleAction("新线索举报", new NewReportListener(this));
        // The title intent extra overrides the title; a missing or empty extra falls back to the
        // fixed default text.
        String title=getIntent().getStringExtra("title");
        if(TextUtils.isEmpty(title)) title="线索举报登记";
        return title;
    }

    /**
     * Caches a row's nine TextViews so that a recycled row does not look them up again.
     */
    static class ViewHolder{
        TextView caseNoView;
        TextView stateView;
        TextView providerView;
        TextView contractorView;
        TextView provideDateView;
        TextView reviewerView;
        TextView reviewDateView;
        TextView reviewExplanationView;
        TextView reviewResultView;
    }
}
