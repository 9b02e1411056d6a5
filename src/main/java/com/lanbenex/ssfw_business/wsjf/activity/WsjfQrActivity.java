/*
 * Drives the screen that confirms one online payment order. The header shows the order number and
 * starts a one-second countdown, the list shows payment methods fetched from /fk/GetPaylist with
 * at most one selected, and the footer shows the amount with pay and back buttons. The order
 * number, payment category, amount and time limit all come from the starting intent. loadData,
 * requestPay and queryPayResult each turn a request bean into Gson JSON, pass it through
 * EncodeUtil.encode and post it as form field "arg0". sendWeChatPay hands signed parameters to the
 * WeChat SDK and sets awaitingPayResult, which the next onResume consumes to ask the user whether
 * payment finished.
 */
package com.lanbenex.ssfw_business.wsjf.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.res.ColorRes;
import lib.common.res.DrawableRes;
import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import base.core.util.common.EncodeUtil;
import app.common.lib.util.PhoneUtils;

import cn.finalteam.okhttpfinal.RequestParams;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wsjf.bean.WsjfFsListRequest;
import com.lanbenex.ssfw_business.wsjf.bean.WsjfFsListResponse;
import com.lanbenex.ssfw_business.wsjf.bean.WsjfOrderRequest;
import com.lanbenex.ssfw_business.wsjf.bean.WsjfPayRequest;
import com.lanbenex.ssfw_business.wsjf.bean.WsjfWxSignResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;
import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WsjfQrActivity extends BaseListActivity<WsjfFsListResponse.PAYLISTBean> {
    static final String TAG = "WsjfQrActivity";

    /**
     * Order number from the "ddh" extra, assigned only in getTitleText. requestPay and
     * queryPayResult send it as DDH, so it is null if either runs before getTitleText.
     */
    private String orderNo;
    /**
     * Seeded in createHeaderView from the "sysj" extra, defaulting to 1800 when that extra is
     * absent.
     */
    int timeoutSeconds;
    /**
     * Set to true just after the WeChat request is sent and cleared by the next onResume, so the
     * completion dialog appears once per hand-off.
     */
    boolean awaitingPayResult;

    // 各种界面元素
    private TextView payButton;
    private TextView cancelButton;
    private TextView totalView;
    private TextView orderNoView;
    TextView timeView;

    /**
     * Payment category from the "lb" extra, sent as LB by loadData. Like orderNo, it stays null
     * until getTitleText has run.
     */
    private String payType;

    /**
     * Besides choosing the title, this caches the order number and payment category for later
     * requests. A missing or empty "title" extra falls back to "网上缴费确认".
     */
    @Override
    protected String getTitleText() {
        orderNo = getIntent().getStringExtra("ddh");
        payType = getIntent().getStringExtra("lb");
        String title = getIntent().getStringExtra("title");
        return TextUtils.isEmpty(title) ? "网上缴费确认" : title;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    static class ViewHolder {
        TextView nameView;
        ImageView logoView;
        ImageView checkView;
    }

    /**
     * A row is inflated and its views looked up only when convertView is null; a recycled row
     * reuses the ViewHolder stored in its tag. The radio icon mirrors the item's isCheck flag.
     */
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder holder;

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(LayoutIds.item_jffs, parent, false);
            holder = new ViewHolder();
            holder.nameView = view.findViewById(ViewIds.tv_name);
            holder.checkView = view.findViewById(ViewIds.iv_check);
            holder.logoView = view.findViewById(ViewIds.iv_img);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        holder.nameView.setText(payList.get(position).getPAYNAME());
        holder.checkView.setImageResource(payList.get(position).isCheck()
                ? DrawableRes.ic_radio_true : DrawableRes.ic_radio_false);

        // The logo is fetched from the server by name. For example, LOGO "wx.png" gives serverUrl
        // + "/fk/showLogo?logoname=wx.png".
        String url = AppConfig.serverUrl + "/fk/showLogo?logoname=" + payList.get(position).getLOGO();
        Glide.with(context).load(url).into(holder.logoView);

        return view;
    }

    /**
     * Each call schedules a new task on countdownTimer that runs at once and then every 1000 ms.
     */
    @Override
    protected View createHeaderView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                LayoutIds.layout_wsjf_qr_top, parent, false);

        orderNoView = view.findViewById(ViewIds.tv_ddh);
        timeView = view.findViewById(ViewIds.tv_time);

        orderNoView.setText("订单号：" + getIntent().getStringExtra("ddh"));
        timeoutSeconds = getIntent().getIntExtra("sysj", 1800);
        CountdownTask task = new CountdownTask();
        countdownTimer.schedule(task, 0, 1000);

        return view;
    }

    @Override
    protected View createFooterView(ViewGroup parent) {

        View view = LayoutInflater.from(context).inflate(
                LayoutIds.layout_wsjf_qr_bottom, parent, false);

        totalView = view.findViewById(ViewIds.tv_je);
        payButton = view.findViewById(ViewIds.btn_qzf);
        cancelButton = view.findViewById(ViewIds.btn_fh);

        // For example, the extra "je" = "25.00" gives "应付金额：¥25.00", and a missing extra yields
        // the text "null" after the symbol. The keywords "." and "¥" and the amount color are
        // handed to PhoneUtils.highlight.
        String je = "应付金额：¥" + getIntent().getStringExtra("je");

        // 订单金额
        List<String> keyWords = new ArrayList<>();
        keyWords.add(".");
        keyWords.add("¥");
        SpannableStringBuilder sb = PhoneUtils.highlight(je, keyWords,
                context.getResources().getColor(ColorRes.wsjf_text_je), true);
        totalView.setText(sb);

        payButton.setOnClickListener(new PayClickListener(this));
        cancelButton.setOnClickListener(new BackClickListener(this));

        return view;
    }

    /**
     * Keeps the list single-select: every item is unchecked, then the clicked one is checked.
     * After any click exactly one item has isCheck true, and notifyListChanged redraws the radio
     * icons.
     */
    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id, WsjfFsListResponse.PAYLISTBean obj) {
        super.onItemClick(parent, view, position, id, obj);
        for (WsjfFsListResponse.PAYLISTBean i : payList) {
            i.setCheck(false);
        }

        payList.get(position).setCheck(true);

        notifyListChanged();
    }

    /**
     * The query is built from AppConfig values, the fixed channel "2" and payType. refresh does
     * not change the request and is only passed on to PayListCallback.
     */
    @Override
    protected void loadData(final boolean refresh) {

        WsjfFsListRequest request = new WsjfFsListRequest();
        request.setFYDM(AppConfig.courtCode);
        request.setCID(AppConfig.clientId);
        request.setQD("2");
        request.setLB(payType);

        Gson gson = new Gson();
        String json = gson.toJson(request);
        Log.i(TAG, "GetPaylist request = " + json);

        RequestParams params = new RequestParams();
        params.addFormDataPart("arg0", EncodeUtil.encode(json));

        HttpClient.post(AppConfig.serverUrl + "/fk/GetPaylist", params, new PayListCallback(this, refresh));
    }

    /**
     * Receives the timer ticks. CountdownTask only sends message 0, so the work for each tick runs
     * on the handler's looper rather than on the Timer thread.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new CountdownHandler(this);
    /**
     * One Timer serves the whole activity. onDestroy cancels it, which stops any further scheduled
     * runs of the countdown task.
     */
    Timer countdownTimer = new Timer();

    class CountdownTask extends TimerTask {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countdownTimer.cancel();
    }

    /**
     * The flag is cleared before the dialog is built, so a later resume without a new payment does
     * not ask again. Both buttons receive the dialog through their listeners.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (awaitingPayResult) {
            awaitingPayResult = false;
            ConfirmDialog dialog = new ConfirmDialog(context, "提示",
                    "是否完成订单支付？");
            dialog.setNegativeButton("否", new NotPaidClickListener(this, dialog));
            dialog.setPositiveButton("是", new PaidClickListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * paytypes is sent as BANKID for the current order. errMsg and loadingDialog go to
     * PayCallback, which handles the /app/pay reply.
     */
    void requestPay(String paytypes, String errMsg){
        WsjfPayRequest request = new WsjfPayRequest();
        request.setCID(AppConfig.clientId);
        request.setDDH(orderNo);
        request.setBANKID(paytypes);

        Gson gson = new Gson();
        String json = gson.toJson(request);
        Log.i(TAG, "pay request = " + json);

        RequestParams params = new RequestParams();
        params.addFormDataPart("arg0", EncodeUtil.encode(json));

        HttpClient.post(AppConfig.serverUrl + "/app/pay", params,
                new PayCallback(this, loadingDialog, errMsg)
        );
    }

    /**
     * Copies the server-signed fields onto a WeChat PayReq and sends it through an IWXAPI
     * registered with AppConfig.wxAppId. The request's appId comes from the response's sub_appid,
     * not from that constant.
     */
    void sendWeChatPay(WsjfWxSignResponse.APPBean app) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(AppConfig.wxAppId);

        PayReq req = new PayReq();
        req.appId = app.getSub_appid();
        req.partnerId = app.getPartnerid();
        req.prepayId = app.getPrepayid();
        req.packageValue = app.getPackageX();
        req.nonceStr = app.getNoncestr();
        req.timeStamp = app.getTimestamp();
        req.sign = app.getSign();

        api.sendReq(req);

        awaitingPayResult = true;
    }

    /**
     * Starts a new thread on each call to run PollPayStatusRunnable for the given order number. No
     * reference to the thread is kept here.
     */
    void pollPayStatus(String ddh) {
        Runnable runnable = new PollPayStatusRunnable(this, ddh);
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Asks /app/order about orderNo and reports a failure with the text "获取支付结果失败" through
     * OrderResultCallback.
     */
    final void queryPayResult() {

        WsjfOrderRequest request = new WsjfOrderRequest();
        request.setCID(AppConfig.clientId);
        request.setDDH(orderNo);

        Gson gson = new Gson();
        String json = gson.toJson(request);
        Log.i(TAG, "order request = " + json);

        RequestParams params = new RequestParams();
        params.addFormDataPart("arg0", EncodeUtil.encode(json));

        HttpClient.post(AppConfig.serverUrl + "/app/order", params,
                new OrderResultCallback(this, loadingDialog, "获取支付结果失败")
        );
    }

    @Override
    protected String getStageName() {
        return "onCreate";
    }
}
