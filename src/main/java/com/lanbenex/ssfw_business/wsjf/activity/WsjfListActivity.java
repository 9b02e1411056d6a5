/*
 * Lists the current user's online court payment items in three tabs (unpaid, paid and orders
 * awaiting payment) and lets the user pick an unpaid item to request an order number, pay or close
 * a pending order. loadData builds a query from the user's ID card number and name, encodes it as
 * the arg0 form field and posts it. loadListResult takes a response string, picks the tab's list
 * from it by listType and decides whether the bottom bar shows. getItemView fills rows per tab,
 * onItemClick keeps the single selection, and updateSelectionSummary and requestOrderNo read the
 * checked rows of the shared dataList. initTitle must run before loadData, since it creates
 * userHelper and sets requestType, which both the list query and the order request read.
 */
package com.lanbenex.ssfw_business.wsjf.activity;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import lib.core.res.ColorRes;
import lib.common.res.DrawableRes;
import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;

import lib.core.common.net.HttpClient;
import app.common.lib.util.PhoneUtils;
import lib.core.common.util.UserInfo;

import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wsjf.bean.WsjfCloseDdRequest;
import com.lanbenex.ssfw_business.wsjf.bean.WsjfDdhRequest;
import com.lanbenex.ssfw_business.wsjf.bean.WsjfListRequest;
import com.lanbenex.ssfw_business.wsjf.bean.WsjfListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 网上缴费
 * 待缴费、已缴纳、待支付订单
 */
public class WsjfListActivity extends BaseListActivity<WsjfListResponse.SSFINFOSBean.WJLISTBean> {
    /**
     * Log tag for every request and response line written by this activity.
     */
    static final String TAG = WsjfListActivity.class.getSimpleName();

    //默认展示未缴纳列表(wj-未缴纳，yj-已缴纳，dzf-待支付)
    String listType = "wj";

    //查询类型
    String requestType = "01";

    /**
     * Bottom bar inflated in createBottomView; loadListResult shows it only on the wj tab when
     * there are rows.
     */
    View bottomView;
    /**
     * The three tab indicator views sit in the header; createHeaderView makes only the wj one
     * visible, matching the default listType.
     */
    View bottomWjView;
    View bottomDzfView;
    View bottomYjView;
    private TextView ljzfButton;
    private TextView selectNumView;
    private TextView selectJeView;
    private CheckBox checkAll;
    private RadioGroup radioGroup;

    /**
     * Starts as the app-wide court code and is replaced by the FYDM of the last tapped unpaid row;
     * requestOrderNo sends it as FYDM.
     */
    private String courtCode = AppConfig.courtCode;

    /**
     * Created in initTitle; loadData reads the ID card number and name from it.
     */
    private UserInfo userHelper;

    @Override
    protected String getLoadStage() {
        return "onStart";
    }

    @Override
    protected boolean isRefreshable() {
        return true;
    }

    @Override
    protected String initTitle() {
        // userHelper is created here rather than in a field initialiser because it needs context,
        // so any method that reads it has to run after initTitle.
        userHelper = new UserInfo(context);

        // The isHk extra picks the query type, "02" when true and "01" otherwise; the value is
        // sent as CXLX in loadData and as LB in requestOrderNo.
        requestType = getIntent().getBooleanExtra("isHk", false) ? "02" : "01";
        String newTitle = getIntent().getStringExtra("title");
        // A missing or empty title extra falls back to the default page title.
        return TextUtils.isEmpty(newTitle) ? "网上缴费" : newTitle;
    }

