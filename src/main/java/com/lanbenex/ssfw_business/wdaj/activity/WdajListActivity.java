/*
 * Shows a paged list of the user's cases, 20 per request, in one of two request modes set by
 * AppConfig.useUserAjList. Tapping a row either returns it to the caller (selection mode) or opens
 * WdajDetailsActivity. getTitleText also sets userInfo and listType, which getView and loadData
 * read, so it must run before them.
 */
package com.lanbenex.ssfw_business.wdaj.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import lib.core.common.net.HttpClient;
import lib.core.common.util.UserInfo;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

import java.util.HashMap;
import java.util.Map;

public class WdajListActivity extends BaseListActivity<WdajListResponse.DataBean> {


    @Override
    protected void onItemClick(AdapterView<?> adapterView, View view, int i, long l, WdajListResponse.DataBean dataBean) {
        super.onItemClick(adapterView, view, i, l, dataBean);
        // Opened to pick a case (isJzcySelect), the row goes back to the caller as "select", result 100.
        if (getIntent().getBooleanExtra("isJzcySelect", false)) {
            // The caller receives result code 100 with the row's bean under "select".
            setResult(100, new Intent().putExtra("select", dataList.get(i)));
            finish();
            return;
        }
        Intent intent = new Intent(context, WdajDetailsActivity.class);
        // The details screen reads this bean back as the serializable "data" extra.
        intent.putExtra("data", dataList.get(i));
        startActivity(intent);
    }

    static class ItemViewHolder {
        TextView caseNoText;
        TextView statusText;
        TextView causeText;
        TextView filingDateText;
        TextView feeText;
    }

    /**
     * The status column prefers the name ztmc and falls back to the code zt. The last column shows
     * fymc in user-list mode, slfy for lawyers, and sffydm otherwise.
     */
    @Override
    protected View getView(int i, View view2, ViewGroup viewGroup) {
        ItemViewHolder holder;
        View view;
        if (view2 == null) {
            holder = new ItemViewHolder();
            view = LayoutInflater.from(context).inflate(LayoutIds.item_wdaj, null);
            holder.caseNoText = view.findViewById(ViewIds.tv_top_ah);
            holder.statusText = view.findViewById(ViewIds.tv_top_zt);
            holder.causeText = view.findViewById(ViewIds.tv_ay);
            holder.filingDateText = view.findViewById(ViewIds.tv_larq);
            holder.feeText = view.findViewById(ViewIds.tv_jbfy);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view2.getTag();
            view = view2;
        }
        holder.caseNoText.setText(dataList.get(i).getAh());
        if (!TextUtils.isEmpty(dataList.get(i).getZtmc())) {
            holder.statusText.setText(dataList.get(i).getZtmc());
        } else {
            holder.statusText.setText(dataList.get(i).getZt());
        }
        holder.causeText.setText(dataList.get(i).getAyms());
        holder.filingDateText.setText(dataList.get(i).getLarq());
        if (AppConfig.useUserAjList) {
            holder.feeText.setText(dataList.get(i).getFymc());
        } else if (userInfo.isLawyer()) {
            holder.feeText.setText(dataList.get(i).getSlfy());
        } else {
            holder.feeText.setText(dataList.get(i).getSffydm());
        }

        return view;
    }

    /**
     * In user-list mode, listType 1 adds ajfl SP, 2 adds ajfl ZX, 4 adds ajlxdm 2001, and the
     * default 3 adds no filter; the page goes under "position". In the other mode, listType 1 adds
     * ajlb 2 and 2 adds ajlb 8. A lawyer sends xyyhdm with the page under "postion" to xyyhglaj,
     * and anyone else sends zjhm with "position" to ssfwyhajqd.
     */
    @Override
    protected void loadData(boolean moreData) {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.courtCode);
        params.put("pagerows", "20");
        String url;
        if (AppConfig.useUserAjList) {
            params.put("statusType", userInfo.getStatusType());
            if ("fr".equals(userInfo.getStatusType())) {

            }
            params.put("idNumber", userInfo.getIdNumber());
            if (userInfo.isLawyer()) {
                params.put("lawyerNumber", userInfo.getLawyerNumber());
            }
            if (listType == 1) {
                params.put("ajfl", "SP");
            }
            if (listType == 2) {
                params.put("ajfl", "ZX");
            }
            if (listType == 4) {
                params.put("ajlxdm", "2001");
            }
            params.put("position", String.valueOf(pageIndex));
            url = AppConfig.serverUrl + "/ssfw_app/app/getUserAjList";
        } else {
            if (listType == 1) {
                params.put("ajlb", "2");
            } else if (listType == 2) {
                params.put("ajlb", "8");
            }
            if (userInfo.isLawyer()) {
                params.put("xyyhdm", userInfo.getUserCode());
                params.put("postion", String.valueOf(pageIndex));
            } else {
                params.put("zjhm", userInfo.getIdNumber());
                params.put("position", String.valueOf(pageIndex));
            }
            url = userInfo.isLawyer() ?
                    AppConfig.serverUrl + "/waj/xyyhglaj" :
                    AppConfig.serverUrl + "/app/ssfwyhajqd";
        }

        // moreData is passed unchanged to CaseListCallback.
        HttpClient.request(url, params, new CaseListCallback(this, moreData));
    }

    UserInfo userInfo;

    /**
     * Defaults to 3 when the Intent has no "type" extra.
     */
    private int listType;

    /**
     * Besides returning the title (我的案件 when the extra is empty), this sets userInfo and listType
     * and adds the 申请关联案件 button.
     */
    @Override
    protected String getTitleText() {
        userInfo = new UserInfo(context);
        listType = getIntent().getIntExtra("type", 3);
        setRightButton("申请关联案件", new ApplyBindListener(this));
        String titleStr = getIntent().getStringExtra("title");
        return TextUtils.isEmpty(titleStr) ? "我的案件" : titleStr;
    }
}
