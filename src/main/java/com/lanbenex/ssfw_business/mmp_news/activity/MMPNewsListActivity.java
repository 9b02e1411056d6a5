/*
 * Pull-to-refresh news list whose row layout depends on region and page title. initView reads the
 * dm and title extras and fills the header. initData then picks one of three adapters, builds the
 * refresh and load-more presenters, hands both to the pull listener and starts an automatic
 * refresh. All adapters draw from the shared items list, so whatever fills items decides what the
 * list shows.
 */
package com.lanbenex.ssfw_business.mmp_news.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import core.app.news.list.data.remote.model.ListItemBean;
import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import core.app.ui.load.LoadListener;

import com.bumptech.glide.Glide;
import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.commonview.pulltorefresh.listview.PullRefreshListener;
import com.lanbenex.commonview.pulltorefresh.listview.PullableListView;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MMPNewsListActivity extends BaseActivity {
    /**
     * Region code compared with AppConfig.regionCode; only on a match can the title choose the
     * WeChat or Weibo layout.
     */
    private final String areaCode = "320500";

    /**
     * The annotation silences the lint handler-leak warning; MmpHandler receives this activity.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new MmpHandler(this);

    String dm, title;

    BaseAdapter adapter;
    /**
     * Read only by NewsAdapter; set in initData before the adapter draws any rows.
     */
    private boolean showSj;

    /**
     * Both presenters are created in initData, each given this activity for both constructor
     * arguments.
     */
    private LoadListener loadMorePresenter;
    private LoadListener newsPresenter;

    private PullableListView listView;

    PullToRefreshLayout refreshLayout;

    /**
     * Starts empty and is shared by all three adapters; their getCount and getItem return 0 or
     * null if it is ever replaced by null.
     */
    List<ListItemBean> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_mmp_list;
    }

    /**
     * Depends on initView having run, since title and listView are set there. When the region
     * matches, a null title falls through to NewsAdapter.
     */
    @Override
    protected void initData() {
        // The extra defaults to true, so row times show unless the intent passes false.
        showSj = getIntent().getBooleanExtra("isMMPShowSj", true);

        // AppConfig.regionCode is dereferenced here, so it must be non-null. Example: region
        // "320500" with title "微信" gives WechatAdapter, while any other region gives NewsAdapter
        // whatever the title.
        if (AppConfig.regionCode.equals(areaCode) && "微信".equals(title)) {
            adapter = new WechatAdapter();
        } else if (AppConfig.regionCode.equals(areaCode) && "微博".equals(title)) {
            // Titles "微博" and "网站" both map to WeiboAdapter, which shows only title and image.
            adapter = new WeiboAdapter();
        } else if (AppConfig.regionCode.equals(areaCode) && "网站".equals(title)) {
            adapter = new WeiboAdapter();
        } else {
            adapter = new NewsAdapter();
        }

        listView.setAdapter(adapter);

        newsPresenter = new NewsPresenter(this, this);
        loadMorePresenter = new LoadMorePresenter(this, this);

        // The pull listener receives both presenters, so refresh and load-more go through this one
        // listener.
        refreshLayout.setOnRefreshListener(new PullRefreshListener(newsPresenter, loadMorePresenter));
        // Called last, so the adapter and the refresh listener are already in place when the
        // refresh starts.
        refresh();
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    /**
     * The null check allows calls before initView has found the layout, in which case nothing
     * happens.
     */
    public void refresh() {
        if (refreshLayout != null)
            refreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        // The title field keeps the raw extra, possibly null, and initData bases its adapter
        // choice on this value.
        dm = getIntent().getStringExtra("dm");
        title = getIntent().getStringExtra("title");

        listView = (PullableListView) findViewById(ViewIds.lv_mmp_list);
        refreshLayout = (PullToRefreshLayout) findViewById(ViewIds.refresh_view);

        ImageView back = (ImageView) findViewById(ViewIds.back);
        back.setOnClickListener(new BackClickListener(this));

        // This local TextView shadows the title field, so the field is read as this.title below.
        TextView title = (TextView) findViewById(ViewIds.title);
        // Null or empty titles show "网上服务" in the header, but the field itself stays unchanged.
        title.setText(TextUtils.isEmpty(this.title) ? "网上服务" : this.title);
    }

    int index = 0;

    /**
     * Same row layout and binding as MMPListActivity, reading from items instead of dataList.
     */
    class NewsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items == null ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they are not stable when items changes.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup arg2) {
            ViewHolder vh;
            if (view == null) {
                vh = new ViewHolder();
                view = LayoutInflater.from(context).inflate(LayoutIds.item_tpxw, null);

                vh.title = (TextView) view.findViewById(ViewIds.tv_item_tpxw_title);
                vh.time = (TextView) view.findViewById(ViewIds.tv_item_tpxw_sj);
                vh.image = (ImageView) view.findViewById(ViewIds.iv_item_tpxw);
                vh.divider = view.findViewById(ViewIds.top);

                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }

            vh.image.setVisibility(View.GONE);

            if (position == 0) {
                vh.divider.setVisibility(View.VISIBLE);
            } else {
                vh.divider.setVisibility(View.GONE);
            }

            // No null check on items here, because the list calls getView only for positions below
            // getCount.
            vh.title.setText(items.get(position).getTitle());
            if (showSj) {
                vh.time.setVisibility(View.VISIBLE);
                vh.time.setText(items.get(position).getTime());
            } else {
                vh.time.setVisibility(View.GONE);
            }

            // Null or empty URLs hide the image, so a recycled row never shows an old picture.
            if (TextUtils.isEmpty(items.get(position).getImageUrl())) {
                vh.image.setVisibility(View.GONE);
            } else {
                vh.image.setVisibility(View.VISIBLE);
                Glide.with(context).load(items.get(position).getImageUrl()).into(vh.image);
            }

            return view;
        }

        class ViewHolder {
            TextView title;
            TextView time;
            ImageView image;
            View divider;
        }
    }

    /**
     * Rows show the title, the account name and an optional image; showSj does not apply to this
     * layout.
     */
    class WechatAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items == null ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup arg2) {
            ViewHolder vh;
            if (view == null) {
                vh = new ViewHolder();
                view = LayoutInflater.from(context).inflate(LayoutIds.item_wxgzh, null);

                vh.title = (TextView) view.findViewById(ViewIds.tv_item_wxgzh_title);
                vh.content = (TextView) view.findViewById(ViewIds.tv_item_wxgzh_nr);
                vh.image = (ImageView) view.findViewById(ViewIds.iv_item_wxgzh);
                vh.divider = view.findViewById(ViewIds.top);

                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }

            vh.image.setVisibility(View.GONE);

            if (position == 0) {
                vh.divider.setVisibility(View.VISIBLE);
            } else {
                vh.divider.setVisibility(View.GONE);
            }

            vh.title.setText(items.get(position).getTitle());
            // String concatenation turns a null account name into "公众号：null".
            vh.content.setText("公众号：" + items.get(position).getAccountName());
            if (TextUtils.isEmpty(items.get(position).getImageUrl())) {
                vh.image.setVisibility(View.GONE);
            } else {
                vh.image.setVisibility(View.VISIBLE);
                Glide.with(context).load(items.get(position).getImageUrl()).into(vh.image);
            }

            return view;
        }

        class ViewHolder {
            TextView title, content;
            ImageView image;
            View divider;
        }
    }

    /**
     * Rows show only the title and an optional image, with no time or content line.
     */
    class WeiboAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items == null ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup arg2) {
            ViewHolder vh;
            if (view == null) {
                vh = new ViewHolder();
                view = LayoutInflater.from(context).inflate(LayoutIds.item_weibo, null);

                vh.title = (TextView) view.findViewById(ViewIds.tv_item_weibo_title);
                vh.image = (ImageView) view.findViewById(ViewIds.iv_item_weibo);
                vh.divider = view.findViewById(ViewIds.top);

                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }

            vh.image.setVisibility(View.GONE);

            if (position == 0) {
                vh.divider.setVisibility(View.VISIBLE);
            } else {
                vh.divider.setVisibility(View.GONE);
            }

            vh.title.setText(items.get(position).getTitle());
            // The image is hidden when the URL is empty; otherwise Glide loads it into the
            // recycled view.
            if (TextUtils.isEmpty(items.get(position).getImageUrl())) {
                vh.image.setVisibility(View.GONE);
            } else {
                vh.image.setVisibility(View.VISIBLE);
                Glide.with(context).load(items.get(position).getImageUrl()).into(vh.image);
            }


            return view;
        }

        class ViewHolder {
            TextView title;
            ImageView image;
            View divider;
        }
    }
}
