/*
 * Shows one court's window queue, either as the user's own ticket and status or as counts of
 * waiting and finished entries. On start it logs in as a guest, stores the returned token, fetches
 * the court's queue list with that token and then starts a repeating poll. The "sfpd" extra
 * chooses the mode: in queue mode showQueueInfo finds the user's entry by ID card, and in list
 * mode it counts statuses into waitCount and doneCount. The radio listener only re-displays those
 * cached counts and fetches nothing. The poll refetches only in queue mode but keeps rescheduling
 * itself until onDestroy removes it.
 */
package com.lanbenex.ssfw_business.zsjh.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import lib.core.res.ColorRes;
import lib.common.res.DrawableRes;
import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import lib.core.common.net.PullCallback;
import lib.core.common.util.UserInfo;
import lib.common.core.util.ToastUtils;

import cn.finalteam.okhttpfinal.OkHttpFinal;

import com.google.gson.Gson;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.zsjh.bean.ZsjhListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class PdjhActivity extends BaseActivity {

    static final String TAG = PdjhActivity.class.getSimpleName();

    private RadioGroup modeGroup;//模式选择按钮组
    TextView tvCount;
    private TextView tvEstimatedCall, tvTip, tvHospitalName, tvNumber;
    private ImageView ivTip;//排队状态提示图标
    private LinearLayout llNum, llTip;
    private UserInfo sessionInfo;//登录的用户信息
    /**
     * Written by the radio listener and read by showQueueInfo, so a list-mode refresh keeps
     * showing whichever count the user picked; false means the waiting count, matching the default
     * checked button.
     */
    boolean showDoneCount;//是否显示办理完成数量，等待办理数量切换状态值
    /**
     * Both counts are rebuilt from zero on every list-mode response; between responses the radio
     * listener just shows these cached values.
     */
    int waitCount, doneCount;//记录当前等待办理数量，和办理完成数量
    /**
     * Read from the boolean "sfpd" extra and false when absent; SelectJhFyActivity sets it to true
     * only for courts whose sfpd field is "1".
     */
    private boolean isPdMode;//是否是排队模式
    /**
     * Stays empty until the guest login succeeds, and loadQueueData always sends whatever it holds
     * in the Authorization header.
     */
    String accessToken = "";//用于请求接口的验证token

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_pdjh;
    }

    @Override
    protected void initData() {
        sessionInfo = new UserInfo(mContext);
        isPdMode = getIntent().getBooleanExtra("sfpd", false);
        //一进入页面使用游客身份登录
        loginGuest();
    }

    @Override
    protected void bindListeners() {
        //切换查看模式
        modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both branches hide tvNumber and tvEstimatedCall, which only queue mode shows,
                // and swap tvCount to the matching cached count.
                if (checkedId == ViewIds.rb_zzbl) {//查看办理数量
                    showDoneCount = false;
                    tvCount.setText(String.valueOf(waitCount));

                    tvNumber.setVisibility(View.GONE);
                    llNum.setVisibility(View.VISIBLE);
                    tvEstimatedCall.setVisibility(View.GONE);
                } else if (checkedId == ViewIds.rb_yjbl) {//查看已经办理数量
                    showDoneCount = true;
                    tvCount.setText(String.valueOf(doneCount));

                    tvNumber.setVisibility(View.GONE);
                    llNum.setVisibility(View.VISIBLE);
                    tvEstimatedCall.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        ToastUtils.setStatusBarMode(this, false);
        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(ViewIds.title)).setText(TextUtils.isEmpty(title)
                ? "窗口排队" : title);
        modeGroup = findViewById(ViewIds.rg_pdjh_top);
        tvCount = findViewById(ViewIds.tv_rs);
        tvEstimatedCall = findViewById(ViewIds.tv_yjdh);
        llNum = findViewById(ViewIds.ll_num);
        llTip = findViewById(ViewIds.ll_tip);
        tvTip = findViewById(ViewIds.tv_tip);
        ivTip = findViewById(ViewIds.iv_tip);
        tvHospitalName = findViewById(ViewIds.tv_fymc);
        tvNumber = findViewById(ViewIds.tv_hm);
        // Shows the court name passed in the "fymc" extra.
        tvHospitalName.setText(getIntent().getStringExtra("fymc"));

        //初始默认选中状态为等待办理
        modeGroup.check(ViewIds.rb_zzbl);

    }


    /**
     * 登陆获取token
     */
    private void loginGuest() {
        // Guest login with fixed client credentials; the JWT it returns is the only token this
        // screen uses.
        Map<String, String> params = new HashMap<>();
        params.put("clientId", "YOUR_CLIENT_ID");
        params.put("clientSecret", "YOUR_CLIENT_SECRET");
        // The login service sits beside the API root: every "/qypt" in baseUrl is removed, so a
        // base of "X/qypt" posts to "X/uaa/open/login".
        HttpClient.post(AppConfig.baseUrl.replace("/qypt", "") + "/uaa/open/login", params, new PullCallback(mDialog) {
            @Override
            public boolean requestFinished(String result, int flag) {

                // On a non-200 result, an unparsable body or an errcode, no token is stored and
                // neither the load nor the poll is started.
                if (200 == flag) {//请求成功
                    LoginResponseDto response = new Gson().fromJson(result, LoginResponseDto.class);
                    if (null == response) {//数据异常
                        return false;
                    } else if (!TextUtils.isEmpty(response.errcode)) {//自定义错误处理
                        return false;
                    }
                    //请求正常，获取token
                    accessToken = response.getJwttoken();
                    loadQueueData();
                    // The first load runs at once; the poll then fires after INTERVAL_TIME and
                    // re-posts itself each time.
                    mHandler.postDelayed(pollTask, AppConfig.INTERVAL_TIME);
                }
                return true;
            }
        });
    }

    /**
     * 查询窗口排队列表
     */
    final void loadQueueData() {
        Map<String, String> params = new HashMap<>();
        // The id and sfzh filters are sent empty, so the whole queue for the court comes back and
        // the user's own entry is picked out on the client in showQueueInfo.
        params.put("id", "");
        params.put("sfzh", "");
        String fydm = getIntent().getStringExtra("fydm");
        // Falls back to AppConfig.defaultFydm when the intent carries no court code.
        params.put("fydm", TextUtils.isEmpty(fydm) ? AppConfig.defaultFydm : fydm);
        //设置使用token登录的请求,必须放到接口调用之前
        OkHttpFinal.getInstance().updateCommonHeader("Authorization", "Bearer " + accessToken);
        HttpClient.post(AppConfig.baseUrl + "/v1/sys/cxckpd", params, new PullCallback() {
            @Override
            public boolean requestFinished(String result, int flag) {

                if (200 == flag) {//请求成功
                    //获取等待人数，当前叫号数据,判断当前列表情况
                    ZsjhListResponse response = new Gson().fromJson(result, ZsjhListResponse.class);
                    if (null == response) {//数据异常
                        ToastUtils.showToast("服务异常：返回数据结构解析异常。");
                        return false;
                    } else if (!TextUtils.isEmpty(response.errcode)) {//自定义错误处理
                        return false;
                    }
                    //请求正常，尝试解析数据
                    showQueueInfo(response);
                }
                return true;
            }
        });
    }

    /**
     * Renders one queue response. Queue mode hides the mode buttons and shows the user's own
     * number and status; list mode recounts the statuses and shows the count the radio group
     * selects.
     */
    final void showQueueInfo(ZsjhListResponse response) {
        if (isPdMode) {//显示排队号码信息，列表模式切换隐藏，使用排队号码
            modeGroup.setVisibility(View.GONE);
            tvNumber.setVisibility(View.VISIBLE);
            //查询出自己在排队列表中的状态信息，设置到页面
            ZsjhListResponse.DataBean myNumberInfo = new ZsjhListResponse.DataBean();
            for (ZsjhListResponse.DataBean dataBean : response.getData()) {
                // The first entry whose sfzh equals the logged-in user's ID card wins; later
                // duplicates are ignored.
                if (sessionInfo.getIdCard().equals(dataBean.getSfzh())) {
                    myNumberInfo = dataBean;
                    break;
                }
            }
            tvNumber.setText(myNumberInfo.getId());
            //设置当前用户的排队状态信息：  等待办理-排队数量， 正在办理， 办理完成， 其他-已经过号
            String dqzt = myNumberInfo.getDqzt();
            if ("等待办理".equals(dqzt)) {//前面还有几号排队
                llNum.setVisibility(View.VISIBLE);
                llTip.setVisibility(View.GONE);
                tvEstimatedCall.setVisibility(View.VISIBLE);
                //显示前面还有几号
                tvCount.setText(myNumberInfo.getAwait());

            } else if ("正在办理".equals(dqzt)) {//轮到自己办理
                llNum.setVisibility(View.VISIBLE);
                llTip.setVisibility(View.GONE);
                tvEstimatedCall.setVisibility(View.VISIBLE);
                //显示前面0号
                tvCount.setText("0");
            } else if ("办理完成".equals(dqzt)) {//显示已经办理提示
                llNum.setVisibility(View.GONE);
                llTip.setVisibility(View.VISIBLE);
                tvTip.setText("已经办理");
                tvTip.setTextColor(getResources().getColor(ColorRes.pdjh_text_yjbl));
                ivTip.setImageResource(DrawableRes.ic_pdjh_bl);
            } else {//显示已经过号提示
                llNum.setVisibility(View.GONE);
                llTip.setVisibility(View.VISIBLE);
                tvTip.setText("已经过号");
                tvTip.setTextColor(getResources().getColor(ColorRes.pdjh_text_yjgh));
                ivTip.setImageResource(DrawableRes.ic_pdjh_gh);
            }
        } else {//列表模式直接界面返回等待办理/办理完成的数量，完成/等待模式可以切换
            // Example: statuses "等待办理", "正在办理", "办理完成" and one other give waitCount 2 and
            // doneCount 1; the unknown status counts toward neither.
            waitCount = 0;
            doneCount = 0;
            for (ZsjhListResponse.DataBean dataBean : response.getData()) {
                if ("办理完成".equals(dataBean.getDqzt())) {
                    doneCount++;
                } else if ("等待办理".equals(dataBean.getDqzt()) || "正在办理".equals(dataBean.getDqzt())) {
                    waitCount++;
                }
            }
            // Keeps the user's current radio choice across refreshes instead of resetting to the
            // waiting count.
            tvCount.setText(showDoneCount ? String.valueOf(doneCount) : String.valueOf(waitCount));
            modeGroup.setVisibility(View.VISIBLE);
            llNum.setVisibility(View.VISIBLE);
            tvEstimatedCall.setVisibility(View.GONE);
            tvNumber.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending poll ends the self-reposting chain; without it the handler would
        // keep firing requests after the screen is gone.
        mHandler.removeCallbacks(pollTask);
    }

    /**
     * Re-posts itself every INTERVAL_TIME. In list mode it only reschedules, so the counts shown
     * are the ones from the first load after login.
     */
    Runnable pollTask = new Runnable() {
        public void run() {
            if (isPdMode)
                loadQueueData();
            mHandler.postDelayed(pollTask, AppConfig.INTERVAL_TIME);
        }
    };
    /**
     * Created on the thread that builds the activity, so polled callbacks run on that thread's
     * looper.
     */
    Handler mHandler = new Handler();
}
