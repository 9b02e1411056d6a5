/*
 * Loads one column of news into a RecyclerView the first time the page becomes visible. The column
 * number comes from the "type" argument. lazyLoad builds a request URL from that column and a
 * query date one year back, sends it through CommonHttp, and hands the returned item list to
 * NewsSubAdapter, or shows a toast when nothing usable comes back.
 */
package com.lanbenex.ssfw_business.mmp_news.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_business.mmp_news.adapter.NewsSubAdapter;
import com.lanbenex.ssfw_business.mmp_news.bean.NewsResponse;
import com.lanbenex.ssfw_commonlib.net.CommonHttp;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.ui.CustomProgressDialog;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NewsSubFragment extends BaseNewsSubFragment {

    /**
     * Argument key callers must set when creating the fragment; initData reads it with getInt.
     */
    public static final String TYPE_DATA = "type";

    private static final String PARAMS_COLUMN = "column";

    private static final String PARAMS_QUERY_DATE = "queryDate";

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private RecyclerView mRecyclerView;

    private NewsSubAdapter mAdapter;

    private int mType;

    private CustomProgressDialog mProgressDialog;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_news_sub;
    }

    @Override
    protected void initThing() {
    }

    @Override
    protected void initView() {
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new NewsSubDividerItemDecoration(getContext()));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new NewsSubAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // getArguments must not be null here; a missing "type" key yields 0.
        mType = getArguments().getInt(TYPE_DATA);
        mProgressDialog = new CustomProgressDialog(getContext(), getString(R.string.news_query),
                true);
    }

    @Override
    protected void lazyLoad() {
        // The query date is today minus one calendar year, formatted as yyyy-MM-dd.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.YEAR, -1);
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.CHINESE);
        String queryDate = format.format(calendar.getTime());
        // Example: an mType of 3 gives B_NEWS_URL followed by "?column=3&queryDate=" and the date
        // string, with both values appended as they are.
        String url = BusinessInit.B_NEWS_URL + "?" + PARAMS_COLUMN + "=" + mType + "&"
                + PARAMS_QUERY_DATE + "=" + queryDate;
        CommonHttp.call(url, new CommonHttpRequestCallback<NewsResponse>(mProgressDialog) {
            @Override
            public void onHttpSuccess(NewsResponse response) {
                // A null response shows a failure toast; an unsuccessful response or an empty data
                // list shows a no-data toast and leaves the list as it was.
                if (response != null) {
                    if (response.isSuccess()) {
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            // setData only swaps the reference, so the notify call is what redraws
                            // the rows.
                            mAdapter.setData(response.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            UiUtils.showToastShort("暂无数据");
                        }
                    } else {
                        UiUtils.showToastShort("暂无数据");
                    }
                } else {
                    UiUtils.showToastShort("查询数据失败");
                }
            }

            @Override
            public void onHttpFail(int code, String msg) {
            }
        });
    }
}
