/*
 * A screen that lists court cases page by page from an HTTP endpoint and can narrow the list by
 * case number, case type and party name. initView binds the views, and it must run before
 * initData, which attaches the adapter and the pull-down and pull-up handlers and then starts a
 * refresh at once. loadData reads the current filter strings and pageIndex, builds the request,
 * and hands isRefresh to AjcxListCallback. The adapter draws rows straight from dataList, so that
 * list is the state the adapter and the loading code share.
 */
package com.lanbenex.ssfw_business.ajcx.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import lib.core.common.net.HttpClient;
import lib.core.common.net.PullCallback;
import base.core.util.common.DateUtil;

import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.commonview.pulltorefresh.listview.PullRefreshListener;
import com.lanbenex.commonview.pulltorefresh.listview.PullableListView;
import com.lanbenex.ssfw_business.ajcx.bean.AjcxListResponse;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AjcxListActivity extends BaseActivity {
    static final String TAG = "AjcxListActivity";

    private PullableListView listView;
    PullToRefreshLayout refreshLayout;
    private EditText searchEditText;
    private ImageView searchIcon;

    private EditText lxSearchEditText;
    private ImageView lxSearchIcon;

    private EditText dsrSearchEditText;
    private ImageView dsrSearchIcon;

    /**
     * Reads the activity's dataList directly, so any change to that list shows only once the
     * adapter redraws.
     */
    AjcxAdapter adapter = new AjcxAdapter();

    /**
     * The rows the adapter shows. It starts empty, so getCount returns 0 before the first
     * response.
     */
    List<AjcxListResponse.DataBean> dataList = new ArrayList<>();

    private PullCallback pullDownListener;
    private PullCallback pullUpListener;
    /**
     * The page number is 1-based. loadData resets it to 1 on a refresh and otherwise sends it
     * unchanged.
     */
    int pageIndex = 1;

    /**
     * The filters start as empty strings and are sent as they stand. An empty caseNumber also
     * changes the nd parameter in loadData.
     */
    String caseNumber = "";
    String partyName = "";
    String caseType = "";


    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_ajcx_list;
    }

    @Override
    protected void initData() {
        listView.setAdapter(adapter);
        // Each handler gets the activity itself, and both are wrapped in one PullRefreshListener
        // for the layout.
        pullDownListener = new PullDownHandler(this);
        pullUpListener = new PullUpHandler(this);
        refreshLayout.setOnRefreshListener(new PullRefreshListener(pullDownListener,pullUpListener));
        // Starts a refresh as soon as the screen opens, so the list fills without a manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initListeners() {
        searchEditText.addTextChangedListener(new SearchWatcher(this));
        searchIcon.setOnClickListener(new CaseSearchClick(this));

        lxSearchEditText.addTextChangedListener(new LxSearchWatcher(this));
        lxSearchIcon.setOnClickListener(new LxSearchClick(this));

        dsrSearchEditText.addTextChangedListener(new DsrSearchWatcher(this));
        dsrSearchIcon.setOnClickListener(new DsrSearchClick(this));
    }

    @Override
    protected void initView() {
        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new BackClickListener(this));
        ((TextView) findViewById(ViewIds.title)).setText("案件查询");
        listView = (PullableListView) findViewById(ViewIds.lv_ajcx_list);
        refreshLayout = (PullToRefreshLayout) findViewById(ViewIds.refresh_view);

        searchEditText = (EditText) findViewById(ViewIds.et_search_top);
        searchIcon = (ImageView) findViewById(ViewIds.iv_search);

        lxSearchEditText = (EditText) findViewById(ViewIds.et_search_top_lx);
        lxSearchIcon = (ImageView) findViewById(ViewIds.iv_search_lx);

        dsrSearchEditText = (EditText) findViewById(ViewIds.et_search_top_dsr);
        dsrSearchIcon = (ImageView) findViewById(ViewIds.iv_search_dsr);
    }

    // 列表适配器
    class AjcxAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList == null ? null : dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AjcxItemHolder holder;
            // A recycled row keeps its holder in the view tag, which avoids inflating and looking
            // up the five TextViews again.
            if(convertView==null){
                holder = new AjcxItemHolder();
                convertView = LayoutInflater.from(context).inflate(LayoutIds.item_ajcx, null);
                holder.caseNumberText = (TextView) convertView.findViewById(ViewIds.tv_ah);
                holder.courtText = (TextView) convertView.findViewById(ViewIds.tv_slfy);
                holder.caseReasonText = (TextView) convertView.findViewById(ViewIds.tv_ay);
                holder.filingDateText = (TextView) convertView.findViewById(ViewIds.tv_larq);
                holder.partyText = (TextView) convertView.findViewById(ViewIds.tv_dsr);
                convertView.setTag(holder);
            }else{
                holder = (AjcxItemHolder) convertView.getTag();
            }

            holder.caseNumberText.setText(dataList.get(position).getAh());
            holder.courtText.setText(dataList.get(position).getFydm());
            holder.caseReasonText.setText(dataList.get(position).getAyms());
            String sqrq = dataList.get(position).getSqrq();
            // An 8-character date is split into dashed form. Inserting at index 6 before index 4
            // keeps the second index valid, so "12345678" becomes "123456-78" and then
            // "1234-56-78". Any other length, or null, is passed to the TextView unchanged.
            if(sqrq!=null&&sqrq.length()==8){
                StringBuilder builder = new StringBuilder(sqrq);
                builder.insert(6,"-");
                builder.insert(4,"-");
                sqrq = builder.toString();
            }
            holder.filingDateText.setText(sqrq);
            holder.partyText.setText(dataList.get(position).getDsrc());
            return convertView;
        }

        class AjcxItemHolder{
            TextView caseNumberText;
            TextView courtText;
            TextView caseReasonText;
            TextView filingDateText;
            TextView partyText;
        }
    }

    final void loadData(final boolean isRefresh){
        // Only a refresh goes back to page 1. A load that is not a refresh reuses the current
        // pageIndex.
        if(isRefresh){
            pageIndex = 1;
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.courtCode);
        params.put("slfy",AppConfig.courtCode);
        params.put("ah",caseNumber);
        params.put("zt","1");
        params.put("ajlx",caseType);
        params.put("xm",partyName);
        //案号为空时只查询当年的案件
        params.put("nd",TextUtils.isEmpty(caseNumber)?DateUtil.formatNow("yyyy"):caseNumber);

        params.put("postion",String.valueOf(pageIndex));
        // Pages hold 20 rows, and the page number goes under the key postion as written.
        params.put("pagerows","20");

        // 根据不同法院，使用不同的接口
        String method ;
        // Only court code 320500 uses /app/listWaj. Every other court code uses the other path.
        if("320500".equals(AppConfig.courtCode)) {
            method = "/app/listWaj";
        }else{
            method = "/app/wajjbxx_deprecated";

        }
        // The final URL is baseUrl, then /ssfw_app, then the chosen path.
        method = AppConfig.baseUrl+"/ssfw_app" + method;


        // isRefresh goes on to the callback together with the activity.
        HttpClient.request(method, params, new AjcxListCallback(this,isRefresh));
    }

}
