/*
 * Activity that fetches the signed-in user's payment records and shows them as a list with three
 * tabs, chosen by listType: "wj", "dzf" and "yj". requestData builds a request from the user's ID
 * card and name in prefs, serialises it with Gson, passes it through d_2.c and sends it with
 * getDocumentPayment. The callback passes the reply through d_2.b, parses it, stores and loads the
 * sub-list that matches listType, and decides whether the bottom bar shows. bindItem renders each
 * row according to the current tab, and closeOrder cancels one entry and then reloads. The bar
 * fields (bottomBar, cbAll, tvSelectNum, tvSelectJe) are set only in createHeaderView, so it must
 * run before any reply or any setListData or updateSummary call.
 */
package com.lanbenex.ssfw.root.activity.business.wsjf;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.savedstate.d_2;

import app.net.ApiService;

import androidx.viewbinding.ViewBinding;

import app.binding2.ActivityBinding;
import app.binding2.TabBinding;

import callback.ChainedCallback;

import com.google.gson.Gson;
import com.lanbenex.ssfw.root.net.request.WsjfCloseDdRequest;
import com.lanbenex.ssfw.root.net.request.WsjfListRequest;
import com.lanbenex.ssfw.root.net.response.WsjfCloseDdResponse;
import com.lanbenex.ssfw.root.net.response.WsjfListResponse;
import com.lanbenex.susong.sz.R;

import app.ui.holder2.WsjfItemBinding;

import java.util.ArrayList;
import java.util.List;

import wsjf.listener.CheckAllListener;
import wsjf.listener.ExpiryClickListener;
import wsjf.listener.ItemClickListener;
import wsjf.listener.SubmitClickListener;
import wsjf.listener.TypeRadioListener;

import app.presenter.DefaultPresenter;

import app.refresh.BaseRefreshActivity;
import app.refresh.BaseViewHolder;

import app.net.ApiClient;
import app.repository.NetRepository;

import app.callback.RequestCallback;

import app.status.NetStatus;

import app.ui.FunctionClickListener;

import app.util.FormatUtils;
import app.util.UiUtils;

import app.viewmodel.BaseViewModel;

/**
 * 电子交费
 */
public class WsJfListActivity extends BaseRefreshActivity<DefaultPresenter, WsjfListResponse.SSFINFOSBean.WJLISTBean, ViewBinding> {

    public static final int DEFAULT_POS = 0;
    /**
     * Selects which tab bindItem renders and which sub-list the response handler takes. Any value
     * other than "wj", "dzf" or "yj" leaves rows unbound and loads no list.
     */
    public String listType = "wj";
    /**
     * Each tab keeps a copy of the last list it received. onStart and a successful closeOrder
     * reset all three to null, and passing null to setListData starts a fresh request instead of
     * showing data.
     */
    public List<WsjfListResponse.SSFINFOSBean.WJLISTBean> wjList;
    public List<WsjfListResponse.SSFINFOSBean.WJLISTBean> dzfList;
    public List<WsjfListResponse.SSFINFOSBean.WJLISTBean> yjList;
    /**
     * Wall-clock time in milliseconds, set only when a "dzf" list arrives.
     */
    public long lastLoadTime;
    /**
     * Sent as CXLX. It holds "02" only after getPageTitle has run with the isHk extra set, and
     * "01" otherwise.
     */
    public String queryType = "01";

    public String areaCode = "320500";

    /**
     * These bottom-bar views are null until createHeaderView assigns them.
     */
    public CheckBox cbAll;
    public TextView tvSelectNum, tvSelectJe;
    public View bottomBar;


