/*
 * Builds the app's home screen: a pull-to-refresh list whose header holds the login greeting, four
 * shortcut tiles, two rotating banners and a notice strip, followed by one row per function group.
 * Each onStart refreshes the greeting and function data and sends two network requests; their
 * callbacks show or hide the red dots on the deliveries and matters tiles. Two self-reposting
 * runnables on mHandler rotate the banner texts until onDestroy removes them. A scroll listener
 * shows the floating bar once the header's top area scrolls out of view, and scrollTop() only sets
 * a flag that onResume applies.
 */
package com.lanbenex.susong.root.newmain.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.alibaba.fastjson.JSON;
import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.commonview.pulltorefresh.listview.ListViewListener;
import com.lanbenex.commonview.pulltorefresh.listview.PullableListView;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_business.jianxun.activity.JianXunListActivity;
import com.lanbenex.ssfw_business.sjsd.activity.SjsdQsListActivity;
import com.lanbenex.ssfw_business.sjsd.bean.SjsdListRequest;
import com.lanbenex.ssfw_business.sjsd.bean.SjsdListResponse;
import com.lanbenex.ssfw_business.wdaj.activity.WdajListActivity;
import com.lanbenex.ssfw_business.wdsx.activity.WdsxCalendarActivity;
import com.lanbenex.ssfw_business.wdsx.bean.WdsxCxMonthResponse;
import com.lanbenex.ssfw_commonlib.activity.CommonWebViewActivity;
import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;
import com.lanbenex.ssfw_commonlib.net.CommonHttp;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.net.SynRequestRunnable;
import com.lanbenex.ssfw_commonlib.util.Base64Helper;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.TimeUtil;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.lanbenex.susong.R;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.root.newmain.activity.NewLoginActivity;
import com.lanbenex.susong.root.newmain.activity.SsGzGzsActivity;
import com.lanbenex.susong.root.newmain.data.NewMainFunData;
import com.lanbenex.susong.root.view.NewFunctionLayout;

import java.util.HashMap;
import java.util.Map;

public class NewMainFragment extends BaseFragment {

    private static final String TOP_TIP_1 = "为坚决打赢疫情防控阻击战，\n提供有力司法服务和保障";
    private static final String TOP_TIP_2 = "为坚决打赢疫情防控阻击战，\n提供有力司法服务和保障";

    /**
     * Bound to the looper of the thread that constructs the fragment; both banner runnables post
     * to it and repost themselves, so they stop only when onDestroy removes them.
     */
    private Handler mHandler = new Handler();
    private PullToRefreshLayout mFreshLayout;
    private PullableListView mLv;
    private LinearLayout mLlWdsd, mLlWdaj, mLlWdzx, mLlWdsx;
    private RelativeLayout rlListHead, rlListLoadmore;
    private TextSwitcher mTsTopTip;
    private TextView mTvLogin, mTvWelCome, mTvZc;
    private RelativeLayout mRlTop;
    private TextView mTvSsgz;
    private ImageView mIvSsgzClose;
    private LinearLayout mLlSsgz;
    private LinearLayout mLlXuanfu;
    private View pointWdsx, pointWdsd;
    private View mFgx;
    private CardView mCvTop;

    private GroupFunAdapter mAdapter;
    /**
     * Held as a field so the pull-to-refresh listener set up in initData keeps a reference to the
     * load-more action.
     */
    private SynRequestRunnable loadmore;
    /**
     * Set by scrollTop() and cleared by onResume once the list has been moved back to its first
     * row.
     */
    private boolean isScrollTop = false;

    private static final int TOP_TIP_TEXT_SIZE = 14;

    private static final int TEXT_SWITCHER_CHANGE_TIME = 6000;
    /**
     * Starts false, so the first run of TextSwitcherChange shows TOP_TIP_2, the next shows
     * TOP_TIP_1, and so on.
     */
    private boolean switcherChangeFlag;
    private boolean switcherChangeFlag2 = false;

