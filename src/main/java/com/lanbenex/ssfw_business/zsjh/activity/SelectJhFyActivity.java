/*
 * Lists the courts that offer the calling service for the logged-in user's ID card and opens
 * PdjhActivity for the chosen one. loadData logs in as a guest first whenever no token is held,
 * and then chains into the court query. A server errcode or a network failure on the query clears
 * the token, so the next load logs in again. Each row marks queue-mode courts, and a tap passes
 * that court's code, name and queue flag on as extras.
 */
package com.lanbenex.ssfw_business.zsjh.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import lib.core.common.net.PullCallback;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import cn.finalteam.okhttpfinal.OkHttpFinal;

import com.google.gson.Gson;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.zsjh.bean.SelectJhFyResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

import java.util.HashMap;
import java.util.Map;

public class SelectJhFyActivity extends BaseListActivity<SelectJhFyResponse.DataBean> {

    /**
     * Created in getTitleText rather than in a data hook, so loadFyWithToken relies on the title
     * having been requested before any load.
     */
    private UserInfo sessionInfo;
    String accessToken = "";//用于请求接口的验证token

    @Override
    protected String getTitleText() {
        // Side effect of building the title: the session is initialised here, before the ID card
        // is needed for the query.
        sessionInfo = new UserInfo(mContext);
        String title = getIntent().getStringExtra("title");
        return TextUtils.isEmpty(title) ? "掌上叫号" : title;
    }

    /**
     * 加载数据
     *
     * @param isShowRefresh 是否显示刷新
     */
    @Override
    protected void loadData(final boolean isShowRefresh) {
        // Example: on the first load accessToken is "", so login runs and then loadFyWithToken;
        // after an error clears it, the next pull runs the login again.
        if (TextUtils.isEmpty(accessToken)) {
            loginThenLoad(isShowRefresh);
        } else {
            loadFyWithToken(isShowRefresh);
        }
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // The court list arrives in one response, so paging is turned off.
        return false;
    }

    /**
     * Caches the two row views on each recycled row so getView skips findViewById on reuse.
     */
    static class JhFyViewHolder {
        TextView tvName;
        TextView tvSelect;
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        JhFyViewHolder viewHolder = null;
        // A null convertView means a fresh row is inflated and tagged; otherwise the holder stored
        // in its tag is reused.
        if (convertView == null) {
            viewHolder = new JhFyViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.item_jhfy, parent, false);
            viewHolder.tvName = (TextView) convertView.findViewById(ViewIds.tv_name);
            viewHolder.tvSelect = (TextView) convertView.findViewById(ViewIds.tv_select);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (JhFyViewHolder) convertView.getTag();
        }

        viewHolder.tvName.setText(dataList.get(position).getFymc());
        // Only courts whose sfpd is "1" get the tvSelect marker; the visibility is set in both
        // branches because recycled rows keep the old state.
        if ("1".equals(dataList.get(position).getSfpd())) {
            viewHolder.tvSelect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvSelect.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, final int position, long id, SelectJhFyResponse.DataBean item) {
        super.onItemClick(parent, view, position, id, item);
        Intent intent = new Intent(mContext, PdjhActivity.class);
        intent.putExtra("title", getIntent().getStringExtra("title"));
        intent.putExtra("fydm", dataList.get(position).getFydm());
        intent.putExtra("fymc", dataList.get(position).getFymc());
        // Sent as a boolean, which PdjhActivity reads as isPdMode to choose between the personal
        // ticket view and the count view.
        intent.putExtra("sfpd", "1".equals(dataList.get(position).getSfpd()));
        startActivity(intent);
    }

    /**
     * 根据登录的token获取用户的法院叫号列表
     */
    private void loadFyWithToken(final boolean isShowRefresh) {
        Map<String, String> params = new HashMap<>();
        // Courts are queried by the logged-in user's ID card.
        params.put("sfzh", sessionInfo.getIdCard());
        //设置使用token登录的请求,必须放到接口调用之前
        OkHttpFinal.getInstance().updateCommonHeader("Authorization", "Bearer " + accessToken);
        HttpClient.post(AppConfig.baseUrl + "/v1/sys/cxfy", params, new PullCallback() {
            @Override
            public boolean requestFinished(String result, int flag) {
                //请求完成

                if (200 == flag) {//请求成功
                    SelectJhFyResponse response = new Gson().fromJson(result, SelectJhFyResponse.class);
                    if (null == response) {//数据异常
                        ToastUtils.showToast("服务异常：返回数据结构解析异常。");
                        return false;
                    } else if (!TextUtils.isEmpty(response.errcode)) {//自定义错误处理
                        // A rejected call drops the token so the next loadData logs in again
                        // instead of resending it.
                        accessToken = "";
                        setLoadResult(isShowRefresh, null, "error", null);
                        return false;
                    }
                    //请求正常，尝试解析数据
                    if (response.getRows() > 0) {//有法院数据返回
                        //回调刷新列表
                        setLoadResult(isShowRefresh, response.getData(), "success", null);
                    } else {//没有数据返回,刷新提示无数据
                        setLoadResult(isShowRefresh, null, "error", "未获取到有叫号服务的法院");
                    }
                } else {//网络加载异常
                    // A network failure also drops the token, so a retry starts again from login.
                    accessToken = "";
                    setLoadResult(isShowRefresh, null, "error", "网络异常");
                }
                return true;
            }
        });
    }

    /**
     * 登陆获取token
     */
    private void loginThenLoad(final boolean isShowRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", "YOUR_CLIENT_ID");
        params.put("clientSecret", "YOUR_CLIENT_SECRET");
        // Same login as the other screens: "/qypt" is removed from baseUrl to reach the login
        // service.
        HttpClient.post(AppConfig.baseUrl.replace("/qypt", "") + "/uaa/open/login", params, new PullCallback(mDialog) {
            @Override
            public boolean requestFinished(String result, int flag) {

                if (200 == flag) {//请求成功
                    LoginResponseDto response = new Gson().fromJson(result, LoginResponseDto.class);
                    if (null == response) {//数据异常
                        // Login failures report an error to the list with a login-failed message,
                        // so the refresh state still ends.
                        setLoadResult(isShowRefresh, null, "error", "登录失败");
                        return false;
                    } else if (!TextUtils.isEmpty(response.errcode)) {//自定义错误处理
                        setLoadResult(isShowRefresh, null, "error", "登录失败");
                        return false;
                    }
                    //请求正常，获取token
                    accessToken = response.getJwttoken();
                    // The court query is chained inside the login callback, so it only runs once a
                    // token has been stored.
                    loadFyWithToken(isShowRefresh);
                } else {//网络加载异常
                    setLoadResult(isShowRefresh, null, "error", "网络异常");
                }
                return true;
            }
        });
    }
}