    /**
     * Fills one recycled row for the current tab, making each tab's set of visible views explicit
     * because a holder may have shown another tab before. The click listeners are set on every
     * bind so that they point at this row's item and position rather than at a previous
     * occupant's.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void bindItem(BaseViewHolder holder, WsjfListResponse.SSFINFOSBean.WJLISTBean object, int position) {
        WsjfListResponse.SSFINFOSBean.WJLISTBean item = (WsjfListResponse.SSFINFOSBean.WJLISTBean) object;
        WsjfItemBinding itemBinding = (WsjfItemBinding) holder.binding;
        if ("wj".equals(listType)) {
            itemBinding.tvTitle.setText(getString(R.string.wsjf_item_jfr, item.getJFR()));
            itemBinding.tvItem1.setVisibility(View.VISIBLE);
            itemBinding.tvItem2.setVisibility(View.VISIBLE);
            itemBinding.tvItem3.setVisibility(View.VISIBLE);
            itemBinding.tvItem4.setVisibility(View.VISIBLE);
            itemBinding.tvItem5.setVisibility(View.VISIBLE);
            itemBinding.tvItem1.setText(getString(R.string.wsjf_item_ah, item.getAH()));
            itemBinding.tvItem2.setText(getString(R.string.wsjf_item_fylx, item.getFYLB()));
            itemBinding.tvItem3.setText(getString(R.string.wsjf_item_jzrq, item.getJZRQ()));

            // JE is fixed to two decimals, so 12.5 shows as "12.50". The "." and "¥" keywords are
            // highlighted with the flag set to true, unlike the status lines, which pass false.
            String contentJe = getString(R.string.wsjf_item_yjje, String.format("%.2f", Double.valueOf(item.getJE())));
            ArrayList<String> keywordsJe = new ArrayList<>();
            keywordsJe.add(".");
            keywordsJe.add("¥");
            SpannableStringBuilder spannableStringJe = FormatUtils.highlightKeywords(contentJe, keywordsJe, activity.getResources().getColor(R.color.wsjf_text_je), true);
            itemBinding.tvItem4.setText(spannableStringJe);

            // The "wj" status line is always the same unpaid text, with its keyword coloured.
            String contentBjnzt = getString(R.string.wsjf_item_jnzt_wjn);
            ArrayList<String> keywordsBjnzt = new ArrayList<>();
            keywordsBjnzt.add(getString(R.string.wsjf_item_wjn));
            SpannableStringBuilder spannableStringBjnzt = FormatUtils.highlightKeywords(contentBjnzt, keywordsBjnzt, activity.getResources().getColor(R.color.wsjf_text_je), false);
            itemBinding.tvItem5.setText(spannableStringBjnzt);
            itemBinding.llDzfBt.setVisibility(View.GONE);
            itemBinding.ivCheck.setVisibility(View.VISIBLE);
            // The check icon mirrors item.isCheck(), the same flag that updateSummary counts, so
            // the row and the totals stay in step.
            itemBinding.ivCheck.setImageResource(item.isCheck() ? R.mipmap.ic_check_true : R.mipmap.ic_check_false);
        } else if ("dzf".equals(listType)) {
            // "dzf" rows show only the DDH title, the amount and the status line; tvItem3 to
            // tvItem5 and the check icon are hidden.
            itemBinding.tvTitle.setText(getString(R.string.wsjf_item_ddh, item.getDDH()));
            itemBinding.tvItem1.setVisibility(View.VISIBLE);
            itemBinding.tvItem2.setVisibility(View.VISIBLE);
            itemBinding.tvItem3.setVisibility(View.GONE);
            itemBinding.tvItem4.setVisibility(View.GONE);
            itemBinding.tvItem5.setVisibility(View.GONE);
            String dzfJe = getString(R.string.wsjf_item_je, String.format("%.2f", Double.valueOf(item.getAMOUNT())));
            ArrayList<String> keywordsDzf = new ArrayList<>();
            keywordsDzf.add(".");
            keywordsDzf.add("¥");
            SpannableStringBuilder spannableDzf = FormatUtils.highlightKeywords(dzfJe, keywordsDzf, activity.getResources().getColor(R.color.wsjf_text_je), true);
            itemBinding.tvItem1.setText(spannableDzf);
            // YXQX must be an integer string. A value of zero or less shows the wsjf_item_jnzt_ycs
            // text in the wsjf_text_cs colour and hides btnQzf. For example, "0" hides the button
            // and "3" shows the wsjf_item_jnzt_dzf text with the button visible.
            int yxqx = Integer.parseInt(item.getYXQX());
            if (yxqx <= 0) {
                String contentCs = getString(R.string.wsjf_item_jnzt_ycs);
                ArrayList<String> keywordsCs = new ArrayList<>();
                keywordsCs.add(getString(R.string.wsjf_item_ycs));
                SpannableStringBuilder spannableStringJe = FormatUtils.highlightKeywords(contentCs, keywordsCs, activity.getResources().getColor(R.color.wsjf_text_cs), false);
                itemBinding.tvItem2.setText(spannableStringJe);
                itemBinding.btnQzf.setVisibility(View.GONE);
            } else {
                String contentWbjfcl = getString(R.string.wsjf_item_jnzt_dzf);
                ArrayList<String> keywordsBjnzt = new ArrayList<>();
                keywordsBjnzt.add(getString(R.string.wsjf_item_dzf));
                SpannableStringBuilder spannableStringBjnzt = FormatUtils.highlightKeywords(contentWbjfcl, keywordsBjnzt, activity.getResources().getColor(R.color.wsjf_text_je), false);
                itemBinding.tvItem2.setText(spannableStringBjnzt);
                itemBinding.btnQzf.setVisibility(View.VISIBLE);
            }
            // The cancel and btnQzf row (llDzfBt) is visible only on this tab.
            itemBinding.ivCheck.setVisibility(View.GONE);
            itemBinding.llDzfBt.setVisibility(View.VISIBLE);
        } else if ("yj".equals(listType)) {
            // "yj" rows show title, AH, FYLB, amount and status; the fifth line, the check icon
            // and the button row are hidden.
            itemBinding.tvTitle.setText(getString(R.string.wsjf_item_jfr, item.getJFR()));
            itemBinding.tvItem1.setVisibility(View.VISIBLE);
            itemBinding.tvItem2.setVisibility(View.VISIBLE);
            itemBinding.tvItem3.setVisibility(View.VISIBLE);
            itemBinding.tvItem4.setVisibility(View.VISIBLE);
            itemBinding.tvItem5.setVisibility(View.GONE);
            itemBinding.tvItem1.setText(getString(R.string.wsjf_item_ah, item.getAH()));
            itemBinding.tvItem2.setText(getString(R.string.wsjf_item_fylx, item.getFYLB()));
            // Unlike the "wj" tab, this amount is not fixed to two decimals: a JE of 12.5 shows as
            // "12.5".
            String contentYjje = getString(R.string.wsjf_item_yijje, String.valueOf(item.getJE()));
            ArrayList<String> keywordsYjje = new ArrayList<>();
            keywordsYjje.add(".");
            keywordsYjje.add("¥");
            SpannableStringBuilder spannableStringYjje = FormatUtils.highlightKeywords(contentYjje, keywordsYjje, activity.getResources().getColor(R.color.wsjf_text_num), true);
            itemBinding.tvItem3.setText(spannableStringYjje);
            String contentYjnzt = getString(R.string.wsjf_item_jnzt_yjn);
            ArrayList<String> keywordsYjnzt = new ArrayList<>();
            keywordsYjnzt.add(getString(R.string.wsjf_item_yjn));
            SpannableStringBuilder spannableStringYjnzt = FormatUtils.highlightKeywords(contentYjnzt, keywordsYjnzt, activity.getResources().getColor(R.color.wsjf_text_je), false);
            itemBinding.tvItem4.setText(spannableStringYjnzt);
            itemBinding.ivCheck.setVisibility(View.GONE);
            itemBinding.llDzfBt.setVisibility(View.GONE);
        }
        // All three listeners are attached on every tab, even where their views are hidden.
        itemBinding.btnQzf.setOnClickListener(new ExpiryClickListener(this, item, position));
        // 取消订单
        itemBinding.btnQxdd.setOnClickListener(new ItemClickListener(this, position));
        itemBinding.root.setOnClickListener(new FunctionClickListener(this, item));
    }

    /**
     * Sends the list query. The callback is bound before the call is issued, so a reply always
     * finds its handler. isRefresh is handed through to loadData unchanged.
     */
    @Override
    public void requestData(boolean isRefresh) {
        RequestCallback requestCallback = new RequestCallback<>();
        requestCallback.bind(this, new ChainedCallback(this, Integer.valueOf(0)) {
            @Override
            public void handle(Object success) {
                try {
                    // The reply string is passed through d_2.b before Gson parses it. Any
                    // exception in parsing or in the steps below, including a null bean, lands in
                    // the catch and shows the error state.
                    String string = d_2.b((String) success);
                    Gson gson = new Gson();
                    WsjfListResponse wsjfListResponse = gson.fromJson(string, WsjfListResponse.class);
                    // Only MSGCODE "0" counts as success; every other code hides the bar and shows
                    // the error state.
                    if ("0".equals(wsjfListResponse.getMSGCODE())) {
                        // The isHk extra picks ZXKINFOS instead of SSFINFOS. Both use the same
                        // bean type, so the per-tab getters below work for either.
                        WsjfListResponse.SSFINFOSBean ssfinfosBean = WsJfListActivity.this.getIntent().getBooleanExtra("isHk", false) ? wsjfListResponse.getZXKINFOS() : wsjfListResponse.getSSFINFOS();
                        if ("wj".equals(WsJfListActivity.this.listType)) {
                            WsJfListActivity.this.wjList = ssfinfosBean.getWJLIST();
                            WsJfListActivity.this.loadData(isRefresh, ssfinfosBean.getWJLIST(), "success", null);
                        } else if ("dzf".equals(WsJfListActivity.this.listType)) {
                            // The timestamp is taken just before the "dzf" list is stored.
                            WsJfListActivity.this.lastLoadTime = System.currentTimeMillis();
                            WsJfListActivity.this.dzfList = ssfinfosBean.getDZFLIST();
                            WsJfListActivity.this.loadData(isRefresh, ssfinfosBean.getDZFLIST(), "success", null);
                        } else if ("yj".equals(WsJfListActivity.this.listType)) {
                            WsJfListActivity.this.yjList = ssfinfosBean.getYJLIST();
                            WsJfListActivity.this.loadData(isRefresh, ssfinfosBean.getYJLIST(), "success", null);
                        }
                        // The bar is shown only on the "wj" tab with at least one loaded item. It
                        // is checked after loadData so that items reflects the new list. Showing
                        // it also resets select-all to unchecked and recomputes the totals.
                        if ("dzf".equals(WsJfListActivity.this.listType) || "yj".equals(WsJfListActivity.this.listType) || WsJfListActivity.this.items == null || WsJfListActivity.this.items.size() == 0) {
                            WsJfListActivity.this.bottomBar.setVisibility(View.GONE);
                        } else {
                            WsJfListActivity.this.bottomBar.setVisibility(View.VISIBLE);
                            WsJfListActivity.this.cbAll.setChecked(false);
                            WsJfListActivity.this.updateSummary();
                        }
                    } else {
                        WsJfListActivity.this.bottomBar.setVisibility(View.GONE);
                        WsJfListActivity.this.loadData(isRefresh, null, "error", null);
                    }
                } catch (Exception e) {
                    WsJfListActivity.this.bottomBar.setVisibility(View.GONE);
                    WsJfListActivity.this.loadData(isRefresh, null, "error", null);
                }
            }

            @Override
            public void onEvent(NetStatus status) {
                // Only status -3 is handled here; it shows the error state as a non-refresh load.
                // Other statuses are ignored by this callback.
                if (status.code == -3) {
                    WsJfListActivity.this.loadData(false, null, "error", null);
                }
            }
        });
        // The request carries a single REQLIST entry: an empty AHDM plus the user's ID card and
        // name, so the query covers that person rather than one case.
        WsjfListRequest wsjfListRequest = new WsjfListRequest();
        ArrayList<WsjfListRequest.REQLISTBean> reqlistBeanList = new ArrayList<>();
        WsjfListRequest.REQLISTBean reqlistBean = new WsjfListRequest.REQLISTBean();
        reqlistBean.setAHDM("");
        reqlistBean.setDSRSFZH(prefs.getIdCard());
        reqlistBean.setDSRXM(prefs.getUserName());
        reqlistBeanList.add(reqlistBean);
        wsjfListRequest.setREQLIST(reqlistBeanList);
        wsjfListRequest.setFYDM("");
        wsjfListRequest.setCID("C_JRSFW");
        wsjfListRequest.setQD("2");
        wsjfListRequest.setUID("");
        wsjfListRequest.setCXLX(queryType);
        wsjfListRequest.setLB("0");
        // The JSON is passed through d_2.c, and the result is the only argument to
        // getDocumentPayment.
        String param = new Gson().toJson(wsjfListRequest);
        DefaultPresenter defaultPresenter = (DefaultPresenter) this.viewModel;
        String encrypted = d_2.c(param);
        NetRepository repository = defaultPresenter.repository;
        // When the presenter has no repository, nothing is sent and the callback never fires, so
        // the list stays as it was.
        if (repository != null) {
            ApiClient apiClient = (ApiClient) repository;
            apiClient.execute(((ApiService) apiClient.service).getDocumentPayment(encrypted), requestCallback);
        }
    }

