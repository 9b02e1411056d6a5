/*
 * Shows a paged list of documents filtered by status, with pull-to-refresh, load-more and status
 * tabs. The refresh and tab listeners get this activity and call back into it. loadList posts one
 * page request, and its callback hands the result to onListLoaded, which ends the matching pull
 * animation. Each onResume reloads the list: it auto-refreshes when docStatus is 2 and otherwise
 * clicks the rb_dq tab.
 */
package com.lanbenex.ssfw_business.lqws.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import base.core.business.R;
import com.lanbenex.ssfw_business.lqws.adapter.LqwsListAdapter;
import lib.core.common.net.HttpClient;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.commonview.pulltorefresh.listview.PullableListView;
import com.lanbenex.ssfw_business.common.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class LqwsListActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * The status filter, sent as "zt"; it starts at 2.
     */
    int docStatus = 2;

    /**
     * Starts at 1 and is not changed inside this class.
     */
    int pageIndex = 1;

    private RadioGroup tabGroup;
    PullToRefreshLayout refreshLayout;
    PullableListView listView;
    LqwsListAdapter adapter;

    private UserInfo userSession;

    /**
     * lastReqNum is sent as the "postion" value, and each page asks for 20 rows.
     */
    private String buildListParams(int lastReqNum) {
        JSONObject param = new JSONObject();
        try {
            param.put("fydm", AppConfig.fydm);
            param.put("cid", AppConfig.cid);
            param.put("zt", String.valueOf(docStatus));
            param.put("postion", String.valueOf(lastReqNum));
            param.put("pagerows", 20);
            param.put("sjhm", userSession.getPhone());
        } catch (JSONException ignored) {

        }
        return param.toString();
    }

    void loadList(boolean hasNextPage) {
        // A load-more asks for the page after pageIndex, and a refresh asks for pageIndex itself.
        // For example, with pageIndex 1, load-more requests 2 and refresh requests 1.
        final int lastReqPage = hasNextPage ? pageIndex + 1 : pageIndex;
        String url = AppConfig.baseUrl + "/ssfw_app/app/wssdlbcx";
        HttpClient.post(url, buildListParams(lastReqPage), new ListCallback(this, hasNextPage, lastReqPage));
    }

    final void onListLoaded(boolean hasNextPage, int lastReqPage) {
        // Load-more and refresh each end their own animation on the layout, so the flag picks
        // which one to finish.
        if (hasNextPage) {
            refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        } else {
            refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
        }
        // Only a refresh whose requested page is 2 clears the adapter's data; a load-more never
        // does.
        if (lastReqPage == 2 && !hasNextPage && adapter != null) {
            adapter.setContentData(null);
            adapter.notifyDataSetChanged();
        }
    }

    private void bindBackButton() {
        findViewById(R.id.back).setOnClickListener(this);
    }

    private void bindRefresh() {
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    private void bindTabs() {
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
    }

    private void showTitle() {
        TextView title = (TextView) findViewById(R.id.title);
        String titleText = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default title.
        if (TextUtils.isEmpty(titleText)) {
            titleText = "\u9886\u53d6\u6587\u4e66";
        }
        title.setText(titleText);
    }

    private void initView() {
        ToastUtils.init(this);
        ToastUtils.setStatusBarMode(this, true);
        // The session must exist before any list request, because buildListParams reads the phone
        // number from it.
        userSession = new UserInfo(this);
        listView = (PullableListView) findViewById(R.id.listView_lqws);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        tabGroup = (RadioGroup) findViewById(R.id.radioGroup);
        showTitle();
        bindTabs();
        bindRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lqws_list);
        initView();
        bindBackButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so the list reloads each time. The auto-refresh
        // is used only for status 2; for other statuses the rb_dq button is clicked through the
        // UI.
        if (docStatus == 2) {
            refreshLayout.autoRefresh();
        } else {
            findViewById(R.id.rb_dq).performClick();
        }
    }
}
