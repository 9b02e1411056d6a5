/*
 * Runs the home screen: a marquee with the current date and weekday, an image carousel filled from
 * a remote resource list, and four titled grids of shortcuts that open other activities. initView
 * finds the views and builds the marquee text. initData creates the preferences service, shows the
 * carousel once with the empty list (so only the default image appears), then starts a background
 * request whose result comes back through mHandler, refills newsBannerList and rebuilds the
 * carousel. onStart and onHiddenChanged call changeWelcomeUser, which reads sps, so initData must
 * already have run; it refreshes the login label and rebuilds every shortcut grid, because some
 * entries depend on login state.
 */
package com.lanbenex.susong.root.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanbenex.mobile.mutil.android.content.AppContent;
import com.lanbenex.mobile.mutil.android.content.MContent;
import com.lanbenex.ssfw_business.ajcx.activity.AjcxListActivity;
import com.lanbenex.ssfw_business.cpws.activity.CpwsListActivity;
import com.lanbenex.ssfw_business.dcl.activity.DclListActivity;
import com.lanbenex.ssfw_business.djcl.activity.DjclListActivity;
import com.lanbenex.ssfw_business.jianxun.activity.JianXunListActivity;
import com.lanbenex.ssfw_business.ktgg.activity.KtggListActivity;
import com.lanbenex.ssfw_business.lqws.activity.LqwsListActivity;
import com.lanbenex.ssfw_business.mmp_news.activity.MMPNewsListActivity;
import com.lanbenex.ssfw_business.sxbg.activity.SxbgListActivity;
import com.lanbenex.ssfw_business.wdaj.activity.WdajListActivity;
import com.lanbenex.ssfw_business.wsla.activity.WslaActivity;
import com.lanbenex.ssfw_business.wsxf.activity.WsxfListActivity;
import com.lanbenex.ssfw_commonlib.activity.CommonWebViewActivity;
import com.lanbenex.ssfw_commonlib.activity.JsgjActivity;
import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;
import com.lanbenex.ssfw_commonlib.net.AsynRequestRunnable;
import com.lanbenex.ssfw_commonlib.ui.MarqueeTextView;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.lanbenex.susong.R;
import com.lanbenex.susong.root.activity.LoginActivity;
import com.lanbenex.ssfw.root.data.bean.ServiceFunctionBean;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.root.view.ServiceFunctionLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainFragment extends BaseFragment {
    /**
     * Milliseconds between carousel slides, passed to setDelayTime; 5000 means one slide every
     * five seconds.
     */
    private static final int BANNER_CHANGE_TIME = 5000;
    private MarqueeTextView mTvLb; // 滚动字幕
    private Banner mBanner; // 轮播banner
    private AsynRequestRunnable loadBanner;
    /**
     * Rows from the last successful banner response. It starts empty, so the first loadBanner call
     * falls back to the default image. It is cleared and refilled only when a response carries a
     * non-null row list.
     */
    private List<MContent.MRow> newsBannerList = new ArrayList<>();
    private TextView mTvLogin;
    /**
     * Created in initData and read for login state by the label click, checkLogin,
     * changeWelcomeUser and initFun.
     */
    private SharedPreferencesService sps;
    /**
     * Holds the shortcut groups; initFun empties and refills it on every call.
     */
    private LinearLayout llGroup;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the banner request sends a message, and it always uses what = 1.
            if (msg.what == 1) {
                MContent mContent = (MContent) msg.obj;
                if (mContent != null && mContent.getResult()) {
                    // If the result succeeds but has no rows, the old list is kept and the
                    // carousel is rebuilt from it.
                    if (mContent.getRow() != null) {
                        newsBannerList.clear();
                        newsBannerList.addAll(mContent.getRow());
                    }
                    loadBanner();
                } else if (mContent != null)
                    UiUtils.showToastShort(mContent.getMsg());
            }
        }
    };

    @Override
    protected void initThing() {
        // When the user is logged in, the label shows their name and tapping it does nothing; only
        // a logged-out tap opens the login screen.
        mTvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sps.isLogin()) {
                    intent(LoginActivity.class);
                }
            }
        });
    }

    @Override
    protected void initView() {
        mBanner = (Banner) rootView.findViewById(R.id.main_banner);
        llGroup = (LinearLayout) rootView.findViewById(R.id.ll_fun_group);
        mTvLogin = (TextView) rootView.findViewById(R.id.tv_bt_left);
        mTvLb = (MarqueeTextView) rootView.findViewById(R.id.tv_lb);

        // 获取日期
        Calendar calendar = Calendar.getInstance();
        // Month and day use single-letter patterns, so they print without zero padding.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年M月d日");
        String date = dateFormat.format(calendar.getTime());
        String weekDay = "";
        // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday, so case 1 maps to the
        // Sunday name.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                weekDay = "星期日";
                break;
            case 2:
                weekDay = "星期一";
                break;
            case 3:
                weekDay = "星期二";
                break;
            case 4:
                weekDay = "星期三";
                break;
            case 5:
                weekDay = "星期四";
                break;
            case 6:
                weekDay = "星期五";
                break;
            case 7:
                weekDay = "星期六";
                break;

        }
        // The line breaks spread the text out so the marquee scrolls through the date, the weekday
        // and two slogans.
        mTvLb.setText("  示例平台：" + date + ",\n\n" + weekDay + "\n\n\n公正司法\n\n\n司法为民");
        mTvLb.setMarqueeEnable(true);
    }

    @Override
    protected void initData() {
        // Must run before onStart calls changeWelcomeUser, which reads sps.
        sps = new SharedPreferencesService(mInflater.getContext());
        // The list is still empty here, so the carousel shows the local default image while the
        // request is in flight.
        loadBanner();
        //获取轮播图
        loadBanner = new AsynRequestRunnable(mContext) {
            @Override
            public void run() {
                Message message = new Message();
                // The fetched MContent is sent as the message object, so all list and view updates
                // happen in handleMessage on the handler's thread.
                message.obj = AppContent.getResourceList(Constants.MMP_IP + "/mmp",
                        "诉讼服务", "320500", "SSFW_101", null,
                        null, null, null, "0", "5", true);
                message.what = 1;
                mHandler.sendMessage(message);
            }
        };
        loadBanner.start();
    }

    private void loadBanner() {
        // 轮播开始
        final List<Object> imgList = new ArrayList<>();
        final List<String> titleList = new ArrayList<>();
        final List<String> urlList = new ArrayList<>();
        boolean isDefBanner = true;
        if (newsBannerList != null && newsBannerList.size() > 0) {
            for (MContent.MRow iNode : newsBannerList) {
                // Rows without a picture are skipped completely, including their title and URL, so
                // the lists stay aligned. If every row is skipped, isDefBanner stays true.
                if (!TextUtils.isEmpty(iNode.getViewpic())) {
                    imgList.add(iNode.getViewpic());
                    titleList.add(iNode.getTitle());
                    urlList.add(iNode.getUrl());
                    isDefBanner = false;
                }
            }
        }
        // 设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(BANNER_CHANGE_TIME);
        if (isDefBanner) {
            // The default carousel holds a single local drawable id. This branch sets no titles
            // and no click listener.
            List lis = new ArrayList<Integer>();
            lis.add(R.mipmap.img3);
            mBanner.setImages(lis);
        } else {
            mBanner.setBannerStyle(5);
            // 设置图片集合 这个集合，既可以是本地资源集合也可以是网络图片集合
            mBanner.setImages(imgList);
            mBanner.setBannerTitles(titleList);
            //设置指示器位置（当banner模式中有指示器时）
            mBanner.setIndicatorGravity(6);
            //设置点击监听
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes urlList, which lines up with imgList because of how the
                    // lists were filled. A row with an empty URL shows a failure toast instead of
                    // opening the web view.
                    if (!TextUtils.isEmpty(urlList.get(position))) {
                        intent2Web("新闻速递", urlList.get(position));
                    } else {
                        UiUtils.showToastShort("获取内容失败");
                    }

                }
            });
        }
        // 拦截轮播的触摸事件
        mBanner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // start is called last so the images, titles and listener set above take effect.
        mBanner.start();
    }

    /**
     * 根据登录状态来初始化Fun
     */
    private void initFun() {
        // Clearing first keeps repeated calls from onStart and onHiddenChanged from stacking
        // duplicate groups.
        llGroup.removeAllViews();
        // 第一层 司法公开
        ServiceFunctionLayout layout = new ServiceFunctionLayout(mInflater.getContext());
        layout.setTitle("司法公开");
        List<ServiceFunctionBean> list = new ArrayList<>();
        list.add(new ServiceFunctionBean("开庭公告", R.mipmap.ic_ktgg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent(KtggListActivity.class);
            }
        }));
        list.add(new ServiceFunctionBean("执行公告", R.mipmap.ic_zxgg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2MMPNews("执行公告", "SSFW_102");
            }
        }));
        list.add(new ServiceFunctionBean("裁判文书", R.mipmap.ic_cpws, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent(CpwsListActivity.class);

            }
        }));
        list.add(new ServiceFunctionBean("审判流程", R.mipmap.ic_sslc, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Jianxun("审判流程", "0102");
            }
        }));
        list.add(new ServiceFunctionBean("委托公告", R.mipmap.ic_wtgg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Jianxun("委托公告", "0103");
            }
        }));
        // The nulls pad the list to a multiple of the 4 columns passed to setIconList: 5 entries
        // plus 3 nulls make 8, which is two full rows.
        list.add(null);
        list.add(null);
        list.add(null);
        layout.setIconList(list, 4);
        layout.dismissTop();
        llGroup.addView(layout);

        // 第二层 诉讼服务
        layout = new ServiceFunctionLayout(mInflater.getContext());
        layout.setTitle("诉讼服务");
        list = new ArrayList<>();
        // Every entry in this group except 调查令 goes through checkLogin before opening its screen.
        list.add(new ServiceFunctionBean("网上立案", R.mipmap.ic_wsla, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    intent(WslaActivity.class);
                }
            }
        }));
        list.add(new ServiceFunctionBean("递交材料", R.mipmap.ic_djcl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    intent(DjclListActivity.class);
                }
            }
        }));
        list.add(new ServiceFunctionBean("领取文书", R.mipmap.ic_lqws, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    intent(LqwsListActivity.class);
                }
            }
        }));
        list.add(new ServiceFunctionBean("案件查询", R.mipmap.ic_ajcx, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    intent(AjcxListActivity.class);
                }
            }
        }));
        list.add(new ServiceFunctionBean("我的案件", R.mipmap.ic_wdaj, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkLogin()) {
                    intent(WdajListActivity.class);
                }
            }
        }));
        list.add(new ServiceFunctionBean("网上信访", R.mipmap.ic_cpws, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    intent(WsxfListActivity.class);
                }

            }
        }));
        // Six entries plus two nulls make 8. When isLsLogin is true, 调查令 and three more nulls
        // bring it to 12, which is three rows of 4.
        list.add(null);
        list.add(null);
        if (sps.isLsLogin()) {
            list.add(new ServiceFunctionBean("调查令", R.mipmap.ic_dcl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent(DclListActivity.class);
                }
            }));
            list.add(null);
            list.add(null);
            list.add(null);
        }
        layout.setIconList(list, 4);
        llGroup.addView(layout);

        // 第三层 网上执行
        layout = new ServiceFunctionLayout(mInflater.getContext());
        layout.setTitle("网上执行");
        list = new ArrayList<>();
        list.add(new ServiceFunctionBean("执行线索", R.mipmap.ic_zxxiansuo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2MMPNews("执行线索", "SSFW_104");
            }
        }));

        list.add(new ServiceFunctionBean("执行悬赏", R.mipmap.ic_zxxuanshang, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2MMPNews("执行悬赏", "SSFW_105");
            }
        }));
        list.add(new ServiceFunctionBean("失信曝光", R.mipmap.ic_sxbg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent(SxbgListActivity.class);
            }
        }));
        // Three entries plus one null fill a single row of 4.
        list.add(null);
        layout.setIconList(list, 4);
        llGroup.addView(layout);
        // 第四层 诉讼指南
        layout = new ServiceFunctionLayout(mInflater.getContext());
        layout.setTitle("诉讼指南");
        list = new ArrayList<>();
        list.add(new ServiceFunctionBean("诉讼须知", R.mipmap.ic_ktgg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Jianxun("诉讼须知", "0202");
            }
        }));
        list.add(new ServiceFunctionBean("诉讼流程", R.mipmap.ic_sslc, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Jianxun("诉讼流程", "0203");

            }
        }));
        list.add(new ServiceFunctionBean("文书模板", R.mipmap.ic_wsmb, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Jianxun("文书模板", "0204");

            }
        }));
        list.add(new ServiceFunctionBean("办事指南", R.mipmap.ic_bszn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Jianxun("办事指南", "0205");

            }
        }));
        list.add(new ServiceFunctionBean("计算工具", R.mipmap.ic_jsgj, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent(JsgjActivity.class);
            }
        }));
        list.add(new ServiceFunctionBean("法律法规", R.mipmap.ic_flfg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2MMPNews("法律法规", "SSFW_108");
            }
        }));
        list.add(new ServiceFunctionBean("执行指南", R.mipmap.ic_zxzn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2MMPNews("执行指南", "SSFW_103");
            }
        }));
        // Seven entries plus one null make two rows of 4.
        list.add(null);
        layout.setIconList(list, 4);
        llGroup.addView(layout);
    }

    /**
     * When the user is logged out, this shows a toast, opens the login screen and returns false so
     * the caller skips its target activity. It returns true otherwise.
     */
    private boolean checkLogin() {
        if (!sps.isLogin()) {
            UiUtils.showToastShort("请先登录");
            intent(LoginActivity.class);
            return false;
        }
        return true;
    }

    /**
     * Opens any activity class with no extras, using mContext.
     */
    private void intent(Class clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    /**
     * @param title 标题
     * @param jxtj  分类 0102审判流程 0103委托公告 0202诉讼须知 0203诉讼流程 0204文书模板 0205办事指南
     */
    private void intent2Jianxun(String title, String jxtj) {
        // The category code travels under the key "lb"; the title goes under "title".
        Intent intent = new Intent(mContext, JianXunListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("lb", jxtj);
        startActivity(intent);
    }

    /**
     * @param title 标题
     * @param dm    类型代码 SSFW_102执行公告 SSFW_103执行指南 SSFW_104执行线索 SSFW_105执行悬赏 SSFW_108法律法规
     */
    private void intent2MMPNews(String title, String dm) {
        // The type code travels under the key "dm".
        Intent intent = new Intent(mContext, MMPNewsListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("dm", dm);
        startActivity(intent);
    }

    /**
     * Called only from the carousel click, always with the 新闻速递 title.
     */
    private void intent2Web(String title, String url) {
        Intent intent = new Intent(mContext, CommonWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * The login label and the shortcut groups are refreshed together, because whether 调查令 appears
     * depends on login state that can change while the fragment is not visible.
     */
    private void changeWelcomeUser() {
        if (sps.isLogin()) {
            mTvLogin.setText(sps.getYhxm());
        } else {
            mTvLogin.setText("登录");
        }
        initFun();
    }


    /**
     * path is either a URL string from a banner row or an Integer drawable id in the default case;
     * Glide's load accepts both.
     */
    class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Center crop fills the whole slide without distorting the image.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * The null check covers onStart running before initView has assigned mBanner. Autoplay resumes
     * here after being stopped in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 开始轮播
        if (mBanner != null) {
            mBanner.startAutoPlay();
        }
        // This also rebuilds the shortcut grids, so a login completed in another activity shows up
        // on return.
        changeWelcomeUser();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Stopping autoplay keeps the carousel from advancing while the fragment is not visible;
     * onStart restarts it.
     */
    @Override
    public void onStop() {
        super.onStop();
        // 停止轮播
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }

    }

    /**
     * This runs both when the fragment is hidden and when it is shown, and the label and grids are
     * rebuilt each time.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeWelcomeUser();
    }

    /**
     * BaseFragment inflates this layout; initView looks up its views from rootView.
     */
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_main;
    }
}