    /**
     * Has a side effect besides returning the title: it sets queryType from isHk. The title extra
     * wins unless it is null or empty, in which case wsjf_title is used.
     */
    @Override
    public String getPageTitle() {
        // isHk switches the query type from 01 to 02
        queryType = getIntent().getBooleanExtra("isHk", false) ? "02" : "01";
        String title = getIntent().getStringExtra("title");
        return TextUtils.isEmpty(title) ? getString(R.string.wsjf_title) : title;
    }

    @SuppressLint("DefaultLocale")
    public final void updateSummary() {
        int selectNum = 0;
        double je = 0.0;
        for (WsjfListResponse.SSFINFOSBean.WJLISTBean item : (List<WsjfListResponse.SSFINFOSBean.WJLISTBean>) this.items) {
            if (item.isCheck()) {
                selectNum++;
                je += item.getJE();
            }
        }


        String contentYxgs = getString(R.string.wsjf_yx_gs, String.valueOf(selectNum));
        String contentYxjs = getString(R.string.wsjf_yx_yf_je, String.format("%.2f", Double.valueOf(je)));
        // The count line passes a null keyword list, unlike the amount line, which highlights ".".
        SpannableStringBuilder spannableStringYxgs = FormatUtils.highlightKeywords(contentYxgs, null, activity.getResources().getColor(R.color.wsjf_text_num), true);

        ArrayList<String> keywordsYxjs = new ArrayList<>();
        keywordsYxjs.add(".");
        SpannableStringBuilder spannableStringYxjs = FormatUtils.highlightKeywords(contentYxjs, keywordsYxjs, activity.getResources().getColor(R.color.wsjf_text_je), true);

        tvSelectNum.setText(spannableStringYxgs);
        tvSelectJe.setText(spannableStringYxjs);
    }

