/*
 * Loading starts in initData through autoRefresh, which calls doCallNet(false). A pull on the
 * refresh layout also calls doCallNet(false), and a tap on the footer calls doCallNet(true) while
 * hasMore is set. The subclass fetches the rows and calls callNetFinish with the same flag; that
 * call updates mListData, hasMore, the footer text and the empty view, then redraws. callNetFinish
 * changes views, so it must run on the main thread.
 */
package com.lanbenex.ssfw_commonlib.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.R;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment showing a pull-to-refresh list: an optional view above and below it and a bottom
 * button. doCallNet asks for the rows and hands them back through callNetFinish ("success",
 * "nodata" or "error" with its message); unless getIsNoLoadMore, a full page of 20 offers the next.
 */
public abstract class BaseListRefreshFragment<T> extends BaseFragment {

    /**
     * Backing list of the adapter; a subclass that changes it directly calls refreshUi afterwards.
     */
    protected List<T> mListData = new ArrayList<>();
    protected LoadingDialog mDialog;
    private SwipeRefreshLayout refreshLayout;
    private TextView emptyView;
    private TextView footerView;
    /**
     * Set by each callNetFinish; the footer asks for the next page only while it is true.
     */
    private boolean hasMore;

    /**
     * Counts only mListData; the ListView wraps it to add the footer, which takes position
     * mListData.size().
     */
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mListData.size();
        }

        @Override
        public Object getItem(int position) {
            return mListData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as id, so ids change when rows are reloaded or inserted.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getItemView(position, convertView, parent);
        }
    };

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_base_list_refresh;
    }

    @Override
    protected void initView() {
        mDialog = new LoadingDialog(mContext, "加载中...");
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.base_list_refresh);
        emptyView = (TextView) rootView.findViewById(R.id.base_list_empty_text);
        final ListView listView = (ListView) rootView.findViewById(R.id.base_list_view);
        ViewGroup top = (ViewGroup) rootView.findViewById(R.id.base_list_top);
        // Both hooks return null by default, which leaves their slots empty.
        View topView = getTopView(top);
        if (topView != null) {
            top.addView(topView);
        }
        ViewGroup bottom = (ViewGroup) rootView.findViewById(R.id.base_list_bottom);
        View bottomView = getBottomView(bottom);
        if (bottomView != null) {
            bottom.addView(bottomView);
        }
        // footerView stays null when paging is off, and callNetFinish checks for that before
        // setting its text.
        if (!getIsNoLoadMore()) {
            footerView = new TextView(mContext);
            footerView.setPadding(0, 30, 0, 30);
            footerView.setGravity(android.view.Gravity.CENTER);
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasMore) {
                        doCallNet(true);
                    }
                }
            });
            // Not selectable, so the footer is not treated as a row; its own click listener
            // handles taps.
            listView.addFooterView(footerView, null, false);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips positions beyond the rows: with 3 rows the footer sits at position 3 and
                // never reaches itemClick.
                if (position < mListData.size()) {
                    itemClick(parent, view, position, id, mListData.get(position));
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doCallNet(false);
            }
        });
    }

    @Override
    protected void initThing() {
    }

    @Override
    protected void initData() {
        autoRefresh();
    }

    /** Loads the list again from its start. */
    public void autoRefresh() {
        // Shows the spinner as a pull would; callNetFinish hides it again.
        refreshLayout.setRefreshing(true);
        doCallNet(false);
    }

    /** Shows the rows as they are now. */
    public void refreshUi() {
        adapter.notifyDataSetChanged();
    }

    /** Hands back the rows doCallNet(isLoadMore) asked for. */
    protected void callNetFinish(boolean isLoadMore, List<T> list, String status, String msg) {
        refreshLayout.setRefreshing(false);
        // A fresh load replaces the rows, while a load-more appends to them.
        if (!isLoadMore) {
            mListData.clear();
        }
        // On "error" nothing is added; since a fresh load has already cleared the list, a failed
        // refresh leaves it empty and shows the message.
        if (list != null && !"error".equals(status)) {
            mListData.addAll(list);
        }
        // A page counts as full at 20 rows or more: 20 rows gives true, 7 gives false, and a null
        // list gives false.
        hasMore = list != null && list.size() >= 20;
        if (footerView != null) {
            footerView.setText(hasMore ? "加载更多" : "没有更多了");
        }
        // The empty view's text is chosen on every call but is shown only when no rows remain; an
        // "error" with a null or empty msg falls back to the generic failure text.
        emptyView.setText("error".equals(status) ? (msg == null || msg.isEmpty() ? "加载失败" : msg) : "暂无数据");
        emptyView.setVisibility(mListData.isEmpty() ? View.VISIBLE : View.GONE);
        refreshUi();
    }

    /** Shows a button under the list. */
    protected void setBottomBtn(String text, View.OnClickListener listener) {
        // Each call replaces the button's text and listener.
        TextView button = (TextView) rootView.findViewById(R.id.base_list_bottom_button);
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(listener);
    }

    protected View getTopView(ViewGroup parent) {
        return null;
    }

    protected View getBottomView(ViewGroup parent) {
        return null;
    }

    /**
     * Return true to drop the footer and paging altogether.
     */
    protected boolean getIsNoLoadMore() {
        return false;
    }

    protected void itemClick(AdapterView<?> parent, View view, int position, long id, T item) {
    }

    /**
     * isLoadMore is false on first load, pull and autoRefresh, and true from the footer; the
     * implementation must end with callNetFinish using the same flag, or the spinner keeps
     * running.
     */
    protected abstract void doCallNet(boolean isLoadMore);

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);
}
