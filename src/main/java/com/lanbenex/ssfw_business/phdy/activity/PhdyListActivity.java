/*
 * Lists the current user's post-judgment Q&A requests in a pull-to-refresh list, with buttons to
 * apply and to open an item. initData joins a pull-down and a pull-up callback, both built on this
 * activity, into one PullRefreshListener on the refresh layout. onStart calls autoRefresh every
 * time the screen becomes visible. loadData sends one page, keyed by pageIndex and the user's ID
 * card, as JSON to ListCallback. dataList is the state shared between that flow and the adapter,
 * which reads it directly for every row.
 */
package com.lanbenex.ssfw_business.phdy.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import lib.core.common.net.HttpClient;
import lib.core.common.net.PullCallback;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSON;
import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.commonview.pulltorefresh.listview.PullRefreshListener;
import com.lanbenex.commonview.pulltorefresh.listview.PullableListView;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.phdy.bean.PhdyListRequest;
import com.lanbenex.ssfw_business.phdy.bean.PhdyListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 判后答疑列表页
 */
public class PhdyListActivity extends BaseActivity{
    static final String TAG="PhdyListActivity";
    private PullableListView listView;
    PullToRefreshLayout refreshLayout;
    private TextView btnSq;

    /**
     * The adapter has no copy of its own and reads the outer dataList on each call. Whatever
     * changes dataList must call notifyDataSetChanged so the ListView redraws.
     */
    PhdyListAdapter adapter=new PhdyListAdapter();//listView适配器
    List<PhdyListResponse.DataBeanX.DataBean> dataList=new ArrayList<>();
    private UserInfo userHelper;
    private PullCallback pullDownListener;
    private PullCallback pullUpListener;

    /**
     * One-based page number, sent as the request's position. loadData only resets it to 1 and
     * never advances it.
     */
    int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_phdy_list;
    }

    @Override
    protected void initData() {
        // userHelper is created here, so loadData must not run before initData. listView must
        // already be bound by initView, or setAdapter throws a NullPointerException.
        userHelper=new UserInfo(context);
        listView.setAdapter(adapter);
        pullDownListener = new PullDownCallback(PhdyListActivity.this);
        pullUpListener = new PullUpCallback(PhdyListActivity.this);
        PullRefreshListener pullRefreshListener=new PullRefreshListener(pullDownListener,pullUpListener);

        refreshLayout.setOnRefreshListener(pullRefreshListener);
    }

    @Override
    protected void initEvent() {
        btnSq.setOnClickListener(new SqClickListener(this));
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    @Override
    protected void initView() {
        ImageView back = (ImageView) findViewById(ViewIds.back);
        back.setOnClickListener(new ListBackListener(this));
        TextView title = (TextView) findViewById(ViewIds.title);
        title.setText("判后答疑");
        listView = (PullableListView) findViewById(ViewIds.lv_phdy_list);
        refreshLayout = (PullToRefreshLayout) findViewById(ViewIds.refresh_view);
        btnSq = (TextView) findViewById(ViewIds.btn_sq);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads each time the activity starts, including when the user returns from the apply or
        // details screen.
        refreshLayout.autoRefresh();
    }

    /**
     * 加载列表数据
     * @param isReset 是否从第一页重新加载
     */
     final void loadData(final boolean isReset) {
         // With isReset true the request always asks for page 1. With false it reuses the current
         // pageIndex, so two calls without a change request the same page.
         if (isReset) {
             pageIndex = 1;
         }
         PhdyListRequest request=new PhdyListRequest();
         // pageIndex 3 becomes position "3", with a fixed page size of "20" rows. zt and ah are
         // sent as empty strings, so sfzjhm is the only filled-in parameter.
         request.setPosition(String.valueOf(pageIndex));
         request.setPagerows("20");
         PhdyListRequest.ParamBean paramBean=new PhdyListRequest.ParamBean();
         paramBean.setSfzjhm(userHelper.getIdCard());
         paramBean.setZt("");
         paramBean.setAh("");
         request.setParam(paramBean);
         // Unlike the form-map posts of the other Q&A screens, this body is a JSON string.
         // ListCallback is given isReset together with the activity.
         HttpClient.post(AppConfig.apiUrl+ "/phdy/getPhdyInfList", JSON.toJSONString(request), new ListCallback(this,isReset));
     }

    /**
     * Listview适配器
     */
    class PhdyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView shows no rows instead of failing.
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public Object getItem(int position) {
            // A position outside the list raises IndexOutOfBoundsException from List.get.
            return dataList == null ? null : dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new row view is inflated only when none is recycled. Its four TextViews are looked
            // up once and kept in a ViewHolder stored as the view's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflating with a null parent means the layout params of the item's root are not
                // applied.
                convertView = LayoutInflater.from(context).inflate(LayoutIds.item_phdy, null);
                holder.ahText = (TextView) convertView.findViewById(ViewIds.tv_ah);
                holder.sqrqText = (TextView) convertView.findViewById(ViewIds.tv_sqrq);
                holder.sqrText = (TextView) convertView.findViewById(ViewIds.tv_sqr);
                holder.ztText = (TextView) convertView.findViewById(ViewIds.tv_zt);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // All four fields are overwritten on every bind, so a recycled view never keeps
            // another row's text.
            holder.ahText.setText(dataList.get(position).getAh());
            holder.sqrqText.setText(dataList.get(position).getSqrq());
            holder.sqrText.setText(dataList.get(position).getSqrmc());
            holder.ztText.setText(dataList.get(position).getZt());
            return convertView;
        }

        class ViewHolder {
            TextView ahText , sqrqText, sqrText ,ztText;

        }
    }
}
