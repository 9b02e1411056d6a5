/*
 * Shows the 网上信访 entries for the id held in UserInfo as a pull-to-refresh list, twenty rows per
 * request. initData wires the adapter and the refresh and load-more callbacks into a
 * PullRefreshListener. onStart then calls autoRefresh, so the list is requested again each time
 * the screen becomes visible. loadList posts the id and page number and passes the reply, with its
 * isRefresh flag, to WsxfListResponseCallback. xfxxList, page and adapter are package-private, so
 * other classes in this package can read and change them.
 */
package com.lanbenex.ssfw_business.wsxf.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.common.net.HttpClient;
import lib.core.common.net.PullCallback;
import lib.core.common.util.UserInfo;
import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;

import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.commonview.pulltorefresh.listview.PullRefreshListener;
import com.lanbenex.commonview.pulltorefresh.listview.PullableListView;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wsxf.bean.WsxfListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WsxfListActivity extends BaseActivity {
    static final String TAG = "WsxfListActivity";
    private PullableListView listView;
    private TextView applyButton;
    PullToRefreshLayout refreshLayout;
    XfxxAdapter adapter = new XfxxAdapter();
    /**
     * Backs the adapter. getCount and getItem treat null as empty, but getView reads the list
     * directly.
     */
    List<WsxfListResponse.XfxxBean> xfxxList = new ArrayList<>();
    private PullCallback refreshCallback;
    private PullCallback loadMoreCallback;
    /**
     * One-based page number sent as position. loadList only resets it to 1 and never advances it.
     */
    int page = 1;
    private UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_wsxf;
    }

    @Override
    protected void initView() {
        ImageView backView = findViewById(ViewIds.back);
        backView.setOnClickListener(new ListBackListener(this));

        TextView titleView = findViewById(ViewIds.title);
        titleView.setText("网上信访");

        listView = findViewById(ViewIds.lv_wsxf_list);
        refreshLayout = findViewById(ViewIds.refresh_view);

        applyButton = findViewById(ViewIds.btn_sq);
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(new ListItemClickListener(this));
        applyButton.setOnClickListener(new ListApplyClickListener(this));
    }

    @Override
    protected void initData() {
        // loadList reads userInfo, so no request can be made before initData has run.
        userInfo = new UserInfo(context);
        listView.setAdapter(adapter);

        refreshCallback = new WsxfListRefreshCallback(this);
        loadMoreCallback = new WsxfListLoadMoreCallback(this);

        refreshLayout.setOnRefreshListener(new PullRefreshListener(refreshCallback, loadMoreCallback));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, including returns from other screens, so a refresh starts every
        // time the activity becomes visible, not only on first launch.
        refreshLayout.autoRefresh();
    }

    /**
     * A refresh resets page to 1 before building the request, while a load-more keeps the current
     * page. For example, right after a refresh it sends position "1" and pagerows "20", which asks
     * for the first twenty entries.
     */
    final void loadList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("cid", AppConfig.cid);
        map.put("fydm", AppConfig.fydm);
        map.put("id", userInfo.getId());
        map.put("position", String.valueOf(page));
        map.put("pagerows", "20");

        HttpClient.post(AppConfig.baseUrl + "/ssfw_app/app/wsxfcxlb",
                map,
                new WsxfListResponseCallback(this, isRefresh));
    }

    class XfxxAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return xfxxList == null ? 0 : xfxxList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns null when the list is null. With a list present, an index outside 0 to
            // size-1 throws IndexOutOfBoundsException.
            return xfxxList == null ? null : xfxxList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is just the position, so ids do not stay with an entry when a refresh
            // reorders the list.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // A recycled row reuses the ViewHolder stored in its tag, so the four findViewById
            // lookups run only when a new row is inflated.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(LayoutIds.item_wsxf, null);
                viewHolder.nameView = view.findViewById(ViewIds.tv_sqr);
                viewHolder.dateView = view.findViewById(ViewIds.tv_sqrq);
                viewHolder.reasonView = view.findViewById(ViewIds.tv_xfsy);
                viewHolder.statusView = view.findViewById(ViewIds.tv_xfzt);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.nameView.setText(xfxxList.get(i).getXm());
            viewHolder.dateView.setText(xfxxList.get(i).getSqrq());
            viewHolder.reasonView.setText(xfxxList.get(i).getXfsy());
            // Uses the same mapping as the details screen: "90" shows 回复, "00" shows 登记, and any
            // other code, null included, shows 处理中.
            if ("90".equals(xfxxList.get(i).getXfzt())) {
                viewHolder.statusView.setText("回复");
            } else if ("00".equals(xfxxList.get(i).getXfzt())) {
                viewHolder.statusView.setText("登记");
            } else {
                viewHolder.statusView.setText("处理中");
            }
            return view;
        }

        class ViewHolder {
            TextView nameView;
            TextView dateView;
            TextView reasonView;
            TextView statusView;
        }
    }
}
