/*
 * Shows a paged list of records for the selection made in FyxzListActivity and lets the user start
 * a new entry. On entry initView opens FyxzListActivity. onActivityResult writes the returned
 * selection into static ScytData fields, which loadData and loadInitList both send as request
 * headers, and then calls refresh(). loadData posts one encoded page request per call and hands
 * the rows to BaseListActivity through setLoadResult, and getView binds each row. loadInitList
 * fetches the data that ScytInitActivity needs; when that screen returns result code 30 under
 * request code 20, the list is refreshed again.
 */
package com.lanbenex.ssfw_business.scyt.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.common.net.HttpClient;
import lib.common.core.util.DensityUtil;
import lib.common.core.util.ToastUtils;
import base.core.util.common.EncodeUtil;
import lib.core.common.util.UserInfo;
import base.core.module.Colors;
import lib.core.res.LayoutIds;
import base.core.module.Strings;
import lib.core.res.ViewIds;
import com.lanbenex.ssfw_business.scyt.data.ScytData;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.fyxz.activity.FyxzListActivity;
import com.lanbenex.ssfw_business.scyt.bean.ScytInitResponse;
import com.lanbenex.ssfw_business.scyt.bean.ScytListRequest;
import com.lanbenex.ssfw_business.scyt.bean.ScytListResponse;
import com.lanbenex.ssfw_business.wsla.bean.Fylb2Response;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Paged list of records for the signed-in user's ID number, scoped to the court chosen in
 * FyxzListActivity and stored in ScytData.
 */
public class ScytListActivity extends BaseListActivity<ScytListResponse.ListData.Item> {

    /**
     * Header label that shows the selected full name (getFymc) and reopens the picker when tapped;
     * it is assigned in createHeaderView.
     */
    private TextView     fyNameTv;
    /**
     * Created in initView; loadData reads its sfzhm for every page request.
     */
    private UserInfo     userInfo;

    @Override
    protected void loadData(final boolean first) {

        // Headers are the username and password from ScytData plus the encoded code of the current
        // selection, which onActivityResult stores.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("username", ScytData.SCYT_USERNAME);
        mapParams.put("password", ScytData.SCYT_PASSWORD);
        mapParams.put("fydm", ScytData.SCYT_BASE64_FYDM);

        // The body is this bean serialized by fastjson and then passed through EncodeUtil.encode.
        // Page size is fixed at ten rows, and position comes from the inherited currentPosition,
        // so the base class decides which page is requested.
        ScytListRequest scytListRequest = new ScytListRequest();
        scytListRequest.setSfzhm(userInfo.getSfzhm());
        scytListRequest.setPagerows("10");
        scytListRequest.setPosition(String.valueOf(currentPosition));

        HttpClient.post(AppConfig.serverUrl + "/ytj/zxccjd/getZxccjdList.do",
                EncodeUtil.encode(JSON.toJSONString(scytListRequest)), mapParams, new HttpClient.ResultCallback<ScytListResponse>() {
            @Override
            public void onSuccess(ScytListResponse response) {
                // An empty or missing page is still reported as "success" with a null list, kept
                // apart from the "fail" case in onError.
                if (response.hasData()) {
                    setLoadResult(first, response.getData().getZxccjdLists(), "success", null);
                } else {
                    setLoadResult(first, null, "success", null);
                }
            }

            @Override
            public void onError(Exception exception) {
                // The exception message is passed on as the error text.
                setLoadResult(first, null, "fail", exception.getMessage());
            }
        });

    }

