package com.lanbenex.ssfw_commonlib.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list screen: title bar, pull-down refresh and a footer that loads the next page. Subclasses
 * fetch a page in loadData (false: the first page, pageIndex 1; true: the next page) and hand the
 * rows to onSuccess; they draw a row in getView. The screens name their hooks differently; each
 * name falls through to the next, so a screen overrides the one it knows (e.g. loadList, or
 * setLoadResult for onSuccess, its flag being the one loadData got).
 */
public abstract class BaseListActivity<T> extends BaseActivity {

    public List<T> dataList = new ArrayList<>();
    /** The same rows under the names some screens use. */
    public final List<T> items = dataList;
    public final List<T> payList = dataList;
    /** The page loadData asks for, from 1; in the "type_position_add_num" mode the row to start from. */
    public int pageIndex = 1;
    /** pageIndex as some screens name it. */
    protected int currentPosition = 1;
    protected ListView listView;
    private SwipeRefreshLayout refreshLayout;
    private TextView footerView;
    /** Pages are asked for 20 rows: a shorter page is the last; a failed next page may be asked again. */
    private boolean hasMore;
    private View emptyView;
    private final BaseAdapter adapter = new BaseAdapter() {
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void initView() {
        listView = (ListView) findViewById(R.id.base_list_view);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.base_list_refresh);
        emptyView = findViewById(R.id.base_list_empty);
        ((TextView) findViewById(R.id.title)).setText(getTitleText());
        View.OnClickListener backListener = getOnClickListener();
        findViewById(R.id.back).setOnClickListener(backListener != null ? backListener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.cha).setVisibility(View.GONE);
        if (getTitleBackgroundColor() != 0) {
            findViewById(R.id.base_list_title_bar).setBackgroundColor(getResources().getColor(getTitleBackgroundColor()));
        }
        if (getRootBackgroundColor() != 0) {
            findViewById(R.id.base_list_root).setBackgroundColor(getResources().getColor(getRootBackgroundColor()));
        }
        if (getBackgroundColor() != 0) {
            listView.setBackgroundColor(getResources().getColor(getBackgroundColor()));
        }
        View header = createHeaderView(listView);
        if (header != null) {
            listView.addHeaderView(header, null, false);
        }
        View bottom = createBottomView((ViewGroup) findViewById(R.id.base_list_bottom));
        if (bottom != null) {
            ((ViewGroup) findViewById(R.id.base_list_bottom)).addView(bottom);
        }
        if (!isSinglePage()) {
            footerView = new TextView(this);
            footerView.setPadding(0, 30, 0, 30);
            footerView.setGravity(android.view.Gravity.CENTER);
            footerView.setText("加载更多");
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore();
                }
            });
            listView.addFooterView(footerView, null, false);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int row = position - listView.getHeaderViewsCount();
                if (row >= 0 && row < dataList.size()) {
                    BaseListActivity.this.onItemClick(parent, view, row, id, dataList.get(row));
                }
            }
        });
        refreshLayout.setEnabled(isPullEnabled());
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    protected void initData() {
        if ("onCreate".equals(getLoadTiming())) {
            refresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!"onCreate".equals(getLoadTiming())) {
            refresh();
        }
    }

    /** Loads the first page again. */
    public void refresh() {
        pageIndex = currentPosition = isPositionMode() ? 0 : 1;
        loadData(false);
    }

    private void loadMore() {
        if (!hasMore) {
            return;
        }
        pageIndex = currentPosition = isPositionMode() ? dataList.size() : pageIndex + 1;
        footerView.setText("加载中...");
        loadData(true);
    }

    /** Shows the rows of a page: the first page replaces the list, a next page is appended. */
    public void onSuccess(List<T> list, boolean isLoadMore) {
        refreshLayout.setRefreshing(false);
        if (!isLoadMore) {
            dataList.clear();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        if (footerView != null) {
            if (isLoadMore && (list == null || list.isEmpty()) && !isPositionMode()) {
                pageIndex--;
            }
            hasMore = list == null ? isLoadMore : list.size() >= 20;
            footerView.setText(hasMore ? "加载更多" : "没有更多了");
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Hands back the page loadData(isLoadMore) asked for: "success" shows its rows; otherwise the empty list tells msg. */
    public void setLoadResult(boolean isLoadMore, List<T> list, String status, String msg) {
        boolean ok = "success".equals(status);
        onSuccess(ok ? list : null, isLoadMore);
        ((TextView) findViewById(R.id.base_list_empty_text)).setText(ok ? "暂无数据" : msg == null || msg.isEmpty() ? "加载失败" : msg);
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    public void notifyListChanged() {
        adapter.notifyDataSetChanged();
    }

    protected void addRightButton(String text, View.OnClickListener listener) {
        setRightButton(text, listener);
    }

    protected void addTitleAction(String text, View.OnClickListener listener) {
        setRightButton(text, listener);
    }

    protected void setTitleBar(String text, View.OnClickListener listener) {
        setRightButton(text, listener);
    }

    /** Shows a text button at the right of the title bar. */
    protected void setRightButton(String text, View.OnClickListener listener) {
        TextView button = (TextView) findViewById(R.id.funTv);
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(listener);
    }

    protected void loadData(boolean isLoadMore) {
        loadList(isLoadMore);
    }

    protected void loadList(boolean isLoadMore) {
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

    /** A view shown above the rows (search fields), or null. */
    protected View createHeaderView(ViewGroup parent) {
        return getHeaderView(parent);
    }

    protected View getHeaderView(ViewGroup parent) {
        return null;
    }

    /** A view shown under the list, or null. */
    protected View createBottomView(ViewGroup parent) {
        return createFooterView(parent);
    }

    protected View createFooterView(ViewGroup parent) {
        return null;
    }

    /** The back button's listener; null closes the screen. */
    protected View.OnClickListener getOnClickListener() {
        return null;
    }

    /** "onCreate" loads the list once; otherwise it loads again each time the screen shows. */
    protected String getLoadTiming() {
        return getLoadStage();
    }

    protected String getLoadStage() {
        return getStageName();
    }

    protected String getStageName() {
        return "onResume";
    }

    /** A button on the empty list (e.g. to add the first entry). */
    protected void setEmptyButton(String text, View.OnClickListener listener) {
        TextView button = (TextView) findViewById(R.id.base_list_empty_button);
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(listener);
    }

    /** A text button under the list. */
    protected void setBottomButton(String text, View.OnClickListener listener) {
        TextView button = (TextView) findViewById(R.id.base_list_bottom_button);
        button.setText(text);
        button.setOnClickListener(listener);
        setBottomVisible(true);
    }

    protected void setBottomVisible(boolean visible) {
        findViewById(R.id.base_list_bottom_button).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** "type_position_add_num": pages are asked for by the row they start from. */
    protected String getPageMode() {
        return "";
    }

    private boolean isPositionMode() {
        return "type_position_add_num".equals(getPageMode());
    }

    /** True when one request gives every row, so there is no next page. */
    protected boolean isSinglePage() {
        return !isLoadMoreEnabled();
    }

    protected boolean isLoadMoreEnabled() {
        return isRefreshable();
    }

    /** False: no pull-down refresh. */
    protected boolean isPullEnabled() {
        return isRefreshable();
    }

    protected boolean isRefreshable() {
        return isRefreshEnabled();
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    /** Colour resources; 0 keeps the layout's colour. */
    protected int getBackgroundColor() {
        return 0;
    }

    protected int getTitleBackgroundColor() {
        return 0;
    }

    protected int getRootBackgroundColor() {
        return 0;
    }

    // The delivery lists (sjsd): the names their screens call. They ask for their page
    // themselves ("page"), add its rows to dataList, then hand over as below.
    public static final String ERROR_NET = "error_net";
    protected int page = 1;

    /** A load that brought no rows: "nodata" (an empty list) or a failure (ERROR_NET, msg). */
    protected void finishLoad(boolean isLoadMore, List<T> list, String status, String msg) {
        setLoadResult(isLoadMore, list, "nodata".equals(status) ? "success" : status, msg);
    }

    /** The rows the screen put into dataList show. */
    protected void onPageLoaded(boolean isLoadMore, int position, int maxPage, String msg) {
        onSuccess(new ArrayList<>(dataList), false);
    }
}