    /**
     * Swaps the top banner between the two tip constants, then reposts itself after
     * TEXT_SWITCHER_CHANGE_TIME (6000 ms), so the text changes every six seconds for as long as
     * the fragment lives.
     */
    private Runnable TextSwitcherChange = new Runnable() {
        @Override
        public void run() {
            if (switcherChangeFlag) {
                switcherChangeFlag = false;
                mTsTopTip.setText(TOP_TIP_1);
            } else {
                switcherChangeFlag = true;
                mTsTopTip.setText(TOP_TIP_2);
            }
            mHandler.postDelayed(TextSwitcherChange, TEXT_SWITCHER_CHANGE_TIME);
        }
    };
    /**
     * Alternates the notice strip between Constants.LXDH_MESSAGE and the rules link text,
     * reposting every 6000 ms. The message turn clears the click listener, so only the rules text
     * opens SsGzGzsActivity. If LXDH_MESSAGE is empty the flag never becomes true, so every tick
     * shows the rules text.
     */
    private Runnable TextSwitcherChange2 = new Runnable() {
        @Override
        public void run() {
            if (switcherChangeFlag2) {
                switcherChangeFlag2 = false;
                mTvSsgz.setText(Constants.LXDH_MESSAGE);
                mTvSsgz.setOnClickListener(null);
            } else {
                if (!TextUtils.isEmpty(Constants.LXDH_MESSAGE)) {
                    switcherChangeFlag2 = true;
                }
                mTvSsgz.setText("苏州法院电子诉讼规则");
                mTvSsgz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(mContext, SsGzGzsActivity.class);
                        startActivity(it);
                    }
                });
            }
            mHandler.postDelayed(TextSwitcherChange2, TEXT_SWITCHER_CHANGE_TIME);
        }
    };
    private SharedPreferencesService sps;

    /**
     * Runs on every start, so the greeting, the function list and both red dots are refreshed each
     * time the screen becomes visible. This needs sps and mAdapter to exist, so initData must
     * already have run.
     */
    @Override
    public void onStart() {
        super.onStart();
        changeWelcomeUser();
        loadSxData();
        loadSdData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scroll request from scrollTop() is deferred to here, so it is applied once the
        // fragment is resumed.
        if (isScrollTop) {
            mLv.setSelection(0);
            isScrollTop = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(TextSwitcherChange);
        mHandler.removeCallbacks(TextSwitcherChange2);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeWelcomeUser();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_new_main;
    }

    @Override
    protected void initView() {
        mLlXuanfu = rootView.findViewById(R.id.ll_xuanfu);
        mLv = rootView.findViewById(R.id.lv_new_main);
        mFreshLayout = rootView.findViewById(R.id.refresh_view);

        // The header is inflated without a parent and added as list item 0. This is why the scroll
        // listener's first child, at firstVisibleItem 0, is this header.
        View v = mInflater.inflate(R.layout.layout_new_main_head, null);
        mIvSsgzClose = v.findViewById(R.id.iv_ss_gz_close);
        mTvSsgz = v.findViewById(R.id.tv_ss_gz);
        mLlSsgz = v.findViewById(R.id.ll_ss_gz);
        pointWdsd = v.findViewById(R.id.point_wdsd);
        pointWdsx = v.findViewById(R.id.point_wdsx);
        mTsTopTip = v.findViewById(R.id.ts_top_tip);
        mTvLogin = v.findViewById(R.id.tv_login);
        mTvZc = v.findViewById(R.id.tv_zc);
        mTvWelCome = v.findViewById(R.id.tv_welcome_name);
        mLlWdsd = v.findViewById(R.id.ll_wdsd);
        mLlWdaj = v.findViewById(R.id.ll_wdaj);
        mLlWdzx = v.findViewById(R.id.ll_wdzx);
        mLlWdsx = v.findViewById(R.id.ll_wdsx);
        mFgx = v.findViewById(R.id.view_fgx);
        mRlTop = v.findViewById(R.id.rl_new_main_top);
        mCvTop = v.findViewById(R.id.cv_new_main_top);
        mLv.addHeaderView(v);

        rlListHead = rootView.findViewById(R.id.head_view);
        rlListLoadmore = rootView.findViewById(R.id.loadmore_view);
        rlListHead.setBackgroundResource(R.color.transparent);
        rlListLoadmore.setBackgroundResource(R.color.transparent);
    }

    @Override
    protected void initData() {
        sps = new SharedPreferencesService(mInflater.getContext());
        mTsTopTip.setInAnimation(mContext, R.anim.enter_bottom);
        mTsTopTip.setOutAnimation(mContext, R.anim.leave_top);
        mHandler.post(TextSwitcherChange);
        mHandler.post(TextSwitcherChange2);
        mAdapter = new GroupFunAdapter();
        mLv.setAdapter(mAdapter);
        mLv.setTopLocked(true);

        loadmore = new SynRequestRunnable() {
            @Override
            public void run() {
                mFreshLayout.loadmoreFinish(2);
            }
        };
        // Passing null as the first runnable leaves the pull-down refresh with no action; only
        // load-more is wired.
        mFreshLayout.setOnRefreshListener(new ListViewListener(null, loadmore));
        mFreshLayout.setNoDataStyle(R.string.new_main_bottom_tip, R.mipmap.ic_main_share);
    }

    private void loadSdData() {

        SjsdListRequest request = new SjsdListRequest();
        request.setFydm(BusinessInit.B_FYDM);
        request.setJkid("zzdy_ajcxjk");
        request.setSign(BusinessInit.B_SD_SIGN);
        request.setSysid(BusinessInit.B_SD_SYSID);
        request.setVersion("");
        SjsdListRequest.Data data = new SjsdListRequest.Data();
        data.setFYDM(BusinessInit.B_FYDM);
        data.setSFZHM(sps.getZjhm());
        data.setPAGE("0");
        data.setLIMIT("20");
        data.setSFQS("0");
        data.setQSQD("APP");
        request.setData(data);
        String url = BusinessInit.B_SD_URL + BusinessInit.B_SD_PREFIX + "zzdy_ajcxjk";
        String json = JSON.toJSONString(request);
        // The Base64 of the JSON request is wrapped in literal braces to form the body; the braces
        // are not part of the encoded text.
        String body = "{" + Base64Helper.encode(json) + "}";

        CommonHttpRequestCallback<SjsdListResponse> callback = new CommonHttpRequestCallback<SjsdListResponse>("") {
            @Override
            public void onHttpSuccess(SjsdListResponse result) {
                boolean flag = true;
                if (result != null && "000".equals(result.getCode())) {
                    if (result.getData() != null && result.getData().getAJLIST() != null && result.getData().getAJLIST().size() > 0) {
                        pointWdsd.setVisibility(View.VISIBLE);
                        flag = false;
                    }
                }
                if (flag) {
                    pointWdsd.setVisibility(View.GONE);
                }
            }

            @Override
            public void onHttpFail(int errorNo, String strMsg) {
            }
        };
        CommonHttp.call(url, body, callback);
    }

    private void loadSxData() {
        // Asks for the user's matters from today onward (ksrq is today as yyyyMMdd, jsrq is empty)
        // and shows the matters dot when the reply carries a date.
        String url = BusinessInit.B_SERVICE_URL + "/ssfw_app/matterList";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("cid", BusinessInit.B_CID);
        paramMap.put("fydm", BusinessInit.B_FYDM);
        paramMap.put("statusType", sps.getStatusType());
        paramMap.put("sqrzjhm", sps.getZjhm());
        // The zyzh value is sent only when sps.isLsLogin() is true, so other logins omit that key.
        if (sps.isLsLogin()) {
            paramMap.put("zyzh", sps.getZyzh());
        }
        paramMap.put("ksrq", TimeUtil.getNowTime("yyyyMMdd"));
        paramMap.put("jsrq", "");

        CommonHttpRequestCallback<WdsxCxMonthResponse> callback = new CommonHttpRequestCallback<WdsxCxMonthResponse>("") {
            @Override
            public void onHttpSuccess(WdsxCxMonthResponse result) {
                boolean flag = true;
                if (result != null && "0".equals(result.getCode())) {
                    if (result.getData() != null && !TextUtils.isEmpty(result.getData().getDate())) {
                        pointWdsx.setVisibility(View.VISIBLE);
                        flag = false;
                    }
                }
                if (flag) {
                    pointWdsx.setVisibility(View.GONE);
                }

            }

            @Override
            public void onHttpFail(int errorNo, String strMsg) {
            }
        };
        CommonHttp.call(url, paramMap, callback);
    }

    @Override
    protected void initThing() {
        // The factory builds each view the switcher rotates: white text at TOP_TIP_TEXT_SIZE sp.
        mTsTopTip.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(mContext);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TOP_TIP_TEXT_SIZE);
                tv.setTextColor(Color.WHITE);
                return tv;
            }
        });

        mTvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the login text does nothing once the user is logged in.
                if (!sps.isLogin()) {
                    intentLogin();
                }
            }
        });

        mTvZc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(mContext, SsGzGzsActivity.class);
                // The extra isRegister=true makes the same rules screen that the notice strip
                // opens serve as the sign-up entry.
                it.putExtra("isRegister", true);
                startActivity(it);
            }
        });

        mLlWdsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tile runs checkLogin first; when logged out it shows a toast, opens login
                // and skips navigation.
                if (!checkLogin()) {
                    return;
                }
                Intent it = new Intent(mContext, SjsdQsListActivity.class);
                it.putExtra("title", "我的送达");
                startActivity(it);
            }
        });

        mLlWdaj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkLogin()) {
                    return;
                }
                Intent it = new Intent(mContext, WdajListActivity.class);
                it.putExtra("title", "我的案件");
                // The cases and enforcement tiles open the same list activity, told apart by type
                // 1 and 2.
                it.putExtra("type", 1);
                startActivity(it);
            }
        });

        mLlWdzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkLogin()) {
                    return;
                }
                Intent it = new Intent(mContext, WdajListActivity.class);
                it.putExtra("title", "我的执行");
                it.putExtra("type", 2);
                startActivity(it);
            }
        });

        mLlWdsx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkLogin()) {
                    return;
                }
                intent("我的事项", WdsxCalendarActivity.class);
            }
        });

        mLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The first visible child's top is zero or negative as the list scrolls, so its
                // absolute value is how far that row has moved up.
                View c = view.getChildAt(0);
                if (c == null) {
                    return;
                }
                int scrollY = c.getTop();
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                Rect frame = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                // Taken as the nav bar height: display height minus the visible window frame.
                // Example: header top 600, card 200, scrolled 150, nav bar 100 gives
                // 600-200-150-100=150 ≥ 0, so the bar is hidden. At 350 scrolled it is -50, so it
                // is shown. It is also shown once firstVisibleItem passes 0.
                int navigationBarHeight = dm.heightPixels - frame.height();

                // The floating bar is hidden while the top area of the header is still in view
                if (mRlTop.getHeight() - mCvTop.getHeight() - Math.abs(scrollY) - navigationBarHeight >= 0 && firstVisibleItem <= 0) {
                    mLlXuanfu.setVisibility(View.GONE);
                } else {
                    mLlXuanfu.setVisibility(View.VISIBLE);
                }
            }
        });

        // This listener is replaced or cleared on each TextSwitcherChange2 tick, so it holds only
        // until the first rotation.
        mTvSsgz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(mContext, SsGzGzsActivity.class);
                startActivity(it);
            }
        });

        mIvSsgzClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This hides the strip for the rest of this view's life; nothing shown here brings
                // it back.
                mLlSsgz.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only records the request; the list moves to row 0 at the next onResume.
     */
    public void scrollTop() {
        isScrollTop = true;
    }

    /**
     * Adapter over NewMainFunData's static group list, read anew on every call. After
     * changeWelcomeUser rebuilds that list, the notifyDataSetChanged call picks up the new count
     * and rows.
     */
    class GroupFunAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return NewMainFunData.getGroupFunList().size();
        }

        @Override
        public Object getItem(int position) {
            return NewMainFunData.getGroupFunList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new layout is built for each row and convertView is not reused, so every row is
            // fully rebuilt on each redraw.
            NewFunctionLayout view = new NewFunctionLayout(mContext);
            // A top image of 0 means none, and setTopPic is skipped.
            if (NewMainFunData.getGroupFunList().get(position).getTopImg() != 0) {
                view.setTopPic(NewMainFunData.getGroupFunList().get(position).getTopImg());
            }
            view.setTitle(NewMainFunData.getGroupFunList().get(position).getGroupTitle());
            view.setIconList(NewMainFunData.getGroupFunList().get(position).getChildList(),
                    NewMainFunData.getGroupFunList().get(position).getGroupRowNum(), NewMainFunData.getGroupFunList().get(position).isBigIcon());
            return view;
        }
    }

    /**
     * Returns true when logged in. Otherwise it shows a toast, starts login and returns false, so
     * callers must stop.
     */
    private boolean checkLogin() {
        if (!sps.isLogin()) {
            UiUtils.showToastShort("请先登录");
            intentLogin();
            return false;
        }
        return true;
    }

    /**
     * Same as the two-argument overload with an empty title extra.
     */
    private void intent(Class clazz) {
        intent("", clazz);
    }

    private void intentLogin() {
        Intent it = new Intent(mContext, NewLoginActivity.class);
        // Started through the host activity with request code 201, so the login result goes to the
        // activity, not to this fragment.
        getActivity().startActivityForResult(it, 201);
    }

    private void intent(String title, Class clazz) {
        Intent it = new Intent(mContext, clazz);
        it.putExtra("title", title);
        startActivity(it);
    }

    /**
     * Opens the list activity with a title and a lb value passed through as extras.
     */
    private void intent2Jianxun(String title, String lb) {
        Intent it = new Intent(mContext, JianXunListActivity.class);
        it.putExtra("title", title);
        it.putExtra("lb", lb);
        startActivity(it);
    }

    /**
     * Opens the shared web view activity with the given title and url as extras.
     */
    private void intent2Web(String title, String url) {
        Intent it = new Intent(mContext, CommonWebViewActivity.class);
        it.putExtra("title", title);
        it.putExtra("url", url);
        startActivity(it);
    }

    /**
     * Shows either the greeting or the login, sign-up and divider views, adding the suffix "律师" to
     * the name when sps.isLsLogin() is true. It then rebuilds the function data for the current
     * login state and redraws the list.
     */
    private void changeWelcomeUser() {
        if (sps.isLogin()) {
            mTvWelCome.setVisibility(View.VISIBLE);
            mTvLogin.setVisibility(View.GONE);
            mTvZc.setVisibility(View.GONE);
            mFgx.setVisibility(View.GONE);
            if (sps.isLsLogin()) {
                mTvWelCome.setText("欢迎您，" + sps.getYhxm() + "律师");
            } else {
                mTvWelCome.setText("欢迎您，" + sps.getYhxm());
            }
        } else {
            mTvWelCome.setVisibility(View.GONE);
            mTvLogin.setVisibility(View.VISIBLE);
            mTvZc.setVisibility(View.VISIBLE);
            mFgx.setVisibility(View.VISIBLE);
        }
        NewMainFunData.initData(getActivity());
        mAdapter.notifyDataSetChanged();
    }
}
