/*
 * Shows a pull-to-refresh list of message entries, each with title, time and an optional round
 * image. initView binds the back button, fixed title, list and refresh layout. initData reads the
 * "dm" extra, attaches the adapter and the pull-down and pull-up listeners, then triggers a
 * refresh, and initListener attaches the item click handler. Rows are drawn from the shared items
 * list by the inner adapter using the view-holder pattern.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.commonview.pulltorefresh.listview.PullRefreshListener;
import com.lanbenex.commonview.pulltorefresh.listview.PullableListView;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.susong.root.view.CircleTransform;
import com.lanbenex.susong.sz.R;
import core.app.news.list.data.remote.model.ListItemBean;
import core.app.ui.load.LoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 广场消息列表
 */
public class GuangchangXxListActivity extends BaseActivity {
    PullToRefreshLayout refreshLayout;
    private PullableListView listView;
    GuangchangXxItemAdapter adapter;
    /**
     * Shared with the adapter; while it is empty the list shows no rows.
     */
    List<ListItemBean> items = new ArrayList<>();
    int pageIndex = 0;
    String dmCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gc_xx;
    }

    @Override
    protected void initData() {
        dmCode = getIntent().getStringExtra("dm");

        // listView and refreshLayout come from initView, so this method needs initView to have run
        // first.
        adapter = new GuangchangXxItemAdapter();
        listView.setAdapter(adapter);

        refreshListener = new XxPullDownListener(this,context);
        loadMoreListener = new XxPullUpListener(this,context);
        refreshLayout.setOnRefreshListener(new PullRefreshListener(refreshListener, loadMoreListener));

        refresh();

    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(new XxItemClickListener(this));
    }

    public void refresh() {
        // Guards against a call before initView has bound the layout; in that case no refresh
        // starts.
        if (refreshLayout != null)
            refreshLayout.autoRefresh();
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new XxHandler(this);

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(new XxBackListener(this));
        TextView tv = findViewById(R.id.title);
        tv.setText("消息列表");

        listView = findViewById(R.id.lv_gc_xx);
        refreshLayout = findViewById(R.id.refresh_view);
    }

    private LoadListener refreshListener;
    private LoadListener loadMoreListener;

    class GuangchangXxItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem does not check the range, so a position outside 0..size-1 throws from
            // List.get.
            return items == null ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GuangchangXxViewHolder holder;
            if (convertView == null) {
                holder = new GuangchangXxViewHolder();
                // Inflating with a null parent ignores the root layout parameters of item_tpxw;
                // each new view gets a holder stored as its tag and reused when the row is
                // recycled.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_tpxw, null);
                holder.titleView = convertView.findViewById(R.id.tv_item_tpxw_title);
                holder.timeView = convertView.findViewById(R.id.tv_item_tpxw_sj);
                holder.imageView = convertView.findViewById(R.id.iv_item_tpxw);
                holder.bottomView = convertView.findViewById(R.id.bottom);
                convertView.setTag(holder);
            } else {
                holder = (GuangchangXxViewHolder) convertView.getTag();
            }

            // Hides the bottom divider on the last row only, e.g. with 5 items only position 4
            // loses it; the else branch restores it on recycled rows.
            if (position == items.size() - 1) {
                holder.bottomView.setVisibility(View.GONE);
            } else {
                holder.bottomView.setVisibility(View.VISIBLE);
            }

            holder.titleView.setText(items.get(position).getTitle());
            holder.timeView.setText(items.get(position).getTime());
            // Visibility is set in both branches because a recycled row may have hidden its image
            // for an earlier item without a URL.
            if (TextUtils.isEmpty(items.get(position).getImageUrl())) {
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions().transform(new CircleTransform(context, 2));
                Glide.with(context).load(items.get(position).getImageUrl()).apply(options).into(holder.imageView);
            }

            return convertView;
        }

        class GuangchangXxViewHolder {
            TextView titleView;
            TextView timeView;
            ImageView imageView;

            View bottomView;
        }
    }


}
