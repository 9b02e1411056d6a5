/*
 * Shows the payment methods for one order as a list between a header and a footer, and runs a
 * one-second countdown. requestData serializes a WsjfFsListRequest, encodes the JSON with d_2.c
 * and sends it through the presenter's repository. It then decodes the reply with d_2.b and hands
 * its PAYLIST, or an error, to loadData. The header reads the order number and remaining seconds
 * from the intent and starts CountdownTask on the shared timer, which onDestroy cancels.
 * requestData reads category, which only getPageTitle assigns, so the title must be built before
 * the first request or LB goes out as null.
 */
package com.lanbenex.ssfw.root.activity.business.wsjf;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.ApiClient;
import app.net.ApiService;

import callback.ChainedCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lanbenex.ssfw.root.net.request.WsjfFsListRequest;
import com.lanbenex.ssfw.root.net.response.WsjfFsListResponse;
import com.lanbenex.ssfw.root.net.response.WsjfWxSignResponse;
import com.lanbenex.susong.sz.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.ServerConfig;

import databinding.ItemJffsBinding;

import dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import layout.TripleViewBinding;
import androidx.viewbinding.ViewBinding;
import runtime.ArgChecker;

import wsjf.listener.ItemClickListener;
import wsjf.listener.QrClickListener;

import app.ui.WelcomeTask;

import app.presenter.DefaultPresenter;

import app.refresh.BaseRefreshActivity;
import app.refresh.BaseViewHolder;

import app.repository.NetRepository;
import repository.Repository;

import app.callback.RequestCallback;

import app.status.NetStatus;

import app.util.FormatUtils;

import app.viewmodel.BaseNetViewModel;
import app.viewmodel.BaseViewModel;

import app.web.DismissDialogAction;

/**
 * 文书缴费二维码显示
 */
public class WsjfQrActivity extends BaseRefreshActivity<DefaultPresenter, WsjfFsListResponse.PAYLISTBean, ViewBinding> {

    public static final int NO_RESULT = 0;
    public TextView btnQzf;
    public String orderNo;
    public String category;
    /**
     * Seconds left on the countdown, taken from the "sySj" extra in createHeaderView with 1800 as
     * the fallback.
     */
    public int remainingSeconds;
    public TextView tvTime;
    /**
     * One timer per activity: each createHeaderView call schedules a CountdownTask on it, and once
     * onDestroy cancels it the timer accepts no new tasks.
     */
    public final Timer timer = new Timer();

