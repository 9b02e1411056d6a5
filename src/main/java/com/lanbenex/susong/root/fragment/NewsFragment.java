/*
 * Shows the news section as a swipeable pager with a tab strip, one NewsSubFragment per news type.
 * initData builds one page per entry of NEWS_TYPE, passing the type as an argument and taking the
 * tab label from NEWS_TITLE at the same index. It then styles the ModifyTabLayout with sizes
 * converted from dp and links it to the pager. initView must run first, because initData uses the
 * views it looks up.
 */
package com.lanbenex.susong.root.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanbenex.ssfw_business.mmp_news.fragment.NewsSubFragment;
import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;
import com.lanbenex.ssfw_commonlib.util.DimensionUtil;
import com.lanbenex.susong.R;
import com.welvavia.widget.CustomFragmentPagerAdapter;
import com.welvavia.widget.ModifyTabLayout;

public class NewsFragment extends BaseFragment {

    /**
     * Not part of NEWS_TYPE, so no tab is built for it here.
     */
    public static final int TYPE_ALL = 99;//全部新闻
    public static final int TYPE_XWDT = 1;//新闻动态
    public static final int TYPE_MTCZ = 2;
    public static final int TYPE_TPXW = 3;//图片新闻

    /**
     * NEWS_TYPE and NEWS_TITLE are parallel arrays: the loop uses NEWS_TYPE's length to index
     * NEWS_TITLE, so NEWS_TITLE must have at least as many entries.
     */
    public static final int[] NEWS_TYPE = {TYPE_XWDT, TYPE_MTCZ, TYPE_TPXW};
    public static final int[] NEWS_TITLE = {R.string.news_xwdt, R.string.news_mtcz, R.string.news_tpxw};

    /**
     * These four constants are in dp; three are passed through dip2px before use, while the text
     * size is passed to setTextSize as it is.
     */
    private static final int INDEX_VIEW_HEIGHT = 40;//tablayout高度
    private static final int INDEX_BOTTOM_LINE_WIDTH = 20;//子项下划线宽度
    private static final int INDEX_BOTTOM_LINE_HEIGHT = 4;//下划线高度
    private static final int INDEX_TEXT_SIZE = 16;//字体大小

    private ModifyTabLayout mTlIndex;
    private ViewPager mVpNews;
    private View bottom;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView() {
        mTlIndex = (ModifyTabLayout) rootView.findViewById(R.id.tl_index_news);
        mVpNews = (ViewPager) rootView.findViewById(R.id.vp_news);
        bottom = rootView.findViewById(R.id.bottom);
        bottom.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // The child manager nests the pages inside this fragment, so their lifecycle follows this
        // one.
        FragmentManager fragmentManager = getChildFragmentManager();
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(fragmentManager);

        for (int i = 0; i < NEWS_TYPE.length; i++) {
            NewsSubFragment newsSubFragment = new NewsSubFragment();
            Bundle bundle = new Bundle();
            // Each page reads its news type from the "type" argument, for example 1 for the first
            // tab.
            bundle.putInt("type", NEWS_TYPE[i]);
            newsSubFragment.setArguments(bundle);

            adapter.addFrag(newsSubFragment, getString(NEWS_TITLE[i]));
        }

        // A limit equal to the page count keeps every page alive. With 3 pages, the limit of 3
        // means no page is destroyed while swiping.
        mVpNews.setOffscreenPageLimit(adapter.getCount());
        mVpNews.setAdapter(adapter);

        mTlIndex.setViewHeight(DimensionUtil.dip2px(mContext, INDEX_VIEW_HEIGHT));
        mTlIndex.setBottomLineWidth(DimensionUtil.dip2px(mContext, INDEX_BOTTOM_LINE_WIDTH));
        mTlIndex.setBottomLineHeight(DimensionUtil.dip2px(mContext, INDEX_BOTTOM_LINE_HEIGHT));
        mTlIndex.setBottomLineHeightBgResId(R.color.colorMain);
        mTlIndex.setmTextColorSelect(ContextCompat.getColor(mContext, R.color.black));
        mTlIndex.setmTextColorUnSelect(ContextCompat.getColor(mContext, R.color.text_un_select));
        mTlIndex.setTextSize(INDEX_TEXT_SIZE);

        // Passes the screen width in pixels so the tab strip can give every tab an equal share of
        // it.
        int mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mTlIndex.setNeedEqual(true, mScreenWidth);
        // Done last, after the adapter and styling are set, so the tabs are created from the
        // adapter's pages and titles.
        mTlIndex.setupWithViewPager(mVpNews);
    }

    @Override
    protected void initThing() {

    }
}
