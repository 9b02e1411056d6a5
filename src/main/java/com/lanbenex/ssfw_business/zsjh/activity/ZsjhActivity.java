/*
 * Shows a court's live call queue as a pull-to-refresh list and highlights the viewer's own entry
 * with its status. It logs in as a guest, loads the queue and then polls it every INTERVAL_TIME.
 * Scanning a QR code replaces the identity used to find "self" and the court queried, and triggers
 * a reload. Each response replaces dataList; showCurrentCaller then narrows it to the viewer's
 * type and updates the header before the adapter is told to redraw. When no own entry is found the
 * full list stays and the name is marked as not yet called.
 */
package com.lanbenex.ssfw_business.zsjh.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.core.res.ColorRes;
import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import lib.core.common.net.PullCallback;
import app.common.lib.util.PhoneUtils;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import cn.finalteam.okhttpfinal.OkHttpFinal;

import com.google.gson.Gson;
import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.commonview.pulltorefresh.listview.PullRefreshListener;
import com.lanbenex.commonview.pulltorefresh.listview.PullableListView;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.zsjh.bean.ZsjhListResponse;
import com.lanbenex.ssfw_business.zsjh.bean.ZsjhQrxxBean;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZsjhActivity extends BaseActivity {

    static final String TAG = ZsjhActivity.class.getSimpleName();

    PullToRefreshLayout refreshLayout;
    private PullableListView listView;
    private LinearLayout llWait, llSuccess;//显示等待时间的布局，显示排队信息的布局
    private TextView tvName, tvTime, tvNameSuccess, tvTipSuccess;//查看之前自己的叫号名字，等待时间，排队信息提示
    private ImageView ivQr;//扫描二维码
    private RelativeLayout rlHead, rlLoadMore;//列表头部和尾部切换透明背景
    /**
     * Backs ZsjhAdapter and is replaced on each response, then may be narrowed by
     * showCurrentCaller; it must only change on the UI thread before notifyDataSetChanged.
     */
    List<ZsjhListResponse.DataBean> dataList = new ArrayList<>();//当前使用法院的排队列表数据
    ZsjhAdapter adapter = new ZsjhAdapter();//排队列表显示数据
    /**
     * Passed together to PullRefreshListener; only the refresh one fetches data, while the
     * load-more one just toggles the header and footer backgrounds.
     */
    private PullCallback loadMoreListener, refreshListener;
    private UserInfo sessionInfo;//登录的用户信息
    /**
     * Null until a QR scan succeeds. Once set, it decides which entry is "self" and which court
     * code is queried, for every later load.
     */
    private ZsjhQrxxBean qrInfo;//二维码扫描获取到的排队用户信息
    String accessToken = "";//用于请求接口的验证token

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_wsjh;
    }

    @Override
    protected void initData() {
        sessionInfo = new UserInfo(mContext);
        // The logged-in name is shown in both headers until a response or a scan replaces it.
        tvName.setText(sessionInfo.getName());
        tvNameSuccess.setText(sessionInfo.getName());
        listView.setAdapter(adapter);
        //刷新布局监听，控制刷新加载时的透明背景色
        loadMoreListener = new PullCallback() {
            @Override
            public void onLoadmore() {//加载更多
                rlHead.setBackgroundResource(ColorRes.transparent);
                rlLoadMore.setBackgroundResource(ColorRes.transparent);
            }

            @Override
            public boolean requestFinished(String result, int flag) {
                rlHead.setBackgroundResource(ColorRes.white);
                rlLoadMore.setBackgroundResource(ColorRes.white);
                refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                return true;
            }
        };
        // A pull-down refetches with isShowRefresh true, so loadData ends with refreshFinish
        // rather than loadmoreFinish.
        refreshListener = new PullCallback() {
            @Override
            public void onRefresh() {//刷新布局
                rlHead.setBackgroundResource(ColorRes.transparent);
                rlLoadMore.setBackgroundResource(ColorRes.transparent);
                loadData(true);
            }

            @Override
            public boolean requestFinished(String result, int flag) {
                rlHead.setBackgroundResource(ColorRes.white);
                rlLoadMore.setBackgroundResource(ColorRes.white);
                refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                return true;
            }
        };
        refreshLayout.setOnRefreshListener(new PullRefreshListener(refreshListener, loadMoreListener));
        //一进入页面使用游客身份登录
        loginGuest();
    }

    @Override
    protected void bindListeners() {
        ivQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scanner opens only after the camera and storage permissions are granted.
                requestCameraPermission(ZsjhActivity.SCAN_CODE_REQUEST_TAG);
            }
        });
    }

    @Override
    protected void initView() {
        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(ViewIds.title)).setText(TextUtils.isEmpty(title)
                ? "掌上叫号" : title);

        listView = (PullableListView) findViewById(ViewIds.lv_zsjh_list);
        refreshLayout = (PullToRefreshLayout) findViewById(ViewIds.refresh_view);
        llWait = (LinearLayout) findViewById(ViewIds.ll_wait);
        llSuccess = (LinearLayout) findViewById(ViewIds.ll_success);
        tvName = (TextView) findViewById(ViewIds.tv_name);
        tvTime = (TextView) findViewById(ViewIds.tv_time);
        tvNameSuccess = (TextView) findViewById(ViewIds.tv_name_success);
        tvTipSuccess = (TextView) findViewById(ViewIds.tv_tip_success);
        ivQr = (ImageView) findViewById(ViewIds.iv_qr);
        rlHead = (RelativeLayout) findViewById(ViewIds.head_view);
        rlLoadMore = (RelativeLayout) findViewById(ViewIds.loadmore_view);
        // The header and footer start transparent and are turned white by the listeners'
        // requestFinished callbacks.
        rlHead.setBackgroundResource(ColorRes.transparent);
        rlLoadMore.setBackgroundResource(ColorRes.transparent);
    }

    /**
     * Request code that ties the scanner launch, and the settings screen opened after a permanent
     * denial, to the result check in onActivityResult.
     */
    private static final int SCAN_CODE_REQUEST_TAG = 301;

    private void requestCameraPermission(final int requestCode) {
        AndPermission.with(mContext).runtime()
                .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //权限通过，打开扫码页面
                        startActivityForResult(new Intent(mContext, CaptureActivity.class), requestCode);

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Only a permanent denial opens the system settings page; an ordinary
                        // denial just does nothing, so the next tap asks again.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            //权限被永久拒绝，打开设置页面
                            AndPermission.with(mContext).runtime().setting().start(requestCode);
                        }
                    }
                })
                .start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //接收二维码扫描返回的值
        if (requestCode == SCAN_CODE_REQUEST_TAG && resultCode == RESULT_OK) {
            if (null != data) {
                String content = data.getStringExtra("codedContent");//二维码内容
                try {
                    // The scanned text must be JSON for ZsjhQrxxBean. A malformed payload throws
                    // here, and a null one yields a null bean that fails on the next line; both
                    // end in the catch and the QR-error toast.
                    qrInfo = new Gson().fromJson(content, ZsjhQrxxBean.class);
                    tvName.setText(qrInfo.getName() + "(" + qrInfo.getNum() + ")");
                    tvNameSuccess.setText(qrInfo.getName() + "\t\t\t" + qrInfo.getNum());
                    //刷新列表
                    if (TextUtils.isEmpty(accessToken))
                        loginGuest();
                    else
                        refreshLayout.autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast("二维码错误");
                }
            } else {
                ToastUtils.showToast("扫码失败，请重试。");
            }
        }
    }

    /**
     * Once a QR bean exists, a row is "self" when its id equals the scanned number, and a null
     * scanned number matches nothing. Before any scan, the logged-in user's ID card is compared
     * with the row's sfzh.
     */
    private boolean isSelf(ZsjhListResponse.DataBean item) {
        if (null != qrInfo)
            return qrInfo.getNum() != null && qrInfo.getNum().equals(item.getId());
        else
            return sessionInfo.getIdCard().equals(item.getSfzh());
    }

    static class ZsjhViewHolder {
        TextView tvId, tvName, tvStatus;
        LinearLayout llBackground;
    }

    /**
     * Reads dataList directly, so its size and order are whatever the last response and
     * showCurrentCaller left there.
     */
    class ZsjhAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ZsjhViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ZsjhViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(LayoutIds.item_zsjh_list, parent, false);
                viewHolder.tvId = (TextView) convertView.findViewById(ViewIds.tv_id);
                viewHolder.tvName = (TextView) convertView.findViewById(ViewIds.tv_xm);
                viewHolder.tvStatus = (TextView) convertView.findViewById(ViewIds.tv_zt);
                viewHolder.llBackground = (LinearLayout) convertView.findViewById(ViewIds.ll_bg);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ZsjhViewHolder) convertView.getTag();
            }
            //初始化数据
            viewHolder.tvId.setText(dataList.get(position).getId());
            viewHolder.tvName.setText(dataList.get(position).getName());
            if ("正在办理".equals(dataList.get(position).getDqzt())) {
                //显示当前正在办理窗口
                String text = "正在" + dataList.get(position).getBlck() + "窗口办理";
                List<String> textList = new ArrayList<>();
                textList.add(dataList.get(position).getBlck() + "窗口");
                int textColor = ColorRes.colorMain;
                //是否是自己的排队号码，显示加色和背景色
                if (isSelf(dataList.get(position))) {
                    textColor = ColorRes.zsjh_select_text;
                    viewHolder.llBackground.setBackgroundResource(ColorRes.zsjh_select_bg);
                } else {
                    viewHolder.llBackground.setBackgroundResource(ColorRes.white);
                }
                CharSequence highlightText = PhoneUtils.highlight(
                        text,
                        textList,
                        mContext.getResources().getColor(textColor),
                        false);
                viewHolder.tvStatus.setText(highlightText);
            } else {
                //显示当前其他排队状态，判断是否需要显示状态背景色
                if (isSelf(dataList.get(position))) {
                    viewHolder.llBackground.setBackgroundResource(ColorRes.zsjh_select_bg);
                } else {
                    viewHolder.llBackground.setBackgroundResource(ColorRes.white);
                }
                // For any other status the raw status string is shown unhighlighted, with only the
                // row background marking the viewer's own entry.
                viewHolder.tvStatus.setText(dataList.get(position).getDqzt());
            }

            return convertView;
        }
    }

    /**
     * 加载数据
     */
    private void loadData(final boolean isShowRefresh) {
        Log.i(TAG, "callDataForNet isShowRefresh = " + isShowRefresh);
        Map<String, String> params = new HashMap<>();
        params.put("id", "");
        params.put("sfzh", "");
        String fydm = getIntent().getStringExtra("fydm");
        fydm = TextUtils.isEmpty(fydm) ? AppConfig.defaultFydm : fydm;
        // A scanned court code overrides the intent's code, which itself falls back to
        // AppConfig.defaultFydm when empty.
        params.put("fydm", null != qrInfo ? qrInfo.getFydm() : fydm);
        //设置使用token登录的请求,必须放到接口调用之前
        OkHttpFinal.getInstance().updateCommonHeader("Authorization", "Bearer " + accessToken);
        HttpClient.post(AppConfig.baseUrl + "/v1/sys/cxckpd", params, new PullCallback() {
            @Override
            public boolean requestFinished(String result, int flag) {
                //请求完成
                if (isShowRefresh) {
                    refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                } else {
                    refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }

                if (200 == flag) {//请求成功
                    ZsjhListResponse response = new Gson().fromJson(result, ZsjhListResponse.class);
                    if (null == response) {//数据异常
                        ToastUtils.showToast("服务异常：返回数据结构解析异常。");
                        return false;
                    } else if (!TextUtils.isEmpty(response.errcode)) {//自定义错误处理
                        return false;
                    }
                    //请求正常，刷新排队列表和自己的排队状态
                    dataList.clear();
                    dataList.addAll(response.getData());
                    showCurrentCaller();
                    adapter.notifyDataSetChanged();
                } else {//网络加载异常
                    ToastUtils.showToast("网络异常");
                }
                return true;
            }
        });
    }

    final void showCurrentCaller() {
        // Only the first "self" entry is used.
        for (ZsjhListResponse.DataBean dataBean : dataList) {
            //只要发现了自己就显示，没有就说明没有排队
            if (isSelf(dataBean)) {
                String dqzt = dataBean.getDqzt();
                //只显示同一个类型的人
                List<ZsjhListResponse.DataBean> typeDatas = new ArrayList<>();
                for (ZsjhListResponse.DataBean dataItem : dataList) {
                    if (dataItem.getType().equals(dataBean.getType())) {
                        typeDatas.add(dataItem);
                    }
                }
                // dataList is being iterated by the outer loop; the return right after these
                // changes keeps that loop from advancing over the modified list.
                dataList.clear();
                dataList.addAll(typeDatas);

                // "正在办理" switches to the success panel with the window number; every other status,
                // not only waiting, shows the wait panel.
                if ("正在办理".equals(dqzt)) {
                    //改变状态，切换到办理状态，显示正在哪个窗口办理业务
                    llSuccess.setVisibility(View.VISIBLE);
                    llWait.setVisibility(View.GONE);
                    tvTipSuccess.setText("请至" + dataBean.getBlck() + "号窗口办理业务");
                    tvNameSuccess.setText(dataBean.getName() + "\t\t\t" + dataBean.getId());
                } else {
                    //等待办理，显示自己前面等待人数
                    llSuccess.setVisibility(View.GONE);
                    llWait.setVisibility(View.VISIBLE);
                    // The await value is shown with the "人" suffix as the number of people ahead.
                    tvTime.setText(dataBean.getAwait() + "人");
                    tvName.setText(dataBean.getName() + "(" + dataBean.getId() + ")");
                }
                return;
            }
        }
        // No own entry was found, so the list stays unfiltered and the logged-in name is shown as
        // not yet called, even after a QR scan.
        tvName.setText(sessionInfo.getName() + "（暂未叫号）");
    }

    private void loginGuest() {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", "YOUR_CLIENT_ID");
        params.put("clientSecret", "YOUR_CLIENT_SECRET");
        // Guest login against the service root, found by removing "/qypt" from baseUrl; on any
        // failure no token is stored and nothing is loaded.
        HttpClient.post(AppConfig.baseUrl.replace("/qypt", "") + "/uaa/open/login", params, new PullCallback(mDialog) {
            @Override
            public boolean requestFinished(String result, int flag) {

                if (200 == flag) {//请求成功
                    LoginResponseDto response = new Gson().fromJson(result, LoginResponseDto.class);
                    if (null == response) {//数据异常
                        return false;
                    } else if (!TextUtils.isEmpty(response.errcode)) {//自定义错误处理
                        return false;
                    }
                    //请求正常，获取token
                    accessToken = response.getJwttoken();
                    loadData(false);
                    // loginGuest can run again after a scan, so any pending poll is removed first
                    // to keep a single polling chain.
                    mHandler.removeCallbacks(pollTask);
                    mHandler.postDelayed(pollTask, AppConfig.INTERVAL_TIME);
                }
                return true;
            }
        });
    }

    /**
     * Each tick reloads through the load-more path and then schedules the next tick, so polling
     * continues until onDestroy removes it.
     */
    Runnable pollTask = new Runnable() {
        public void run() {
            loadData(false);
            mHandler.postDelayed(pollTask, AppConfig.INTERVAL_TIME);
        }
    };
    Handler mHandler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(pollTask);
    }
}
