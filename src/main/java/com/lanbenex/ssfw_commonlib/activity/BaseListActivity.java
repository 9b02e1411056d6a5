package com.lanbenex.ssfw_commonlib.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The business list screens' base: a title bar, an optional header above the list, the rows of T
 * (a page of 20 at a time, pageIndex counting from 1), an optional bar under the list and a line
 * that tells an empty list or a failed load. The screens name their hooks differently; each name
 * falls through to the next, so a screen overrides the one it knows. A screen loads a page in
 * loadData/loadList and hands it back with setLoadResult.
 */
public abstract class BaseListActivity<T> extends BaseActivity {

    protected static final int PAGE_SIZE = 20;

    /** The rows shown; items and payList are the same list. */
    public final List<T> dataList = new ArrayList<>();
    public final List<T> items = dataList;
    public final List<T> payList = dataList;
    public int pageIndex = 1;
    /** The page being loaded, as some screens name it: pageIndex. */
    protected int currentPosition = 1;
    protected TextView titleView;
    protected ListView listView;
    protected TextView stateView;
    protected View moreView;
    private final BaseAdapter adapter = new ListAdapter();

    @Override
    protected int getXmlLayout() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.title);
        titleView.setText(getTitleText());
        findViewById(R.id.back).setOnClickListener(v -> finish());
        listView = findViewById(R.id.lv_base_list);
        stateView = findViewById(R.id.tv_list_state);
        moreView = findViewById(R.id.tv_list_more);
        View header = createHeaderView(listView);
        if (header != null) {
            listView.addHeaderView(header, null, false);
        }
        FrameLayout bottom = findViewById(R.id.fl_list_bottom);
        View bottomView = createBottomView(bottom);
        if (bottomView != null) {
            bottom.addView(bottomView);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            int row = position - listView.getHeaderViewsCount();
            if (row >= 0 && row < dataList.size()) {
                onItemClick(parent, view, row, id, dataList.get(row));
            }
        });
        moreView.setOnClickListener(v -> {
            currentPosition = ++pageIndex;
            loadData(false);
        });
        stateView.setOnClickListener(v -> refresh());
    }

    @Override
    protected void initData() {
        if ("onCreate".equals(getLoadStage())) {
            refresh();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if ("onStart".equals(getLoadStage())) {
            refresh();
        }
    }

    /** Loads the first page again, the rows shown giving way to the answer. */
    public void refresh() {
        pageIndex = currentPosition = 1;
        loadData(true);
    }

    /** Hands a loaded page back: "success" shows its rows (after the others unless isClear), anything else the message. */
    public void setLoadResult(boolean isClear, List<T> list, String status, String msg) {
        if (isClear) {
            dataList.clear();
        }
        boolean ok = "success".equals(status);
        if (ok && list != null) {
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        stateView.setVisibility(ok && !dataList.isEmpty() ? View.GONE : View.VISIBLE);
        stateView.setText(ok ? "暂无数据" : (msg == null || msg.isEmpty() ? "加载失败，点击重试" : msg));
        moreView.setVisibility(ok && isLoadMoreEnabled() && list != null && list.size() >= PAGE_SIZE
                ? View.VISIBLE : View.GONE);
    }

    /** A button at the right of the title bar. */
    protected void addRightButton(String text, View.OnClickListener listener) {
        TextView right = findViewById(R.id.tv_title_right);
        right.setText(text);
        right.setOnClickListener(listener);
        right.setVisibility(View.VISIBLE);
    }

    protected void setRightButton(String text, View.OnClickListener listener) {
        addRightButton(text, listener);
    }

    protected void addTitleAction(String text, View.OnClickListener listener) {
        addRightButton(text, listener);
    }

    protected void setTitleBar(String rightText, View.OnClickListener listener) {
        addRightButton(rightText, listener);
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    public void notifyListChanged() {
        notifyDataChanged();
    }

    // the hooks, each under the names the screens give it

    protected String getLoadStage() {
        return getStageName();
    }

    protected String getStageName() {
        return "onCreate";
    }

    protected boolean isRefreshable() {
        return isRefreshEnabled();
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean isLoadMoreEnabled() {
        return isRefreshable();
    }

    protected String getTitleText() {
        return initTitle();
    }

    protected String initTitle() {
        return getPageTitle();
    }

    protected String getPageTitle() {
        return "";
    }

    protected View createHeaderView(ViewGroup parent) {
        return getHeaderView(parent);
    }

    protected View getHeaderView(ViewGroup parent) {
        return getTopView(parent);
    }

    protected View getTopView(ViewGroup parent) {
        return null;
    }

    protected View createBottomView(ViewGroup parent) {
        return createFooterView(parent);
    }

    protected View createFooterView(ViewGroup parent) {
        return null;
    }

    protected View getItemView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    protected View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    protected void onItemClick(AdapterView<?> parent, View view, int position, long id, T item) {
        onListItemClick(parent, view, position, id, item);
    }

    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id, T item) {
    }

    protected void loadData(boolean isClear) {
        loadList(isClear);
    }

    protected void loadList(boolean isClear) {
    }

    private class ListAdapter extends BaseAdapter {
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
    }
}
