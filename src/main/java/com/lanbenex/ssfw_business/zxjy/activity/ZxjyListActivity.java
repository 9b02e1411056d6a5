/*
 * Lists the user's submissions, filtered by reply status, on top of BaseListActivity. getTitleText
 * reads the intent extras, adds the right-hand action button and creates userInfo. getHeaderView
 * inflates a radio group whose listener is given this activity. loadData posts the filter,
 * category, ID number and paging values to yjjycx with a ListCallback. getItemView renders rows
 * with a ViewHolder, and item clicks open ZxyjDetailActivity with the clicked bean. userInfo is
 * assigned only in getTitleText, so loadData relies on that call having happened first.
 */
package com.lanbenex.ssfw_business.zxjy.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import base.core.res.ColorIds;
import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import lib.core.common.util.UserInfo;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.zxjy.bean.ZxyjListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

import java.util.HashMap;
import java.util.Map;

public class ZxjyListActivity extends BaseListActivity<ZxyjListResponse.DataBean> {

    //回复标志 0：未回复  1：已回复
    String replyFlag = "0";

    /**
     * Read only by loadData for the ID number; assigned in getTitleText, not in an initData step.
     */
    private UserInfo userInfo;


    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id, ZxyjListResponse.DataBean item) {
        super.onItemClick(parent, view, position, id, item);

        Intent intent = new Intent(context, ZxyjDetailActivity.class);
        // The whole bean travels as an extra; ZxyjDetailActivity reads it back with
        // getSerializableExtra("data"), so DataBean must stay Serializable.
        intent.putExtra("data", item);
        // The list's title is forwarded so the detail screen shows the same heading.
        intent.putExtra("title", getIntent().getStringExtra("title"));
        startActivity(intent);
    }

    /**
     * Cached on the row view's tag, so a recycled convertView skips the three findViewById
     * lookups.
     */
    static class ViewHolder {
        TextView submitter;

        TextView submitTime;

        TextView status;
    }

    @Override
    protected void loadData(boolean isRefresh) {
        Map<String, String> params = new HashMap<>();

        params.put("cid", AppConfig.CID);
        params.put("fydm", AppConfig.FYDM);

        String lb = getIntent().getStringExtra("lb");
        // A null or empty "lb" extra falls back to category "05".
        params.put("lb", TextUtils.isEmpty(lb) ? "05" : lb);

        //是否已经回复
        //0：未回复
        //1：已回复
        params.put("sfhf", replyFlag);

        //参数是身份证
        params.put("sfzhm", userInfo.getIdCardNo());
        //表格的行显示的序号
        params.put("position", String.valueOf(pageIndex));

        //请求的行数
        params.put("pagerows", "20");
        // A page holds at most 20 rows, and position carries the base class's pageIndex; isRefresh
        // is passed on to ListCallback.
        HttpClient.post(AppConfig.BASE_URL + "/service/yjjycx", params, new ListCallback(this, isRefresh));
    }

    @Override
    protected String getTitleText() {
        // Read only to configure the right-hand button's listener.
        boolean isSimpleSq = getIntent().getBooleanExtra("isSimpleSq", false);
        String title = getIntent().getStringExtra("title");
        //投诉流程
        addRightButton("投诉监督", new ActionClickListener(this, isSimpleSq));

        userInfo = new UserInfo(context);

        // Falls back to "咨询建议" when no title extra is given.
        return TextUtils.isEmpty(title) ? "咨询建议" : title;
    }

    @Override
    protected View getHeaderView(ViewGroup parent) {
        View headerView = LayoutInflater.from(context).inflate(LayoutIds.layout_zxyj_top, parent, false);

        RadioGroup radioGroup = headerView.findViewById(ViewIds.radioGroup);

        // The listener is attached before check(waitReply), so a selection change made by that
        // call can reach RadioChangeListener.
        radioGroup.setOnCheckedChangeListener(new RadioChangeListener(this));

        radioGroup.check(ViewIds.waitReply);

        return headerView;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ZxjyListActivity.ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new ZxjyListActivity.ViewHolder();

            // Inflated with a null parent, so the row's root layout params from XML are not
            // applied.
            view = LayoutInflater.from(context).inflate(LayoutIds.item_zxyj, null);

            viewHolder.submitter = view.findViewById(ViewIds.tv_tcr);

            viewHolder.submitTime = view.findViewById(ViewIds.tv_tcsj);

            viewHolder.status = view.findViewById(ViewIds.tv_zt);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ZxjyListActivity.ViewHolder) convertView.getTag();
            view = convertView;
        }

        // Rows index straight into dataList from the base class, so position must be within its
        // size.
        viewHolder.submitter.setText(dataList.get(position).getTjrxm());
        viewHolder.submitTime.setText(dataList.get(position).getTwrq());

        //回复标志，0：未回复
        //1：已回复
        ///回复标志，0：未回复 1：已回复
        if ("1".equals(replyFlag)) {
            // The status comes from the page-wide replyFlag, the filter the list was loaded with,
            // rather than a field of the item. Every row therefore shows the same label: "1" gives
            // 已回复 in blue, any other value gives 待回复 in red.
            viewHolder.status.setText("已回复");
            viewHolder.status.setTextColor(getResources().getColor(ColorIds.blue_light));
        } else {
            viewHolder.status.setText("待回复");
            viewHolder.status.setTextColor(getResources().getColor(ColorIds.red));
        }


        return view;
    }
}
