/*
 * Shows a pull-to-refresh list of news rows for the code mstrNewsDm and opens a tapped row's URL
 * in CommonWebViewActivity. Two runnables, refresh and loadmore, each call
 * AppContent.getResourceList and post the result to mHandler with what 1 or 2. handleMessage then
 * updates newsList, the paging counter mIntNowPosition and the layout's finish state. newsList is
 * shared by the click listener, the handler and DefNewsListAdapter, which reads it directly.
 * initView must run before initData, which wires the runnables and starts an automatic refresh.
 */
package com.lanbenex.ssfw_business.mmp_news.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.commonview.pulltorefresh.listview.ListViewListener;
import com.lanbenex.commonview.pulltorefresh.listview.PullableListView;
import com.lanbenex.mobile.mutil.android.content.AppContent;
import com.lanbenex.mobile.mutil.android.content.MContent;
import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_commonlib.activity.CommonWebViewActivity;
import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;
import com.lanbenex.ssfw_commonlib.net.AsynRequestRunnable;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class MMPNewsFragment extends BaseFragment {
    private PullableListView mLv;
    private PullToRefreshLayout mFreshLayout;
    private DefNewsListAdapter mAdapter;
    /**
     * Backing list for DefNewsListAdapter; only handleMessage changes it, and it notifies the
     * adapter afterwards.
     */
    private List<MContent.MRow> newsList = new ArrayList<>();
    private AsynRequestRunnable refresh;
    private AsynRequestRunnable loadmore;
    /**
     * Number of rows loaded since the last refresh that returned rows; load-more passes it where
     * refresh passes "0". Example: a refresh with 20 rows sets 20, and a load-more with 15 rows
     * raises it to 35.
     */
    private int mIntNowPosition = 0;
    private String mstrNewsDm;
    private String mstrNewsTitle;//新闻标题

    /**
     * A fragment re-created through this constructor reads mstrNewsDm and mstrNewsTitle back from
     * its arguments in initData.
     */
    public MMPNewsFragment() {

    }

    /**
     * The values are also kept in the arguments bundle, so a re-created fragment gets them back.
     */
    @SuppressLint("ValidFragment")
    public MMPNewsFragment(String mstrNewsDm, String mstrNewsTitle) {
        this.mstrNewsDm = mstrNewsDm;
        this.mstrNewsTitle = mstrNewsTitle;
        Bundle args = new Bundle();
        args.putString("dm", mstrNewsDm);
        args.putString("title", mstrNewsTitle);
        setArguments(args);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_def_news;
    }

    @Override
    protected void initThing() {
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row with an empty or null URL shows a toast instead of opening a page; the
                // fragment's title, not the row's, is passed as the page title.
                if (!TextUtils.isEmpty(newsList.get(position).getUrl())) {//新闻链接
                    Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                    intent.putExtra("url", newsList.get(position).getUrl());
                    intent.putExtra("title", mstrNewsTitle);
                    startActivity(intent);
                } else {
                    UiUtils.showToastShort("获取内容失败");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Restores the code and title from the arguments set by the two-argument constructor; with
        // no arguments the fields keep their current values.
        if (getArguments() != null) {
            mstrNewsDm = getArguments().getString("dm");
            mstrNewsTitle = getArguments().getString("title");
        }
        // mLv must already have been found by initView.
        mAdapter = new DefNewsListAdapter();
        mLv.setAdapter(mAdapter);

        // Reads mstrNewsDm when it runs, so a changed code applies to the next request; the result
        // goes to mHandler with what 1.
        refresh = new AsynRequestRunnable(mContext) {

            @Override
            public void run() {
                Message msg = new Message();
                MContent mContent = AppContent.getResourceList(BusinessInit.B_MMP_IP + "/mmp", "诉讼服务",
                        BusinessInit.B_FYDM, mstrNewsDm, null, null, null, null, "0", "20", true);
                msg.obj = mContent;
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        };
        // Same request as refresh except that the offset argument is mIntNowPosition, read when it
        // runs; the result is posted with what 2.
        loadmore = new AsynRequestRunnable(mContext) {

            @Override
            public void run() {
                Message msg = new Message();
                MContent mContent = AppContent.getResourceList(BusinessInit.B_MMP_IP + "/mmp", "诉讼服务",
                        BusinessInit.B_FYDM, mstrNewsDm, null, null, null, null, String.valueOf(mIntNowPosition), "20", true);
                msg.obj = mContent;
                msg.what = 2;
                mHandler.sendMessage(msg);
            }
        };

        // The layout receives both runnables, wrapped in a ListViewListener, as its refresh
        // listener.
        mFreshLayout.setOnRefreshListener(new ListViewListener(refresh, loadmore));

        // refreshData asks the layout to start a refresh; it does nothing while mFreshLayout is
        // still null.
        refreshData();
    }

    @Override
    protected void initView() {
        mLv = (PullableListView) rootView.findViewById(R.id.lv_news_def);
        mFreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1://刷新
                    MContent refContent = (MContent) msg.obj;
                    if (refContent != null) {
                        if (refContent.getResult()) {
                            if (refContent.getRow() != null && refContent.getRow().size() > 0) {
                                // The old list is cleared only when the refresh brings rows; on an
                                // empty or failed result, the rows already shown stay.
                                newsList.clear();
                                mIntNowPosition = refContent.getRow().size();
                                newsList.addAll(refContent.getRow());
                                mAdapter.notifyDataSetChanged();
                                // Finish codes: 0 when rows arrived, 2 when the result succeeded
                                // with no rows, and 1 when the content was null or its result was
                                // false; load-more uses the same codes.
                                mFreshLayout.refreshFinish(0);
                            } else {
                                mFreshLayout.refreshFinish(2);
                            }
                        } else {
                            mFreshLayout.refreshFinish(1);
                        }
                    } else {
                        mFreshLayout.refreshFinish(1);
                    }
                    break;
                case 2://加载更多
                    MContent moreContent = (MContent) msg.obj;
                    if (moreContent != null) {
                        if (moreContent.getResult()) {
                            if (moreContent.getRow() != null && moreContent.getRow().size() > 0) {
                                // Appends instead of replacing and advances the offset by the rows
                                // received, so the next load-more starts after them.
                                mIntNowPosition += moreContent.getRow().size();
                                newsList.addAll(moreContent.getRow());
                                mAdapter.notifyDataSetChanged();
                                mFreshLayout.loadmoreFinish(0);
                            } else {
                                mFreshLayout.loadmoreFinish(2);
                            }

                        } else {
                            mFreshLayout.loadmoreFinish(1);
                        }
                    } else {
                        mFreshLayout.loadmoreFinish(1);
                    }
                    break;
            }
        }
    };

    /**
     * Public so the host can trigger a reload; calling it before initView does nothing.
     */
    public void refreshData(){
        if (mFreshLayout!= null) {
            mFreshLayout.autoRefresh();
        }
    }

    class DefNewsListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return newsList == null ? 0 : newsList.size();
        }

        @Override
        public Object getItem(int position) {
            return newsList == null ? null : newsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with a null parent, so the item root's layout params are not resolved
                // against the list.
                convertView = mInflater.inflate(R.layout.item_tpxw, null);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_item_tpxw_title);
                holder.tvSj = (TextView) convertView.findViewById(R.id.tv_item_tpxw_sj);
                holder.iv = (ImageView) convertView.findViewById(R.id.iv_item_tpxw);
                holder.top = convertView.findViewById(R.id.top);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Rows are reused, so the image and the top marker are set on every call: the image is
            // always hidden, and the top view shows only for the first row.
            holder.iv.setVisibility(View.GONE);
            if (position == 0) {
                holder.top.setVisibility(View.VISIBLE);
            } else {
                holder.top.setVisibility(View.GONE);
            }

            holder.tvTitle.setText(newsList.get(position).getTitle());
            holder.tvSj.setText(newsList.get(position).getReleaseTime());
            return convertView;
        }


        class ViewHolder {
            TextView tvTitle;
            TextView tvSj;
            View top;
            ImageView iv;
        }
    }
}