    /**
     * Decodes the response with PhoneUtils.decode, parses it with Gson and passes the list
     * matching listType to setLoadResult; isClear is forwarded unchanged.
     */
    void loadListResult(String result, boolean isClear) {
        Log.i(TAG, "GetWjYjDzf result = " + PhoneUtils.decode(result));
        try {
            String encryptStr = PhoneUtils.decode(result);
            Gson gson = new Gson();
            WsjfListResponse responseBean = gson.fromJson(encryptStr, WsjfListResponse.class);
            // Only MSGCODE "0" is treated as success; any other code hides the bottom bar and
            // reports an error load result.
            if ("0".equals(responseBean.getMSGCODE())) {
                WsjfListResponse.SSFINFOSBean ssfInfos;
                // The same isHk extra that chose requestType chooses the response section here,
                // ZXKINFOS when true and SSFINFOS otherwise.
                if (getIntent().getBooleanExtra("isHk", false)) {
                    ssfInfos = responseBean.getZXKINFOS();
                } else {
                    ssfInfos = responseBean.getSSFINFOS();
                }
                //根据不同的缴费状态获取不同数据列表
                List<WsjfListResponse.SSFINFOSBean.WJLISTBean> listBeans = null;
                // Exactly one branch matches the three known tab codes; for any other listType no
                // load result is set.
                if ("wj".equals(listType)) {
                    listBeans = ssfInfos.getWJLIST();
                    setLoadResult(isClear, listBeans, "success", null);
                } else if ("dzf".equals(listType)) {
                    listBeans = ssfInfos.getDZFLIST();
                    setLoadResult(isClear, listBeans, "success", null);
                } else if ("yj".equals(listType)) {
                    listBeans = ssfInfos.getYJLIST();
                    setLoadResult(isClear, listBeans, "success", null);
                }

                // The bar stays hidden on the dzf and yj tabs and whenever dataList is null or
                // empty. Otherwise select-all is reset and the summary is recomputed, so the bar
                // never shows a stale total.
                if ("dzf".equals(listType) || "yj".equals(listType)
                        || dataList == null || dataList.size() == 0) {
                    bottomView.setVisibility(View.GONE);
                } else {
                    bottomView.setVisibility(View.VISIBLE);
                    checkAll.setChecked(false);
                    updateSelectionSummary();
                }
            } else {
                bottomView.setVisibility(View.GONE);
                setLoadResult(isClear, null, "error", null);
            }
        } catch (Exception e) {
            bottomView.setVisibility(View.GONE);
            setLoadResult(isClear, null, "error", null);
        }
    }