    @Override
    protected View createHeaderView(ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(LayoutIds.layout_scyt_list_top, parent, false);
        fyNameTv = (TextView) view.findViewById(ViewIds.tv_fy_name);
        // Tapping the label reopens the picker with the same request code 101 as initView, so a
        // new choice goes through the same onActivityResult branch; cancelling from here also
        // finishes the screen, because a null result under 101 calls finish().
        fyNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FyxzListActivity.class);
                startActivityForResult(intent, 101);
            }
        });
        return view;
    }

    @Override
    protected String getTitleText() {
        // A caller-supplied "title" extra wins; a null or empty one falls back to the scyt_title
        // string.
        String result = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(result)) {
            result = getString(Strings.scyt_title);
        }
        return result;
    }

    @Override
    protected void initView() {
        // Assigned before the base setup runs; loadData dereferences userInfo and would throw if
        // it were still null when called.
        userInfo = new UserInfo(activity);
        super.initView();
        // The right button first fetches the init data; ScytInitActivity opens only after that
        // request succeeds with data.
        setRightButton("添加约谈", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInitList();
            }
        });
        // The picker opens straight away so that a selection exists before the list is used;
        // returning without one under code 101 finishes this screen.
        Intent intent = new Intent(activity, FyxzListActivity.class);
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results fall into three cases. Request 101 or 40 with result 101 carries a selection:
        // with data it is stored and the list refreshed; without data, 101 finishes the screen and
        // 40 only returns. Request 20 with result 30 refreshes without touching the selection.
        // Anything else, such as request 20 with result 0, returns with no refresh.
        if ((requestCode == 101 || requestCode == 40) && resultCode == 101) {
            if (data == null) {
                // Without a selected court the list cannot be shown
                if (requestCode == 101) {
                    finish();
                }
                return;
            } else {
                // Precondition: the returned Intent holds a JcfyBean under "select".
                Fylb2Response.DataBean.ZyBean.JcfyBean select =
                        (Fylb2Response.DataBean.ZyBean.JcfyBean) data.getSerializableExtra("select");

                // Both the encoded and the plain court code go into shared ScytData. loadData
                // sends the encoded one, so later pages follow this court.
                ScytData.SCYT_BASE64_FYDM = EncodeUtil.encode(select.getFydm());
                ScytData.SCYT_FYDM = select.getFydm();
                ScytData.SCYT_FYJC = select.getFyjc();
                fyNameTv.setText(select.getFymc());
            }
        } else if (requestCode != 20 || resultCode != 30) {
            return;
        }
        // Reached only after a selection is stored or after the 20/30 result.
        refresh();
    }

    @Override
    protected View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled, so the views are looked up once per inflated row and cached in its
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_scyt_list, parent, false);
            holder.rootLayout = (LinearLayout) convertView.findViewById(ViewIds.rootLayout);
            holder.statusTv = (TextView) convertView.findViewById(ViewIds.ztTv);
            holder.caseNoTv = (TextView) convertView.findViewById(ViewIds.ahTv);
            holder.applyTimeTv = (TextView) convertView.findViewById(ViewIds.sqsjTv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The margin is set on every bind, not only for the last row; otherwise a recycled view
        // that was last before would keep its 15dp. This assumes the row root sits in a
        // FrameLayout, or the cast fails.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.rootLayout.getLayoutParams();
        if (position == dataList.size() - 1) {
            params.bottomMargin = DensityUtil.dp2px(activity, 15);
        } else {
            params.bottomMargin = DensityUtil.dp2px(activity, 0);
        }
        holder.rootLayout.setLayoutParams(params);

        ScytListResponse.ListData.Item item;
        item = dataList.get(position);

        holder.caseNoTv.setText(item.getYsah());
        try {
            // sqsj arrives as yyyyMMdd HH:mm:ss. Only the day is shown, reformatted as yyyy-MM-dd
            // and put into the scyt_sqsj string. If parsing fails, the stack trace is printed and
            // the date text is not updated.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.CHINESE);
            Date date = format.parse(item.getSqsj());
            format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
            holder.applyTimeTv.setText(activity.getString(Strings.scyt_sqsj, format.format(date)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // zt codes "0" to "3" each pick a label and a colour. Because equals is called on the
        // literal, a null zt acts like any unknown code and leaves the status view as it was.
        if ("0".equals(item.getZt())) {
            holder.statusTv.setText(Strings.zt_dj);
            holder.statusTv.setTextColor(activity.getResources().getColor(Colors.zt_dj_color));
        } else if ("1".equals(item.getZt())) {
            holder.statusTv.setText(Strings.zt_tj);
            holder.statusTv.setTextColor(activity.getResources().getColor(Colors.zt_tj_color));
        } else if ("2".equals(item.getZt())) {
            holder.statusTv.setText(Strings.zt_la);
            holder.statusTv.setTextColor(activity.getResources().getColor(Colors.zt_la_color));
        } else if ("3".equals(item.getZt())) {
            holder.statusTv.setText(Strings.zt_th);
            holder.statusTv.setTextColor(activity.getResources().getColor(Colors.zt_th_color));
        }
        return convertView;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id,
                               ScytListResponse.ListData.Item item) {
        super.onItemClick(parent, view, position, id, item);

        // The row is taken from dataList by position and passed whole to ScytDetailActivity under
        // "data".
        ScytListResponse.ListData.Item item2 = dataList.get(position);
        Intent intent = new Intent(activity, ScytDetailActivity.class);
        intent.putExtra("data", item2);
        startActivity(intent);
    }


    @Override
    protected String getPageMode() {
        return "type_position_add_num";
    }

    @Override
    protected boolean isPullEnabled() {
        return false;
    }

    /**
     * Per-row view cache that getView stores in the row's tag.
     */
    static class ViewHolder {

        LinearLayout rootLayout;
        TextView     statusTv;
        TextView     caseNoTv;
        TextView     applyTimeTv;
    }

    /**
     * Requests the initial list from the server.
     */
    final void loadInitList() {

        // Same three headers as loadData, so this request also depends on a selection already
        // stored in ScytData; the body is empty.
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("username", ScytData.SCYT_USERNAME);
        headersMap.put("password", ScytData.SCYT_PASSWORD);
        headersMap.put("fydm", ScytData.SCYT_BASE64_FYDM);
        HttpClient.post(AppConfig.serverUrl + "/ytj/query/getInitList.do", "", headersMap, new HttpClient.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The raw string is parsed here with fastjson. Only a non-empty data list counts;
                // code and isSuccess are not checked.
                ScytInitResponse init = JSON.parseObject(response, ScytInitResponse.class);
                if (init != null && init.hasData()) {
                    // The whole response goes to ScytInitActivity as a Serializable extra under
                    // "data"; request code 20 ties its result to the 20/30 refresh case in
                    // onActivityResult.
                    startActivityForResult(new Intent(activity, ScytInitActivity.class).putExtra("data", init), 20);
                } else {
                    // A parsed response with no data shows the server's msg. A body that parses to
                    // null shows the fixed failure text, the same one onError uses.
                    ToastUtils.show(init == null ? "获取约谈问卷失败" : init.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.show("获取约谈问卷失败");
            }
        });
    }

}
