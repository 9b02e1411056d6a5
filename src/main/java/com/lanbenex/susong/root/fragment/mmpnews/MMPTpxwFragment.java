/*
 * Shows a picture-news screen: an auto-playing image banner on top and a pull-to-refresh list of
 * news rows below, both filled from the same resource-list call. Three background requests post
 * their results to mHandler tagged 1 (banner), 2 (refresh) and 3 (load more), and the handler
 * updates newsBannerList or newsList on its own thread and tells the refresh layout how each load
 * ended. Each refresh result, success or not, then starts the banner request, so the banner is
 * rebuilt after the list. mIntNowPosition counts the list rows held and is the position the
 * load-more request sends. Tapping a row or a banner image opens its url in CommonWebViewActivity.
 */
package com.lanbenex.susong.root.fragment.mmpnews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.commonview.pulltorefresh.listview.ListViewListener;
import com.lanbenex.commonview.pulltorefresh.listview.PullableListView;
import com.lanbenex.mobile.mutil.android.content.AppContent;
import com.lanbenex.mobile.mutil.android.content.MContent;
import com.lanbenex.ssfw_commonlib.activity.CommonWebViewActivity;
import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;
import com.lanbenex.ssfw_commonlib.net.AsynRequestRunnable;
import com.lanbenex.ssfw_commonlib.ui.CustomProgressDialog;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.lanbenex.susong.R;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.root.view.GlideRoundTransform;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 图片新闻Fragment
 */

public class MMPTpxwFragment extends BaseFragment {
    /**
     * Null until initView runs, which is why onStart and onStop check it before touching autoplay.
     */
    private Banner mBanner;
    /**
     * Replaced only when a banner result succeeds and carries rows; otherwise the previous rows
     * are kept and reused by loadBanner.
     */
    private List<MContent.MRow> newsBannerList = new ArrayList<>();
    /**
     * Backs the adapter and the row click handler; cleared only by a refresh that returns at least
     * one row.
     */
    private List<MContent.MRow> newsList = new ArrayList<>();
    //listview新闻加载游标
    private int mIntNowPosition = 0;
    private static final float CONGGE_TRANSFORMER_SCALE_X = 0.97f;
    // Carousel transformer parameters
    private static final int BANNER_CHANGE_TIME = 5000; //轮播间隔
    private static final int CONGGE_TRANSFORMER_LEFT = 20;
    private static final int CONGGE_TRANSFORMER_TOP = 10;
    private static final int CONGGE_TRANSFORMER_RIGHT = 30;
    private static final int CONGGE_TRANSFORMER_BOTTOM = 5;

    /**
     * Shown in initView before any data arrives and dismissed by the first refresh result.
     */
    private CustomProgressDialog dialog;
    private PullableListView mLv;
    private PullToRefreshLayout mFreshLayout;
    private TpxwListAdapter mAdapter;
    //定义异步任务
    private AsynRequestRunnable loadBanner;
    private AsynRequestRunnable refresh;
    private AsynRequestRunnable loadmore;

