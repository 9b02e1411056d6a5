/*
 * Builds the square tab of the home screen: a scroll view with a top area, a two-page ViewPager
 * with two indicator dots, and three entries that open GuangchangGyfwListActivity with a code and
 * a display name. initView looks up every view that initData and initThing later use, so it must
 * run before them or those calls hit null fields. While the user scrolls, the floating bar
 * mLlXuanfu appears once the top area has moved up past the status bar, and it hides again when
 * the user scrolls back down.
 */
package com.lanbenex.susong.root.newmain.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;
import com.lanbenex.ssfw_commonlib.ui.CustomListenerScrollView;
import com.lanbenex.susong.R;
import com.lanbenex.susong.root.newmain.activity.GuangchangGyfwListActivity;
import com.lanbenex.susong.root.newmain.data.WxXxTopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-广场
 */
public class GuangchangFragment extends BaseFragment implements View.OnClickListener {

    private CustomListenerScrollView mSv;
    /**
     * Floating bar shown or hidden only by the scroll listener in initThing.
     */
    private LinearLayout mLlXuanfu;
    private ViewPager mVp;
    private XxFragmentPagerAdapter mAdapter;
    private ImageView mIvViewPagerPoint1;
    private ImageView mIvViewPagerPoint2;
    /**
     * Its height is the scroll threshold used to decide whether mLlXuanfu is shown.
     */
    private RelativeLayout mRlTop;
    private LinearLayout mLlWx;
    private LinearLayout mLlWb;
    private LinearLayout mLlWeb;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_guangchang;
    }

    @Override
    protected void initView() {
        mSv = (CustomListenerScrollView) rootView.findViewById(R.id.sv_guangchang);
        mLlXuanfu = (LinearLayout) rootView.findViewById(R.id.ll_xuanfu);
        mVp = (ViewPager) rootView.findViewById(R.id.vp_gc);
        mIvViewPagerPoint1 = (ImageView) rootView.findViewById(R.id.iv_viewpager_point1);
        mIvViewPagerPoint2 = (ImageView) rootView.findViewById(R.id.iv_viewpager_point2);
        mRlTop = (RelativeLayout) rootView.findViewById(R.id.rl_guangchang_top);
        mLlWx = (LinearLayout) rootView.findViewById(R.id.ll_fywxgzh);
        mLlWb = (LinearLayout) rootView.findViewById(R.id.ll_fywb);
        mLlWeb = (LinearLayout) rootView.findViewById(R.id.ll_fyweb);

    }

    @Override
    protected void initData() {
        // Exactly two pages are built, matching the two indicator dots that onPageSelected
        // updates, and a third page would leave both dots unchanged.
        List<Fragment> fragments = new ArrayList<>();

        WxXxTopBean bean1 = new WxXxTopBean();
        bean1.setImg(R.mipmap.ic_wx_top_1);
        bean1.setTitle("苏州律师协会");
        bean1.setCode("szslsxh");
        bean1.setType("SSFW_122");

        WxXxTopBean bean2 = new WxXxTopBean();
        bean2.setImg(R.mipmap.ic_wx_top_2);
        bean2.setTitle("良翰房地产诉讼");
        bean2.setCode("Real_Property_Lawyer");
        bean2.setType("SSFW_126");

        // The order added here fixes the page index, so bean1 is position 0 and lights the first
        // dot.
        fragments.add(new ViewPagerXxFragment(bean1));
        fragments.add(new ViewPagerXxFragment(bean2));

        // Uses the child fragment manager because the pages live inside this fragment rather than
        // directly in the activity.
        mAdapter = new XxFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mVp.setAdapter(mAdapter);
    }

    @Override
    protected void initThing() {

        mLlWx.setOnClickListener(this);
        mLlWb.setOnClickListener(this);
        mLlWeb.setOnClickListener(this);

        mSv.setOnScrollListener(new CustomListenerScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int scrollY) {
                // The display metrics and the visible frame are read again on every scroll
                // callback rather than cached.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                int screenHeight = displayMetrics.heightPixels;
                Rect rect = new Rect();
                //取得整个视图部分,注意，如果你要设置全屏时，用不同方法
                ((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // The full screen height minus the visible frame height gives the height of the
                // area above the content, for example 1920 - 1860 = 60 px.
                int StatusBarHeight = screenHeight - rect.height();
                // Example: with a 500 px top area and a 60 px status bar, scrollY 450 gives -10,
                // so the bar shows, while scrollY 400 gives 40, so it hides.
                if ((mRlTop.getHeight() - scrollY - StatusBarHeight) < 0) {//显示悬浮tab
                    mLlXuanfu.setVisibility(View.VISIBLE);
                } else {
                    mLlXuanfu.setVisibility(View.GONE);
                }
            }
        });

        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Only positions 0 and 1 are handled, so any other position leaves the dots as
                    // they were.
                    if (position == 0) {
                        mIvViewPagerPoint1.setImageResource(R.drawable.bg_viewpager_check);
                        mIvViewPagerPoint2.setImageResource(R.drawable.bg_viewpager_no_check);
                    } else if (position == 1) {
                        mIvViewPagerPoint1.setImageResource(R.drawable.bg_viewpager_no_check);
                        mIvViewPagerPoint2.setImageResource(R.drawable.bg_viewpager_check);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
    }

    @Override
    public void onClick(View v) {
        // Each entry passes its own fixed code and Chinese title to the same list screen.
        switch (v.getId()) {
            case R.id.ll_fywxgzh:
                intent2Gyfw("SSFW_123", "微信公众号");
                break;
            case R.id.ll_fywb:
                intent2Gyfw("SSFW_116", "微博");
                break;
            case R.id.ll_fyweb:
                intent2Gyfw("SSFW_117", "网站");
                break;
        }
    }

    /**
     * 跳转到广场列表页面
     */
    private void intent2Gyfw(String dm, String dmName) {
        // The extras are keyed "dm" and "dmName", and renaming either key changes what the list
        // screen receives.
        Intent intent = new Intent(mContext, GuangchangGyfwListActivity.class);
        intent.putExtra("dm", dm);
        intent.putExtra("dmName", dmName);
        startActivity(intent);
    }
}
