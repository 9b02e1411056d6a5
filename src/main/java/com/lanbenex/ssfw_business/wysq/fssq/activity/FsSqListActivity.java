/*
 * Shows a paged list fetched for the signed-in user. BaseListActivity calls loadData, the JSON
 * answer is parsed with fastjson and handed back through onSuccess, and getView binds each row.
 * Any failure, whether from the network or from a code other than "0", still reports null rows for
 * the same isLoadMore flag and then shows a toast.
 */
package com.lanbenex.ssfw_business.wysq.fssq.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_business.wysq.fssq.bean.FsSqListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

import java.util.HashMap;
import java.util.Map;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;
import lib.core.common.util.UserInfo;
import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;

/**
 * The signed-in user's review applications (复审, URL_PATH_YFS_LIST), 20 at a time: the applications
 * hub's 我要复审 tile.
 */
public class FsSqListActivity extends BaseListActivity<FsSqListResponse.DataBeanX.DataBean> {

    @Override
    protected void loadData(final boolean isLoadMore) {
        Map<String, Object> param = new HashMap<>();
        param.put("createBy", new UserInfo(context).getUserCode());
        Map<String, Object> request = new HashMap<>();
        request.put("param", param);
        // pageIndex comes from BaseListActivity, and both paging values go out as strings rather
        // than numbers. The user code is nested under "param".
        request.put("position", String.valueOf(pageIndex));
        request.put("pagerows", "20");
        HttpClient.post(AppConfig.BASE_URL + BusinessInit.URL_PATH_YFS_LIST, JSON.toJSONString(request), new HttpClient.Callback() {
            @Override
            public void onSuccess(String responseBodyString) {
                FsSqListResponse response = JSON.parseObject(responseBodyString, FsSqListResponse.class);
                // Success needs code "0" and a non-null data object. The inner data list may still
                // be null, and it is passed on as it is.
                if (response != null && "0".equals(response.getCode()) && response.getData() != null) {
                    FsSqListActivity.this.onSuccess(response.getData().getData(), isLoadMore);
                } else {
                    // This calls the anonymous callback's own onFailed, so a rejected answer and a
                    // transport error take one path. There a null msg falls back to "加载失败".
                    onFailed(response == null ? null : response.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                // Qualified with FsSqListActivity.this because the anonymous callback declares its
                // own onSuccess. Null rows are reported with the same isLoadMore before the toast.
                FsSqListActivity.this.onSuccess(null, isLoadMore);
                ToastUtils.show(context, msg == null ? "加载失败" : msg);
            }
        });
    }

    @Override
    protected String getTitleText() {
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to "复审管理".
        return TextUtils.isEmpty(title) ? "复审管理" : title;
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its view, and only a new row is inflated from item_fssq, with no
        // parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutIds.item_fssq, null);
        }
        // A null field sets null text, which a TextView shows as empty.
        FsSqListResponse.DataBeanX.DataBean item = dataList.get(position);
        ((TextView) convertView.findViewById(ViewIds.tv_ah)).setText(item.getAh());
        ((TextView) convertView.findViewById(ViewIds.tv_zt)).setText(item.getZtmc());
        ((TextView) convertView.findViewById(ViewIds.tv_sqr)).setText(item.getFsrxm());
        ((TextView) convertView.findViewById(ViewIds.tv_sqly)).setText(item.getFsqq());
        ((TextView) convertView.findViewById(ViewIds.tv_sqrq)).setText(item.getCreateTime());
        return convertView;
    }
}