    /**
     * A null list means there is no cached data, so it requests from the server instead. Otherwise
     * it replaces items in place and refreshes the adapter, and applies the same bar rule as the
     * response handler, but without resetting select-all.
     */
    public final void setListData(List<WsjfListResponse.SSFINFOSBean.WJLISTBean> list) {
        if (list == null) {
            requestData(false);
        } else {
            // items is cleared and refilled rather than replaced, so any reference to the same
            // list stays valid.
            this.items.clear();
            if (!list.isEmpty()) {
                this.items.addAll(list);
            }
            notifyDataChanged();
            if ("dzf".equals(listType) || "yj".equals(listType) || items.size() == 0) {
                bottomBar.setVisibility(View.GONE);
            } else {
                bottomBar.setVisibility(View.VISIBLE);
                updateSummary();
            }
        }
    }

    /**
     * Pull-to-refresh is off. Data reloads come from onStart, the reload buttons,
     * setListData(null) and closeOrder.
     */
    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    /**
     * Clears all three caches and refetches each time the activity becomes visible, so returning
     * from another screen never shows stale tabs.
     */
    @Override
    public void onStart() {
        super.onStart();
        wjList = null;
        dzfList = null;
        yjList = null;
        requestData(false);
    }

    @Override
    public void onViewsReady() {
        // The error and empty-state reload buttons share SubmitClickListener with codes 1 and 2;
        // the header's pay button uses code 0.
        super.onViewsReady();
        ((ActivityBinding) binding).tvErrorReload.setOnClickListener(new SubmitClickListener(this, 1));
        ((ActivityBinding) binding).tvNoDataReload.setOnClickListener(new SubmitClickListener(this, 2));
    }

