/*
 * Shows a paged list of records fetched from the server, twenty per page, with pull-to-refresh
 * reloading from page one and load-more appending the next page. Both gestures run callDataForNet,
 * which sends the query and, in its callback, updates mList, the page counter and the refresh
 * layout's finish state. The adapter reads mList directly, so every change to it must be followed
 * by notifyDataSetChanged. Tapping a row passes that record to the detail screen, the apply button
 * opens the application screen, and onStart starts a refresh.
 */
package com.lanbenex.ssfw_business.wsxf.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.commonview.pulltorefresh.listview.ListViewListener;
import com.lanbenex.commonview.pulltorefresh.listview.PullableListView;
import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_business.wsxf.activity.WsxfDetailsActivity;
import com.lanbenex.ssfw_business.wsxf.activity.WsxfSqActivity;
import com.lanbenex.ssfw_business.wsxf.bean.WsxfListResponse;
import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;
import com.lanbenex.ssfw_commonlib.net.CommonHttp;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.net.SynRequestRunnable;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WsxfFragment extends BaseFragment {

    private static final String TAG = "WsxfFragment";
    private PullToRefreshLayout mFreshLayout;
    private TextView mTvSq;
    private PullableListView mLv;

    private SynRequestRunnable refreshRunnable;
    private SynRequestRunnable loadmoreRunnable;

    private WSXFListAdapter mAdapter = new WSXFListAdapter();//列表适配器
    private List<WsxfListResponse.XfxxBean> mList = new ArrayList<>();//列表数据
    /**
     * Next page to request. A refresh resets it to 1 and each non-empty successful page adds 1, so
     * after a refresh that returns rows it is 2 and the next load-more asks for page 2; failed or
     * empty loads leave it as is.
     */
    private int mIntNowPosition = 1;//加载更多数据时的第几页,默认为1

    /**
     * Created in initData and read on every request for the id parameter, so no request may run
     * before initData.
     */
    private SharedPreferencesService sps;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_wsxf;
    }

    @Override
    public void initView() {
        mLv = rootView.findViewById(R.id.lv_wsxf_list);
        mFreshLayout = rootView.findViewById(R.id.refresh_view);
        mTvSq = rootView.findViewById(R.id.btn_sq);
    }

    @Override
    public void initData() {
        sps = new SharedPreferencesService(mContext);
        mLv.setAdapter(mAdapter);
        // The two runnables differ only in the flag: true resets to page 1 and replaces the list,
        // false appends the next page.
        refreshRunnable = new SynRequestRunnable() {
            @Override
            public void run() {
                callDataForNet(true);
            }
        };
        loadmoreRunnable = new SynRequestRunnable() {
            @Override
            public void run() {
                callDataForNet(false);
            }
        };
        mFreshLayout.setOnRefreshListener(new ListViewListener(refreshRunnable, loadmoreRunnable));
    }

    @Override
    public void initThing() {
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent1 = new Intent(mContext, WsxfDetailsActivity.class);
                // The position indexes mList directly, as the adapter does; the record must be
                // Serializable or the cast throws.
                intent1.putExtra("data", (Serializable) mList.get(position));
                startActivity(intent1);
            }
        });

        mTvSq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WsxfSqActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including coming back from the detail or apply screen, so the list
        // is reloaded from page 1 each time.
        mFreshLayout.autoRefresh();
    }

    private void callDataForNet(final boolean isRefresh) {
        if (isRefresh) {
            //为刷新时
            mIntNowPosition = 1;
        }
        // position carries mIntNowPosition as it is now and the callback raises it only after rows
        // arrive, so two load-mores sent before the first answers ask for the same page.
        Map<String, Object> call_map = new HashMap<>();
        call_map.put("cid", BusinessInit.B_CID);//参数，手机CID
        call_map.put("fydm", BusinessInit.B_FYDM);
        call_map.put("id", sps.getXyyhdm());//参数，个人身份证号
        call_map.put("position", String.valueOf(mIntNowPosition));//参数，第几页从1第，默认第一页
        call_map.put("pagerows", "20");//参数，每页条数

        // 结束状态：0 成功，1 失败，2 无数据
        CommonHttp.call(BusinessInit.B_SERVICE_URL + "/ssfw_app/app/wsxfcxlb", call_map, new CommonHttpRequestCallback<WsxfListResponse>() {
            @Override
            public void onHttpSuccess(WsxfListResponse list) {

                // A null body is treated like a failure: the list and page counter stay as they
                // are.
                if (list == null) {
                    if (isRefresh) {
                        //为刷新时
                        mFreshLayout.refreshFinish(1);
                    } else {
                        mFreshLayout.loadmoreFinish(1);
                    }
                    return;
                }

                Log.i(TAG, "code = " + list.getCode() + ", msg = " + list.getMsg());

                // Code "0" with rows is the only path that changes the page counter; "0" with no
                // rows and "100" both mean no data, and any other code shows the server message
                // and finishes as failed.
                if ("0".equals(list.getCode())) {
                    //查询成功
                    if (list.getXfxx() != null && list.getXfxx().size() > 0) {
                        if (isRefresh) {
                            // Clearing here, after rows have arrived, keeps the old rows visible
                            // while the refresh is in flight.
                            mList.clear();
                        }
                        Log.i(TAG, "isRefresh = " + isRefresh + ", list = " + list.getXfxx().toString());
                        mList.addAll(list.getXfxx());
                        mIntNowPosition++;
                        mAdapter.notifyDataSetChanged();

                        if (isRefresh) {
                            //为刷新时
                            mFreshLayout.refreshFinish(0);
                        } else {
                            mFreshLayout.loadmoreFinish(0);
                        }
                    } else {
                        //查询result无数据
                        if (isRefresh) {
                            // An empty refresh empties the screen, while an empty load-more keeps
                            // the rows already shown and only reports that nothing more came.
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                            mFreshLayout.refreshFinish(2);
                        } else {
                            mFreshLayout.loadmoreFinish(2);
                        }
                    }
                } else if ("100".equals(list.getCode())) {
                    //查询result无数据
                    if (isRefresh) {
                        // Handled the same as a "0" answer without rows.
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        mFreshLayout.refreshFinish(2);
                    } else {
                        mFreshLayout.loadmoreFinish(2);
                    }
                } else {
                    //查询失败
                    UiUtils.showToastShort(list.getMsg());
                    if (isRefresh) {
                        //为刷新时
                        mFreshLayout.refreshFinish(1);
                    } else {
                        mFreshLayout.loadmoreFinish(1);
                    }
                }
            }

            @Override
            public void onHttpFail(int code, String msg) {
                // A transport failure changes neither mList nor the page counter, so the next
                // load-more asks for the same page again.
                if (isRefresh) {
                    //为刷新时
                    mFreshLayout.refreshFinish(1);
                } else {
                    mFreshLayout.loadmoreFinish(1);
                }
            }
        });
    }

    /**
     * 列表adapter
     */
    class WSXFListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList == null ? null : mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the position, matching the direct mList indexing in the click
            // listener.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder mViewHolder;
            View view;
            // Recycled rows keep their ViewHolder in the view tag, so the four findViewById
            // lookups happen only when a row is first inflated.
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                // Inflated with a null parent, so the layout parameters on the item's root are not
                // applied from a parent.
                view = mInflater.inflate(R.layout.item_wsxf, null);
                mViewHolder.tvSqr = view.findViewById(R.id.tv_sqr);
                mViewHolder.tvSqrq = view.findViewById(R.id.tv_sqrq);
                mViewHolder.tvXfsy = view.findViewById(R.id.tv_xfsy);
                mViewHolder.tvXfzt = view.findViewById(R.id.tv_xfzt);
                view.setTag(mViewHolder);
            } else {
                view = convertView;
                mViewHolder = (ViewHolder) view.getTag();
            }

            // Every field is rewritten on each call because a recycled row still holds the
            // previous record's texts.
            mViewHolder.tvSqr.setText(mList.get(position).getXm());
            mViewHolder.tvSqrq.setText(mList.get(position).getSqrq());
            mViewHolder.tvXfsy.setText(mList.get(position).getXfsy());
            // "90" shows reply and "00" registered; any other value, including null, shows in
            // progress, as on the list screen.
            if ("90".equals(mList.get(position).getXfzt())) {
                mViewHolder.tvXfzt.setText("回复");
            } else if ("00".equals(mList.get(position).getXfzt())) {
                mViewHolder.tvXfzt.setText("登记");
            } else {
                mViewHolder.tvXfzt.setText("处理中");
            }
            return view;
        }

        class ViewHolder {
            TextView tvSqr;
            TextView tvSqrq;
            TextView tvXfsy;
            TextView tvXfzt;
        }
    }
}