    @Override
    public void onStart() {
        super.onStart();
        if (mBanner != null) {
            //开始轮播
            mBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBanner != null) {
            //结束轮播
            mBanner.stopAutoPlay();
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_tpxw;
    }

    @Override
    protected void initThing() {
        // Needs initView to have run first, since mLv is assigned there.
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes newsList directly; a row with an empty url shows a
                // toast instead of opening a page.
                if(!TextUtils.isEmpty(newsList.get(position).getUrl())) {
                    Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                    intent.putExtra("url", newsList.get(position).getUrl());
                    intent.putExtra("title", "图片新闻");
                    startActivity(intent);
                }else{
                    UiUtils.showToastShort("获取内容失败");
                }
            }
        });
    }

    @Override
    protected void initData() {
        mAdapter = new TpxwListAdapter();
        mLv.setAdapter(mAdapter);

        loadBanner = new AsynRequestRunnable(mContext) {
            @Override
            public void run() {
                Message msg = new Message();
                // Same call as the list requests but with a different resource code and "5" in
                // place of "20"; the result goes to handler case 1.
                msg.obj = AppContent.getResourceList(Constants.MMP_IP + "/mmp",
                        "诉讼服务", "320500",
                        "SSFW_109", null,
                        null, null, null, "0",
                        "5", true);
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        };

        //加载刷新数据
        refresh = new AsynRequestRunnable(mContext) {
            @Override
            public void run() {
                Message msg = new Message();
                // Differs from loadmore only in passing "0" where loadmore passes the row cursor,
                // so a refresh always starts from the top.
                msg.obj = AppContent.getResourceList(Constants.MMP_IP + "/mmp",
                        "诉讼服务", "320500",
                        "SSFW_110", null,
                        null, null, null, "0",
                        "20", true);
                msg.what = 2;
                mHandler.sendMessage(msg);
            }
        };

        //加载更多
        loadmore = new AsynRequestRunnable(mContext) {
            @Override
            public void run() {
                Message msg = new Message();
                // mIntNowPosition is read when the task runs, so it sends the row count held at
                // that moment.
                msg.obj = AppContent.getResourceList(Constants.MMP_IP + "/mmp",
                        "诉讼服务", "320500",
                        "SSFW_110", null,
                        null, null, null, String.valueOf(mIntNowPosition),
                        "20", true);
                msg.what = 3;
                mHandler.sendMessage(msg);
            }
        };

        //设置刷新监听器
        mFreshLayout.setOnRefreshListener(new ListViewListener(refresh, loadmore));


        // Placed after the refresh listener setup so any refresh the layout starts finds both
        // tasks already built.
        refreshData();
    }

    @Override
    protected void initView() {
        // Looks up the banner, list and refresh layout from rootView, then shows the loading
        // dialog until the first refresh result comes back.
        mBanner = rootView.findViewById(R.id.tpxw_banner);

        dialog = new CustomProgressDialog(mContext, "数据加载...", true);
        dialog.show();

        mLv = rootView.findViewById(R.id.lv_tpxw);
        mFreshLayout = rootView.findViewById(R.id.refresh_view);

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    MContent mContent1 = (MContent) msg.obj;
                    // A null result does nothing at all; a failed result shows its message and
                    // leaves the banner as it was.
                    if (mContent1 != null && mContent1.getResult()) {
                        if (mContent1.getRow() != null) {
                            newsBannerList.clear();
                            newsBannerList.addAll(mContent1.getRow());
                        }
                        // Runs even when the result has no rows, rebuilding the banner from the
                        // rows already held.
                        loadBanner();
                    } else if (mContent1 != null) {
                        UiUtils.showToastShort(mContent1.getMsg());
                    }
                    break;
                case 2:
                    MContent mContent2 = (MContent) msg.obj;
                    // finish codes: 0 = success, 1 = failure, 2 = no data
                    if (mContent2 != null && mContent2.getResult()) {
                        // An empty result keeps the old list and cursor and reports code 2.
                        if (mContent2.getRow() != null && mContent2.getRow().size() > 0) {
                            newsList.clear();
                            // A refresh resets the cursor to the size of the new page, e.g. 20
                            // rows gives 20.
                            mIntNowPosition = mContent2.getRow().size();
                            newsList.addAll(mContent2.getRow());
                            mAdapter.notifyDataSetChanged();
                            mFreshLayout.refreshFinish(0);
                        } else {
                            mFreshLayout.refreshFinish(2);
                        }
                    } else {
                        mFreshLayout.refreshFinish(1);
                    }

                    // Dismissed on the first refresh result whether it succeeded or not.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Chains the banner request after every refresh result, so each
                    // pull-to-refresh also reloads the banner.
                    loadBanner.start();
                    break;
                case 3:
                    MContent mContent3 = (MContent) msg.obj;
                    if (mContent3 != null && mContent3.getResult()) {
                        if (mContent3.getRow() != null && mContent3.getRow().size() > 0) {
                            // Advances the cursor by the rows received: after a refresh of 20 and
                            // a load-more of 15, the next load-more sends "35".
                            mIntNowPosition += mContent3.getRow().size();
                            newsList.addAll(mContent3.getRow());
                            mAdapter.notifyDataSetChanged();
                            mFreshLayout.loadmoreFinish(0);
                        } else {
                            mFreshLayout.loadmoreFinish(2);
                        }
                    } else {
                        mFreshLayout.loadmoreFinish(1);
                    }
                    break;
            }
        }
    };

    /**
     * Does nothing before initView has assigned mFreshLayout.
     */
    public void refreshData() {
        if (mFreshLayout != null) {
            mFreshLayout.autoRefresh();
        }
    }

    /**
     * Builds three parallel lists, images, titles and urls, from newsBannerList, then configures
     * and starts the banner.
     */
    private void loadBanner() {
        List<String> imgList = new ArrayList<>();
        //Banner标题
        final List<String> bannerTitles = new ArrayList<>();
        final List<String> urlList = new ArrayList<>();


        //数据存在时装载数据
        boolean showDefault = true;
        if (newsBannerList != null && newsBannerList.size() > 0) {
            for (MContent.MRow item : newsBannerList) {
                // Only rows with a picture are added, to all three lists at once, so banner
                // positions line up with urlList. For rows A (picture), B (none) and C (picture),
                // banner position 1 is C and urlList.get(1) is C's url.
                if (!TextUtils.isEmpty(item.getViewpic())) {
                    imgList.add(item.getViewpic());
                    bannerTitles.add(item.getTitle());
                    urlList.add(item.getUrl());
                    showDefault = false;
                }
            }
        }
        //初始化Banner数据
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(BANNER_CHANGE_TIME);
        mBanner.setCongGeTransformer(CONGGE_TRANSFORMER_LEFT, CONGGE_TRANSFORMER_TOP, CONGGE_TRANSFORMER_RIGHT, CONGGE_TRANSFORMER_BOTTOM, CONGGE_TRANSFORMER_SCALE_X);
        // True when no row has a picture, including when newsBannerList is empty.
        if (showDefault) {
            //没有可显示的图片时显示默认数据
            List<Integer> defaultImages = new ArrayList<>();
            // Three copies of the same placeholder, with no titles and no click listener set.
            defaultImages.add(R.mipmap.img3);
            defaultImages.add(R.mipmap.img3);
            defaultImages.add(R.mipmap.img3);
            mBanner.setImages(defaultImages);
        } else {
            //数据载入成功
            mBanner.setBannerStyle(5);
            // Images and titles come from the same filtered rows, so both lists have the same
            // length.
            mBanner.setImages(imgList);
            mBanner.setBannerTitles(bannerTitles);
            mBanner.setIndicatorGravity(6);
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Looks up the url by banner position in the filtered urlList, not in
                    // newsBannerList.
                    if(!TextUtils.isEmpty(urlList.get(position))) {
                        Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                        intent.putExtra("url", urlList.get(position));
                        intent.putExtra("title", "图片新闻");
                        startActivity(intent);
                    }else{
                        UiUtils.showToastShort("获取内容失败");
                    }
                }
            });
        }
        // Returns true, so every touch event on the banner view is consumed by this listener.
        mBanner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Applies all of the settings above; it runs on every banner result, so the banner is
        // rebuilt each time.
        mBanner.start();
    }

    /**
     * Glide ImageLoader
     */
    class GlideImageLoader extends ImageLoader {
        /**
         * Loads through the fragment's mContext rather than the context argument, then applies
         * center-crop followed by the round transform.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with((Context) mContext)
                    .load(path)
                    .transform(new CenterCrop(), new GlideRoundTransform(mContext, 5))
                    .into(imageView);
        }
    }

    /**
     * 网络请求数据listview适配器
     */
    class TpxwListAdapter extends BaseAdapter {

        /**
         * An empty list gives zero rows.
         */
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView and its tagged ViewHolder when the list recycles a row, so
            // findViewById runs only when a row is first inflated.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_tpxw, null);
                holder.tvTitle = convertView.findViewById(R.id.tv_item_tpxw_title);
                holder.tvSj = convertView.findViewById(R.id.tv_item_tpxw_sj);
                holder.iv = convertView.findViewById(R.id.iv_item_tpxw);
                holder.bottom = convertView.findViewById(R.id.bottom);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Hides the bottom view on the last row only: with 20 rows, position 19 hides it and 0
            // to 18 show it.
            if (position == newsList.size()-1) {
                holder.bottom.setVisibility(View.GONE);
            } else {
                holder.bottom.setVisibility(View.VISIBLE);
            }
            holder.tvTitle.setText(newsList.get(position).getTitle());
            holder.tvSj.setText(newsList.get(position).getReleaseTime());

            // Visibility is set both ways because a recycled row may still hold the state of a
            // different news item.
            if (TextUtils.isEmpty(newsList.get(position).getViewpic())) {
                holder.iv.setVisibility(View.GONE);
            } else {
                holder.iv.setVisibility(View.VISIBLE);
                Glide.with((Context) mContext).load(newsList.get(position).getViewpic())
                        .transform(new CenterCrop(), new GlideRoundTransform(mContext, 2)).into(holder.iv);
            }
            return convertView;
        }

        /**
         * Holds the row's views, stored as the tag on convertView.
         */
        class ViewHolder {
            TextView tvTitle, tvSj;
            ImageView iv;
            View bottom;
        }
    }
}