    @Override
    protected View createHeaderView(ViewGroup parent) {
        // The header is inflated without being attached; the base class places the returned view.
        View headerView = LayoutInflater.from(context).inflate(LayoutIds.layout_wsjf_list_top, parent, false);
        bottomWjView = headerView.findViewById(ViewIds.bottom_wj);
        bottomDzfView = headerView.findViewById(ViewIds.bottom_dzf);
        bottomYjView = headerView.findViewById(ViewIds.bottom_yj);
        radioGroup = (RadioGroup) headerView.findViewById(ViewIds.rg_wsjf);
        // The initial indicator and the checked radio button match the default listType "wj".
        bottomWjView.setVisibility(View.VISIBLE);
        bottomDzfView.setVisibility(View.INVISIBLE);
        bottomYjView.setVisibility(View.INVISIBLE);
        radioGroup.check(ViewIds.rb_wj);
        // The tab listener gets this activity so it can act on the tab state.
        radioGroup.setOnCheckedChangeListener(new TabCheckListener(this));
        return headerView;
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        // Inflated without being attached; the base class places the returned view.
        bottomView = LayoutInflater.from(context).inflate(LayoutIds.layout_wsjf_list_bottom, parent, false);
        ljzfButton = (TextView) bottomView.findViewById(ViewIds.btn_ljzf);
        selectJeView = (TextView) bottomView.findViewById(ViewIds.tv_select_je);
        selectNumView = (TextView) bottomView.findViewById(ViewIds.tv_select_num);
        checkAll = (CheckBox) bottomView.findViewById(ViewIds.cb_all);

        ljzfButton.setOnClickListener(new PayClickListener(this));
        // The select-all box is invisible but still has its listener, and loadListResult calls
        // setChecked(false) on it.
        checkAll.setVisibility(View.INVISIBLE);
        checkAll.setOnCheckedChangeListener(new CheckAllListener(this));

        // Needs selectNumView and selectJeView assigned above, because the summary writes into
        // them.
        updateSelectionSummary();

        // Starts hidden; loadListResult decides visibility after each load.
        bottomView.setVisibility(View.GONE);
        return bottomView;
    }

    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder holder;
        // A new row stores its holder as the view tag; a recycled row gets its holder back from
        // that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(LayoutIds.item_wsjf, parent, false);
            holder.titleView = (TextView) view.findViewById(ViewIds.tv_title);
            holder.item1View = (TextView) view.findViewById(ViewIds.tv_item1);
            holder.item2View = (TextView) view.findViewById(ViewIds.tv_item2);
            holder.item3View = (TextView) view.findViewById(ViewIds.tv_item3);
            holder.item4View = (TextView) view.findViewById(ViewIds.tv_item4);
            holder.item5View = (TextView) view.findViewById(ViewIds.tv_item5);
            holder.checkIcon = (ImageView) view.findViewById(ViewIds.iv_check);
            holder.dzfLayout = (LinearLayout) view.findViewById(ViewIds.ll_dzf_bt);
            holder.payButton = (TextView) view.findViewById(ViewIds.btn_qzf);
            holder.cancelButton = (TextView) view.findViewById(ViewIds.btn_qxdd);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        //wj数据填充
        if ("wj".equals(listType)) {
            holder.titleView.setText("缴费人：" + dataList.get(position).getJFR());
            holder.item1View.setVisibility(View.VISIBLE);
            holder.item2View.setVisibility(View.VISIBLE);
            holder.item3View.setVisibility(View.VISIBLE);
            holder.item4View.setVisibility(View.VISIBLE);
            holder.item5View.setVisibility(View.VISIBLE);
            holder.item1View.setText("案号：" + dataList.get(position).getAH());
            holder.item2View.setText("费用类型：" + dataList.get(position).getFYLB());
            holder.item3View.setText("截止日期：" + dataList.get(position).getJZRQ());
            // JE is formatted to two decimals, for example 1234.5 becomes "应缴金额：¥1234.50".
            String je = "应缴金额：¥" + String.format("%.2f", dataList.get(position).getJE());
            List<String> keys = new ArrayList<>();
            keys.add(".");
            keys.add("¥");
            SpannableStringBuilder spannableStringBuilder = PhoneUtils.highlight(je, keys,
                    context.getResources().getColor(ColorRes.wsjf_text_je), true);
            holder.item4View.setText(spannableStringBuilder);

            List<String> keys2 = new ArrayList<>();
            keys2.add("未缴纳");
            SpannableStringBuilder spannableStringBuilder2 = PhoneUtils.highlight("缴纳状态：未缴纳", keys2,
                    context.getResources().getColor(ColorRes.wsjf_text_je), false);
            holder.item5View.setText(spannableStringBuilder2);

            holder.dzfLayout.setVisibility(View.GONE);
            // The icon mirrors the item's check flag, which onItemClick sets.
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.checkIcon.setImageResource(dataList.get(position).isCheck()
                    ? DrawableRes.ic_check_true
                    : DrawableRes.ic_check_false);
        }
        //dzf数据填充
        else if ("dzf".equals(listType)) {
            holder.titleView.setText("订单号：" + dataList.get(position).getDDH());
            holder.item1View.setVisibility(View.VISIBLE);
            holder.item2View.setVisibility(View.VISIBLE);
            holder.item3View.setVisibility(View.GONE);
            holder.item4View.setVisibility(View.GONE);
            holder.item5View.setVisibility(View.GONE);
            // AMOUNT is a string parsed with Double.valueOf, so a non-numeric value throws
            // NumberFormatException; for example "88" shows as "金额：¥88.00".
            String je = "金额：¥" + String.format("%.2f", Double.valueOf(dataList.get(position).getAMOUNT()));
            List<String> keys = new ArrayList<>();
            keys.add(".");
            keys.add("¥");
            SpannableStringBuilder spannableStringBuilder = PhoneUtils.highlight(je, keys,
                    context.getResources().getColor(ColorRes.wsjf_text_je), true);
            holder.item1View.setText(spannableStringBuilder);

            // YXQX is parsed as an int; zero or less shows the timed-out status and hides the pay
            // button. For example, "0" gives "已超时" with no button, while "15" gives "待支付" with the
            // button.
            if (Integer.parseInt(dataList.get(position).getYXQX()) <= 0) {
                List<String> keys2 = new ArrayList<>();
                keys2.add("已超时");
                //待支付-超时
                SpannableStringBuilder spannableStringBuilder2 = PhoneUtils.highlight("缴纳状态：已超时", keys2,
                        context.getResources().getColor(ColorRes.wsjf_text_cs), false);
                holder.item2View.setText(spannableStringBuilder2);
                holder.payButton.setVisibility(View.GONE);
            } else {
                List<String> keys2 = new ArrayList<>();
                keys2.add("待支付");
                //待支付-未超时
                SpannableStringBuilder spannableStringBuilder2 = PhoneUtils.highlight("缴纳状态：待支付", keys2,
                        context.getResources().getColor(ColorRes.wsjf_text_je), false);
                holder.item2View.setText(spannableStringBuilder2);
                holder.payButton.setVisibility(View.VISIBLE);
            }

            holder.checkIcon.setVisibility(View.GONE);
            holder.dzfLayout.setVisibility(View.VISIBLE);
        }
        //yj 数据填充
        else if ("yj".equals(listType)) {
            holder.titleView.setText("缴费人：" + dataList.get(position).getJFR());
            holder.item1View.setVisibility(View.VISIBLE);
            holder.item2View.setVisibility(View.VISIBLE);
            holder.item3View.setVisibility(View.VISIBLE);
            holder.item4View.setVisibility(View.VISIBLE);
            holder.item5View.setVisibility(View.GONE);
            holder.item1View.setText("案号：" + dataList.get(position).getAH());
            holder.item2View.setText("费用类型：" + dataList.get(position).getFYLB());
            // The paid amount is concatenated as is, without the two-decimal formatting used in
            // the wj branch.
            String je = "已缴金额：¥" + dataList.get(position).getJE();

            List<String> keys = new ArrayList<>();
            keys.add(".");
            keys.add("¥");
            SpannableStringBuilder spannableStringBuilder = PhoneUtils.highlight(je, keys,
                    context.getResources().getColor(ColorRes.wsjf_text_num), true);
            holder.item3View.setText(spannableStringBuilder);

            List<String> keys2 = new ArrayList<>();
            keys2.add("未缴纳");
            SpannableStringBuilder spannableStringBuilder2 = PhoneUtils.highlight("缴纳状态：已缴纳", keys2,
                    context.getResources().getColor(ColorRes.wsjf_text_je), false);
            holder.item4View.setText(spannableStringBuilder2);

            holder.checkIcon.setVisibility(View.GONE);
            holder.dzfLayout.setVisibility(View.GONE);
        }