    /**
     * Builds a WeChat SDK PayReq from the signed fields of the APPBean and sends it through an
     * IWXAPI created on the activity's context. It then opens the completion dialog at once,
     * without waiting for any reply from the SDK.
     */
    public static void payWithWechat(WsjfQrActivity context, WsjfWxSignResponse.APPBean app) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context.activity, null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId=app.getSub_appid();
        req. partnerId=app.getPartnerid();
        req.prepayId=app.getPrepayid();
        req.packageValue=app.getPackageX();
        req.nonceStr=app.getNoncestr();
        req.timeStamp=app.getTimestamp();
        req.sign=app.getSign();
        wxapi.sendReq(req);
        context.showConfirmDialog();
    }

    @Override
    public void bindItem( BaseViewHolder holder, WsjfFsListResponse.PAYLISTBean itemObject, int position) {
        WsjfFsListResponse.PAYLISTBean item = (WsjfFsListResponse.PAYLISTBean) itemObject;
        ((ItemJffsBinding)holder.binding).tvName.setText(items.get(position).getPAYNAME());
        // The radio icon follows the item's isCheck flag; the ItemClickListener attached at the
        // end of this method gets the row position.
        if(items.get(position).isCheck()){
            ((ItemJffsBinding)holder.binding).ivCheck.setImageResource(R.mipmap.ic_radio_true);
        }else{
            ((ItemJffsBinding)holder.binding).ivCheck.setImageResource(R.mipmap.ic_radio_false);
        }
        // The logo URL is the server base plus the item's LOGO name; it is loaded only when BANKID
        // matches neither of the two codes below.
        String imgUrl = ServerConfig.getServerUrl() + "ssfkpayzy/fk/showLogo?logoname=" + items.get(position).getLOGO();
        RequestOptions options = new RequestOptions().fitCenter();
        // BANKID "00432" and "00433" load the bundled ic_pay_wx and ic_pay_zfb images instead of
        // fetching a logo from the server.
        if ("00432".equals( item.getBANKID())) {
            Glide.with( activity)
                    .load( R.mipmap.ic_pay_wx)
                    .apply(options)
                    .into( ((ItemJffsBinding) holder.binding).ivImg);
        } else if ("00433".equals( item.getBANKID())) {
            Glide.with( activity)
                    .load( R.mipmap.ic_pay_zfb)
                    .apply(options)
                    .into( ((ItemJffsBinding) holder.binding).ivImg);
        } else  {
            Glide.with( activity)
                    .load( imgUrl)
                    .apply(options)
                    .into( ((ItemJffsBinding) holder.binding).ivImg);
        }
        ((ItemJffsBinding) holder.binding).rootView.setOnClickListener(new ItemClickListener(WsjfQrActivity.this,position));

        return;
    }

    @Override
    public void requestData(boolean isRefresh) {
        // Observed against this activity: handle receives the raw encoded response string, and
        // onEvent receives network status changes.
        RequestCallback callback = new RequestCallback<>();
        callback.observe( this, new ChainedCallback() {
            @Override
            public void handle( Object result) {
                String str = (String) result;
                // Any failure in decoding or parsing lands in the catch and is reported to
                // loadData as an error, the same as a non-"0" MSGCODE. This includes a null
                // response from Gson, which fails on getMSGCODE.
                try {
                    WsjfFsListResponse response= new Gson().fromJson(androidx.savedstate.d_2.b(str), WsjfFsListResponse.class);
                    // Only MSGCODE "0" counts as success; for example, MSGCODE "1" shows the error
                    // state with no list.
                    if("0".equals(response.getMSGCODE())){
                        loadData(isRefresh, response.getPAYLIST(),"success", null);
                    }else{
                        loadData(isRefresh, null,"error", null);
                    }
                }catch (Exception e){
                    loadData(isRefresh, null,"error", null);
                }
            }

            @Override
            public void onEvent(NetStatus status) {
                ArgChecker.checkNotNull(status, "status");
                // Only status code -3 is handled, always as a non-refresh error load; other codes
                // are ignored here.
                if (status.code == -3) {
                    loadData(false, null,"error", null);
                }
            }
        } );
        WsjfFsListRequest request = new WsjfFsListRequest();
        // FYDM, CID and QD are fixed for every request; only LB varies, taken from the "lb" extra
        // through category.
        request.setFYDM("320500");
        request.setCID("C_JRSFW");
        request.setQD("2");
        request.setLB(category);
        String json = new Gson().toJson(request);
        DefaultPresenter presenter = (DefaultPresenter) this.viewModel;
        String encrypted = androidx.savedstate.d_2.c(json);
        Repository repository = presenter.repository;
        // With no repository the request is never sent and neither callback method runs, so the
        // list is never loaded.
        if (repository != null) {
            NetRepository netRepository = (ApiClient) repository;
            netRepository.request(((ApiService) netRepository.service).getPayList(encrypted), callback);
        }
    }

    @Override
    public View createFooterView( ViewGroup parent) {
        View view = LayoutInflater.from( activity).inflate(R.layout.layout_wsjf_qr_bottom, parent, false);
        // missingId always holds the ID being looked up, so the exception names the first absent
        // view. For example, a missing btn_qzf reports btn_qzf even though btn_fh was found.
        int missingId = R.id.btn_fh;
        TextView fhView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_fh);
        if (fhView != null) {
            missingId = R.id.btn_qzf;
            TextView qzfView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_qzf);
            if (qzfView != null) {
                missingId = R.id.tv_je;
                TextView jeView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_je);
                if (jeView != null) {
                    TripleViewBinding footer = new TripleViewBinding((LinearLayout) view, fhView, qzfView, jeView);
                    // btnQzf keeps a field reference to the btn_qzf view.
                    btnQzf = (TextView) footer.secondView;
                    // The amount comes from the "je" extra, formatted into the wsjf_item_yfje
                    // string. "." and "¥" are then passed to highlightKeywords with the
                    // wsjf_text_je color.
                    String amountText = getString(R.string.wsjf_item_yfje, getIntent().getStringExtra("je"));
                    ArrayList<String> list = new ArrayList<>();
                    list.add(".");
                    list.add("\u00a5");
                    SpannableStringBuilder builder = FormatUtils.highlightKeywords(amountText, list,
                            activity.getResources().getColor(R.color.wsjf_text_je), true);
                    ((TextView) footer.thirdView).setText(builder);
                    ((TextView) footer.secondView).setOnClickListener(new QrClickListener(this, 0));
                    ((TextView) footer.firstView).setOnClickListener(new QrClickListener(this, 1));
                    // QrClickListener index 0 is attached to btn_qzf and index 1 to btn_fh.
                    return footer.getRoot();
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View createHeaderView( ViewGroup parent) {
        View view = LayoutInflater.from( activity).inflate(R.layout.layout_wsjf_qr_top, parent, false);
        int missingId = R.id.iv_time;
        ImageView ivTime = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_time);
        if (ivTime != null) {
            missingId = R.id.tv_ddh;
            TextView ddhView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_ddh);
            if (ddhView != null) {
                missingId = R.id.tv_time;
                TextView timeView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_time);
                if (timeView != null) {
                    TripleViewBinding header = new TripleViewBinding((LinearLayout) view, ivTime, ddhView, timeView);
                    tvTime = (TextView) header.thirdView;
                    ((TextView) header.secondView).setText(getString(R.string.wsjf_item_ddh, getIntent().getStringExtra("ddh")));
                    // Falls back to 1800 seconds when the "sySj" extra is absent.
                    this.remainingSeconds=getIntent().getIntExtra("sySj",1800);
                    CountdownTask task = new CountdownTask();
                    // Zero delay makes the first tick run immediately, then once every 1000 ms.
                    // Ticks run on the Timer's own thread, which is why CountdownTask hops to the
                    // UI thread.
                    timer.schedule(task, 0L, 1000L); // 每1秒执行一次
                    return header.getRoot();
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ViewBinding createItemView( ViewGroup parent) {
        View view = LayoutInflater.from( activity).inflate(R.layout.item_jffs, parent, false);
        int missingId = R.id.iv_check;
        ImageView ivCheck = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_check);
        if (ivCheck != null) {
            missingId = R.id.iv_img;
            ImageView ivImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_img);
            if (ivImg != null) {
                missingId = R.id.tv_name;
                TextView tvName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_name);
                if (tvName != null) {
                    return new ItemJffsBinding((LinearLayout) view, ivCheck, ivImg, tvName);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public String getPageTitle() {
        orderNo=getIntent().getStringExtra("ddh");
        category=getIntent().getStringExtra("lb");
        String str_title=getIntent().getStringExtra("title");
        StringBuilder builder;
        // The title is the "title" extra, or the wsjf_title string when that extra is null or
        // empty, followed in both cases by wsjf_title_qr.
        if (TextUtils.isEmpty(str_title)) {
            builder = new StringBuilder();
            builder.append(getString(R.string.wsjf_title));
        } else {
            builder = new StringBuilder(str_title);
        }
        return builder.append(getString(R.string.wsjf_title_qr)).toString();
    }

    /**
     * Asks whether payment is complete. The negative button runs DismissDialogAction with code 2,
     * and the positive button runs WelcomeTask with this activity and the dialog.
     */
    public final void showConfirmDialog(){
        ConfirmDialog dialog = new ConfirmDialog(activity, getString(R.string.tip), getString(R.string.wsjf_sf_wc_zf));
        dialog.setNegativeText(getString(R.string.no));
        dialog.setPositiveText(getString(R.string.yes));
        dialog.setOnNegativeClickListener(new DismissDialogAction(dialog, 2));
        dialog.setOnPositiveClickListener(new WelcomeTask(this, dialog));
        dialog.show();
    }

    @Override
    public void initViewModel(DefaultPresenter viewModel) {
        DefaultPresenter presenter = (DefaultPresenter) viewModel;
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops further ticks from posting UI work to an
        // activity being torn down, and ends the timer's background thread.
        timer.cancel();
        super.onDestroy();
    }

    // 倒计时任务，每次在主线程刷新
    public class CountdownTask extends TimerTask {
        public WsjfQrActivity owner() {
            return WsjfQrActivity.this;
        }

        @Override
        public void run() {
            // The per-tick work is posted through runOnUiThread rather than run here on the timer
            // thread.
            WsjfQrActivity.this.runOnUiThread(new cn.hutool.cache.impl.b_2(this));
        }
    }
}
