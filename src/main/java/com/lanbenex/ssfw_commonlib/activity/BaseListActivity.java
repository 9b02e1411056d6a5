package com.lanbenex.ssfw_commonlib.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.commonview.pulltorefresh.listview.PullableListView;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.lanbenex.susong.sz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled screen with a pull-to-refresh list: the subclass names its title, loads a page with
 * loadData (true: from the first page) and hands the rows to onTaskResult; it draws a row with
 * getItemView and may add views above (createTopView) and below (createBottomView) the list.
 */
public abstract class BaseListActivity<T> extends BaseActivity {

    public static final int SUCCEED = PullToRefreshLayout.SUCCEED;
    public static final String ERROR_NET = "error_net";

    protected List<T> dataList = new ArrayList<>();
    /** The page the next load asks for; the first is 1. */
    protected int page = 1;
    protected PullToRefreshLayout refreshLayout;
    protected PullableListView listView;
    protected TextView titleView;
    protected TextView rightButton;
    protected TextView emptyView;
    protected BaseAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.title);
        rightButton = (TextView) findViewById(R.id.tv_right);
        emptyView = (TextView) findViewById(R.id.tv_no_item);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        listView = (PullableListView) findViewById(R.id.content_view);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setText(getTitleText());
        LinearLayout top = (LinearLayout) findViewById(R.id.ll_list_top);
        View topView = createTopView(top);
        if (topView != null) {
            top.addView(topView);
        }
        LinearLayout bottom = (LinearLayout) findViewById(R.id.ll_list_bottom);
        View bottomView = createBottomView(bottom);
        if (bottomView != null) {
            bottom.addView(bottomView);
        }
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public Object getItem(int position) {
                return dataList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getItemView(position, convertView, parent);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseListActivity.this.onItemClick(parent, view, position, id, dataList.get(position));
            }
        });
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                if (enableLoadMore()) {
                    loadData(false);
                } else {
                    refreshLayout.loadmoreFinish(SUCCEED);
                }
            }
        });
    }

    @Override
    protected void initData() {
        refresh();
    }

    /** Loads the list again from its first page. */
    protected void refresh() {
        page = 1;
        loadData(true);
    }

    /**
     * Takes a loaded page: a refresh replaces the rows, a later page adds to them; an empty or
     * failed refresh shows the empty text.
     */
    public void onTaskResult(boolean refresh, List<T> list, boolean error) {
        refreshLayout.refreshFinish(SUCCEED);
        refreshLayout.loadmoreFinish(SUCCEED);
        if (refresh) {
            dataList.clear();
        }
        if (list != null && !list.isEmpty()) {
            dataList.addAll(list);
            page++;
        }
        adapter.notifyDataSetChanged();
        emptyView.setText(error ? "网络异常" : "暂无数据");
        emptyView.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Ends the pull and, for a refresh, shows the message in place of the list. */
    protected void errorLoadingView(boolean refresh, String msg) {
        refreshLayout.refreshFinish(SUCCEED);
        refreshLayout.loadmoreFinish(SUCCEED);
        if (refresh) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            emptyView.setText(msg);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    protected void setRightButton(String text, View.OnClickListener listener) {
        rightButton.setText(text);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(listener);
    }

    protected void showToast(String msg) {
        UiUtils.showToastShort(msg);
    }

    protected boolean enableLoadMore() {
        return true;
    }

    protected View createTopView(ViewGroup parent) {
        return null;
    }

    protected View createBottomView(ViewGroup parent) {
        return null;
    }

    protected void onItemClick(AdapterView<?> parent, View view, int position, long id, T item) {
    }

    protected abstract String getTitleText();

    protected abstract void loadData(boolean refresh);

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);
}