    @Override
    public void initViewModel(DefaultPresenter viewModel) {
    }

    @Override
    public String getLoadTrigger() {
        return "not";
    }

    /**
     * Inflates layout_wsjf_list_bottom and binds the select-all bar. Each required child is looked
     * up in turn, and id is updated before each lookup so that a missing view is named in the
     * exception. On success it stores the views, wires the pay button and select-all, fills in the
     * totals, and hides the bar until data arrives.
     */
    @Override
    public View createHeaderView(ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_wsjf_list_bottom, parent, false);
        int id = R.id.btn_ljzf;
        TextView btnLjzf = (TextView) d_2.d(view, R.id.btn_ljzf);
        if (btnLjzf != null) {
            id = R.id.cb_all;
            CheckBox cbAll = (CheckBox) d_2.d(view, R.id.cb_all);
            if (cbAll != null) {
                id = R.id.tv_select_je;
                TextView tvSelectJe = (TextView) d_2.d(view, R.id.tv_select_je);
                if (tvSelectJe != null) {
                    id = R.id.tv_select_num;
                    TextView tvSelectNum = (TextView) d_2.d(view, R.id.tv_select_num);
                    if (tvSelectNum != null) {
                        LinearLayout rootView = (LinearLayout) view;
                        this.tvSelectNum = tvSelectNum;
                        this.tvSelectJe = tvSelectJe;
                        this.cbAll = cbAll;
                        this.bottomBar = rootView;
                        btnLjzf.setOnClickListener(new SubmitClickListener(this, 0));
                        cbAll.setOnCheckedChangeListener(new CheckAllListener(this));
                        updateSummary();
                        rootView.setVisibility(View.GONE);
                        return rootView;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds that view's ID, whose resource
        // name goes into the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Inflates layout_wsjf_list_top holding the three tab radio buttons, using the same
     * missing-view check as the header.
     */
    @Override
    public View createFooterView(ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_wsjf_list_top, parent, false);
        int id = R.id.bottom_dzf;
        View bottomDzf = d_2.d(view, R.id.bottom_dzf);
        if (bottomDzf != null) {
            id = R.id.bottom_wj;
            View bottomWj = d_2.d(view, R.id.bottom_wj);
            if (bottomWj != null) {
                id = R.id.bottom_yj;
                View bottomYj = d_2.d(view, R.id.bottom_yj);
                if (bottomYj != null) {
                    id = R.id.rb_dzf;
                    RadioButton rbDzf = (RadioButton) d_2.d(view, R.id.rb_dzf);
                    if (rbDzf != null) {
                        // id is not updated before this lookup; the else branch below sets it to
                        // rb_wj so that the exception still names the right view.
                        RadioButton rbWj = (RadioButton) d_2.d(view, R.id.rb_wj);
                        if (rbWj != null) {
                            id = R.id.rb_yj;
                            RadioButton rbYj = (RadioButton) d_2.d(view, R.id.rb_yj);
                            if (rbYj != null) {
                                id = R.id.rg_wsjf;
                                RadioGroup rgWsjf = (RadioGroup) d_2.d(view, R.id.rg_wsjf);
                                if (rgWsjf != null) {
                                    TabBinding tabBinding = new TabBinding((LinearLayout) view, bottomDzf, bottomWj, bottomYj, rbDzf, rbWj, rbYj, rgWsjf);
                                    // rb_wj is checked to match the default listType "wj". This
                                    // happens before the listener is attached, so the initial
                                    // selection does not fire TypeRadioListener.
                                    rgWsjf.check(R.id.rb_wj);
                                    rgWsjf.setOnCheckedChangeListener(new TypeRadioListener(this, tabBinding));
                                    return (LinearLayout) view;
                                }
                            }
                        } else {
                            id = R.id.rb_wj;
                        }
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Inflates item_wsjf and requires all ten children that bindItem uses, in the order listed,
     * before wrapping them in a WsjfItemBinding. The first one missing is named in the thrown
     * exception.
     */
    @Override
    public ViewBinding createItemView(ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_wsjf, parent, false);
        int id = R.id.btn_qxdd;
        TextView btnQxdd = (TextView) d_2.d(view, R.id.btn_qxdd);
        if (btnQxdd != null) {
            id = R.id.btn_qzf;
            TextView btnQzf = (TextView) d_2.d(view, R.id.btn_qzf);
            if (btnQzf != null) {
                id = R.id.iv_check;
                ImageView ivCheck = (ImageView) d_2.d(view, R.id.iv_check);
                if (ivCheck != null) {
                    id = R.id.ll_dzf_bt;
                    LinearLayout llDzfBt = (LinearLayout) d_2.d(view, R.id.ll_dzf_bt);
                    if (llDzfBt != null) {
                        id = R.id.tv_item1;
                        TextView tvItem1 = (TextView) d_2.d(view, R.id.tv_item1);
                        if (tvItem1 != null) {
                            id = R.id.tv_item2;
                            TextView tvItem2 = (TextView) d_2.d(view, R.id.tv_item2);
                            if (tvItem2 != null) {
                                id = R.id.tv_item3;
                                TextView tvItem3 = (TextView) d_2.d(view, R.id.tv_item3);
                                if (tvItem3 != null) {
                                    id = R.id.tv_item4;
                                    TextView tvItem4 = (TextView) d_2.d(view, R.id.tv_item4);
                                    if (tvItem4 != null) {
                                        id = R.id.tv_item5;
                                        TextView tvItem5 = (TextView) d_2.d(view, R.id.tv_item5);
                                        if (tvItem5 != null) {
                                            id = R.id.tv_title;
                                            TextView tvTitle = (TextView) d_2.d(view, R.id.tv_title);
                                            if (tvTitle != null) {
                                                return new WsjfItemBinding((LinearLayout) view, btnQxdd, btnQzf, ivCheck, llDzfBt, tvItem1, tvItem2, tvItem3, tvItem4, tvItem5, tvTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /*************************************取消订单*************************************/
    public final void closeOrder(WsjfListResponse.SSFINFOSBean.WJLISTBean item) {
        // Cancels one entry using the same send path as requestData: bind the callback first, then
        // serialise, pass through d_2.c and call the closeOrder endpoint.
        RequestCallback requestCallback = new RequestCallback<>();
        requestCallback.bind(this, new ChainedCallback(this, Integer.valueOf(0)) {
            @Override
            public void handle(Object success) {
                try {
                    String string = d_2.b((String) success);
                    Gson gson = new Gson();
                    WsjfCloseDdResponse closeDdResponse = gson.fromJson(string, WsjfCloseDdResponse.class);
                    if ("0".equals(closeDdResponse.getMSGCODE())) {
                        // On success the item is removed and all caches are dropped, then a full
                        // reload replaces the list so every tab reflects the cancellation.
                        WsJfListActivity.this.items.remove(item);
                        WsJfListActivity.this.wjList = null;
                        WsJfListActivity.this.dzfList = null;
                        WsJfListActivity.this.yjList = null;
                        WsJfListActivity.this.requestData(false);
                    } else {
                        // A non-zero MSGCODE leaves the list unchanged and shows the server's MSG
                        // as a toast.
                        UiUtils.showToast(closeDdResponse.getMSG());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parsing failure or other exception shows the fixed wsjf_close_dd_error
                    // text instead.
                    UiUtils.showToast(WsJfListActivity.this.getString(R.string.wsjf_close_dd_error));
                }
            }
        });

        // The order is identified by the item's own FYDM and DDH, with the same CID and QD values
        // as the list request.
        WsjfCloseDdRequest closeDdRequest = new WsjfCloseDdRequest();
        closeDdRequest.setFYDM(item.getFYDM());
        closeDdRequest.setCID("C_JRSFW");
        closeDdRequest.setDDH(item.getDDH());
        closeDdRequest.setQD("2");
        String param = new Gson().toJson(closeDdRequest);
        DefaultPresenter defaultPresenter = (DefaultPresenter) this.viewModel;
        String encrypted = d_2.c(param);
        NetRepository repository = defaultPresenter.repository;
        // Without a repository no request is made, and the entry stays in the list.
        if (repository != null) {
            ApiClient apiClient = (ApiClient) repository;
            apiClient.execute(((ApiService) apiClient.service).closeOrder(encrypted), requestCallback);
        }
    }
}