        // Listeners are rebound on every bind with the current position, so a recycled row's
        // buttons always refer to the row being shown; the buttons are visible only in the dzf
        // layout.
        holder.payButton.setOnClickListener(new QzfClickListener(this, position));
        holder.cancelButton.setOnClickListener(new QxddClickListener(this, position));

        return view;
    }

    /**
     * Caches one row's child views so a recycled row skips findViewById.
     */
    static class ViewHolder {
        TextView titleView;
        TextView item1View;
        TextView item2View;
        TextView item3View;
        TextView item4View;
        TextView item5View;
        ImageView checkIcon;
        LinearLayout dzfLayout;
        TextView payButton;
        TextView cancelButton;
    }

    /**
     * On the wj tab the selection is single: every row is unchecked, then the tapped row is
     * checked and its FYDM becomes courtCode. On other tabs only the base behaviour runs.
     */
    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id, WsjfListResponse.SSFINFOSBean.WJLISTBean item) {
        super.onItemClick(parent, view, position, id, item);
        if ("wj".equals(listType)) {
            for (WsjfListResponse.SSFINFOSBean.WJLISTBean itemBean : dataList) {
                itemBean.setCheck(false);
            }
            dataList.get(position).setCheck(true);
            courtCode = dataList.get(position).getFYDM();
            updateSelectionSummary();

            // Redraws the rows so the check icons reflect the new flags.
            notifyDataChanged();
        }
    }

    /**
     * 订单关闭
     */
    void closeOrder(WsjfListResponse.SSFINFOSBean.WJLISTBean wjlistBean) {
        // The close request takes the order's court code FYDM and order number DDH from the row,
        // plus the channel ID and QD "2". CloseOrderCallback receives the loading dialog and the
        // row.
        WsjfCloseDdRequest request = new WsjfCloseDdRequest();
        request.setFYDM(wjlistBean.getFYDM());
        //渠道编码
        request.setCID(AppConfig.channelId);
        request.setDDH(wjlistBean.getDDH());
        request.setQD("2");

        Gson gson = new Gson();
        String jsonStr = gson.toJson(request);
        Log.i(TAG, "DdClose request = " + jsonStr);

        RequestParams requestParams = new RequestParams();
        // The encoded JSON travels as form field arg0, the same format loadData and requestOrderNo
        // use.
        requestParams.addFormDataPart("arg0", PhoneUtils.encode(jsonStr));
        HttpClient.post(AppConfig.baseUrl + "/app/closeCqDd",
                requestParams, new CloseOrderCallback(this, loadingDialog, wjlistBean));
    }

    /**
     * 刷新页面数据
     */
    @Override
    protected void loadData(boolean isClear) {
        // The query holds a single REQLIST entry with an empty AHDM, identified only by the
        // current user's ID card number and name.
        WsjfListRequest wsjfListRequest = new WsjfListRequest();
        List<WsjfListRequest.REQLISTBean> reqListBeanList = new ArrayList<>();
        WsjfListRequest.REQLISTBean reqListBean = new WsjfListRequest.REQLISTBean();
        reqListBean.setAHDM("");
        reqListBean.setDSRSFZH(userHelper.getIdCardNo());
        reqListBean.setDSRXM(userHelper.getName());
        reqListBeanList.add(reqListBean);
        wsjfListRequest.setREQLIST(reqListBeanList);
        wsjfListRequest.setFYDM("");
        wsjfListRequest.setCID(AppConfig.channelId);
        wsjfListRequest.setQD("2");
        wsjfListRequest.setUID("");
        // CXLX carries requestType, set in initTitle from the isHk extra.
        wsjfListRequest.setCXLX(requestType);
        wsjfListRequest.setLB("0");

        Gson gson = new Gson();
        String jsonStr = gson.toJson(wsjfListRequest);
        Log.i(TAG, "GetWjYjDzf request, CXLX = " + requestType);

        RequestParams requestParams = new RequestParams();
        requestParams.addFormDataPart("arg0", PhoneUtils.encode(jsonStr));
        // When baseUrl starts with neither prefix, no request is sent and no load result is set.
        if (AppConfig.baseUrl.startsWith("http")) {
            requestList(isClear, requestParams);
        } else if (AppConfig.baseUrl.startsWith("https")) {
            requestListWithCert(isClear, requestParams);
        }
    }

    /**
     * 加载列表http
     */
    private void requestList(boolean isClear, RequestParams requestParams) {
        // ListCallback receives this activity and isClear for the list response.
        HttpClient.post(AppConfig.baseUrl + "/fk/GetWjYjDzf", requestParams, new ListCallback(this, isClear));
    }

    /**
     * 加载列表https
     */
    private void requestListWithCert(boolean isClear, RequestParams requestParams) {
        // Opens the certificate asset and passes its stream to postWithCert with the same list
        // endpoint. On IOException an error load result is set.
        InputStream ins = null;
        try {
            ins = getResources().getAssets().open("ssfkpay.cer");
        } catch (IOException e) {
            e.printStackTrace();
            setLoadResult(isClear, null, "error", null);
        }

        HttpClient.postWithCert(ins, AppConfig.baseUrl + "/fk/GetWjYjDzf", requestParams,
                new CertListCallback(this, isClear));
    }

    /**
     * 更新已选信息
     */
    final void updateSelectionSummary() {
        // Counts the checked rows and sums their JE. For example, checked rows of 100.5 and 20
        // give "已选2个" and "应付总金额：¥120.50元"; with nothing checked it shows 0 and 0.00.
        int selectedNum = 0;
        double selectedTotal = 0d;
        for (WsjfListResponse.SSFINFOSBean.WJLISTBean item : dataList) {
            if (item.isCheck()) {
                selectedNum++;
                selectedTotal = selectedTotal + item.getJE();
            }
        }
        String numTxt = "已选" + selectedNum + "个";
        String jeTxt = "应付总金额：¥" + String.format("%.2f", selectedTotal) + "元";

        // No key list is passed for the count text, unlike the amount text below, which passes
        // ".".
        SpannableStringBuilder spannableStringBuilder1 = PhoneUtils.highlight(numTxt, null,
                context.getResources().getColor(ColorRes.wsjf_text_num), true);

        List<String> keys = new ArrayList<>();
        keys.add(".");
        SpannableStringBuilder spannableStringBuilder2 = PhoneUtils.highlight(jeTxt, keys,
                context.getResources().getColor(ColorRes.wsjf_text_je), true);

        selectNumView.setText(spannableStringBuilder1);
        selectJeView.setText(spannableStringBuilder2);
    }

    /**
     * 根据选重数据生成订单号
     */
    final void requestOrderNo() {
        // Adds one entry per checked row with only its LSH and sends courtCode from the last
        // tapped row, with requestType as LB. With no checked row the list is sent empty, since
        // this method does not check for it.
        WsjfDdhRequest wsjfDdhRequest = new WsjfDdhRequest();
        wsjfDdhRequest.setFYDM(courtCode);
        wsjfDdhRequest.setCID(AppConfig.channelId);
        wsjfDdhRequest.setQD("2");
        wsjfDdhRequest.setBANKID("");
        wsjfDdhRequest.setLB(requestType);
        wsjfDdhRequest.setUID("");
        List<WsjfDdhRequest.WJLISTBean> wjListBeans = new ArrayList<>();
        for (WsjfListResponse.SSFINFOSBean.WJLISTBean item : dataList) {
            if (item.isCheck()) {
                WsjfDdhRequest.WJLISTBean wjListBean = new WsjfDdhRequest.WJLISTBean();
                wjListBean.setLSH(item.getLSH());
                wjListBeans.add(wjListBean);
            }
        }
        wsjfDdhRequest.setWJLIST(wjListBeans);

        Gson gson = new Gson();
        String jsonStr = gson.toJson(wsjfDdhRequest);
        Log.i(TAG, "GetDdh request = " + jsonStr);

        RequestParams requestParams = new RequestParams();
        requestParams.addFormDataPart("arg0", PhoneUtils.encode(jsonStr));
        // OrderNoCallback gets the loading dialog and the message for a failed order-number
        // request.
        HttpClient.post(AppConfig.baseUrl + "/fk/GetDdh", requestParams,
                new OrderNoCallback(this, loadingDialog, "获取订单号失败，请稍后重试..."));
    }
}
