/*
 * Shows a paged list of AjcxListResponse.DataBean records under a search header and a filter
 * popup; tapping a row opens LcgkDetailsActivity for it. loadData reads the filters xm, slfy, nd
 * and ajlx, plus the xhEdit text, on every call, and an empty value means a default chosen there.
 * The type extra, read in getTitleText, decides the default ajlx. Three SelectDialog and list
 * pairs hold pickers for court, nd and dz choices, and loadFydm requests court codes for
 * LcgkFydmCallback.
 */
package com.lanbenex.ssfw_business.lcgk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import base.core.res.R;
import base.core.util.common.DateUtil;
import lib.core.common.net.HttpClient;

import com.lanbenex.ssfw_business.ajcx.bean.AjcxListResponse;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LcgkListActivity extends BaseListActivity<AjcxListResponse.DataBean> {

    private TextView searchButton;
    TextView fydmSelectText;
    EditText searchEdit;
    ImageView searchMoreIcon;
    PopupWindow searchPopup;
    EditText xhEdit;

    String xm = "";
    String slfy = "";
    //默认查询当前年份全部数据
    String nd = "";
    String ajlx = "";

    SelectDialog courtPicker;
    List<TsdmResponse.DataBean> courtList;

    SelectDialog ndPicker;
    List<TsdmResponse.DataBean> ndList;

    SelectDialog dzPicker;
    List<TsdmResponse.DataBean> dzList;

    private String title;
    String type = "";

    @Override
    protected int getBackgroundColor() {
        return R.color.white;
    }

    @Override
    protected String getTitleText() {
        // type is assigned only here, so until getTitleText has run, loadData sees the initial
        // empty string. A missing extra gives null, which TextUtils.isEmpty in loadData treats as
        // empty.
        type = getIntent().getStringExtra("type");
        String t = getIntent().getStringExtra("title");
        // The resolved title is kept in a field because onItemClick forwards it to the details
        // screen.
        title = TextUtils.isEmpty(t) ? "流程公开" : t;
        return title;
    }

    @Override
    protected View getView(int i, View convertView, ViewGroup viewGroup) {
        LcgkViewHolder holder;
        // A new row is inflated and its five TextViews cached only when no recycled view is
        // supplied; otherwise the tag's holder is reused, and all five fields are overwritten
        // below.
        if (convertView == null) {
            holder = new LcgkViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lcgk, null);
            holder.ahText = (TextView) convertView.findViewById(R.id.tv_ah);
            holder.dsrText = (TextView) convertView.findViewById(R.id.tv_dsr);
            holder.ztText = (TextView) convertView.findViewById(R.id.tv_zt);
            holder.larqText = (TextView) convertView.findViewById(R.id.tv_larq);
            holder.ayText = (TextView) convertView.findViewById(R.id.tv_ay);
            convertView.setTag(holder);
        } else {
            holder = (LcgkViewHolder) convertView.getTag();
        }

        holder.ahText.setText(dataList.get(i).getAh());
        holder.dsrText.setText(dataList.get(i).getDsrc());
        holder.ztText.setText(dataList.get(i).getZt());
        holder.larqText.setText(dataList.get(i).getLarq());
        holder.ayText.setText(dataList.get(i).getAyms());
        return convertView;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id, AjcxListResponse.DataBean item) {
        super.onItemClick(parent, view, position, id, item);

        // The details screen gets the row's lsh, which it sends when loading its record, and the
        // title resolved in getTitleText, which it shows in its header.
        Intent intent = new Intent(context, LcgkDetailsActivity.class);
        intent.putExtra("lsh", dataList.get(position).getLsh());
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    protected void loadData(final boolean isFirst) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("cid", AppConfig.cid);
        paramMap.put("fydm", AppConfig.fydm);
        paramMap.put("slfy", TextUtils.isEmpty(slfy) ? AppConfig.fydm : slfy);
        paramMap.put("xm", xm);
        // Example: a type of zx, or an empty or missing one, gives the default 8; any other
        // non-empty type gives 1,2,6,7,9. This default is used only when no ajlx filter is set.
        String defaultAjlx = !TextUtils.isEmpty(type) && !"zx".equals(type) ? "1,2,6,7,9" : "8";
        paramMap.put("ajlx", TextUtils.isEmpty(ajlx) ? defaultAjlx : ajlx);
        // An empty nd falls back to the current year, formatted as yyyy.
        paramMap.put("nd", TextUtils.isEmpty(nd) ? DateUtil.getCurrentDate("yyyy") : nd);
        // xhEdit exists only after the popup has been built once, so before that xh is sent as an
        // empty string.
        paramMap.put("xh", xhEdit == null ? "" : xhEdit.getText().toString());
        paramMap.put("postion", String.valueOf(pageIndex));
        paramMap.put("pagerows", "20");

        // This path is used unless AppConfig.fydm equals 320500, which switches to listWaj. Both
        // paths are built on baseUrl.
        String url = AppConfig.baseUrl + "/ssfw_app/app/wajjbxx_deprecated";

        if ("320500".equals(AppConfig.fydm)) {
            url = AppConfig.baseUrl + "/ssfw_app/app/listWaj";
        }

        // isFirst travels with the callback so the response handler can tell the first load from a
        // later page.
        HttpClient.request(url, paramMap, new LcgkListCallback(this, isFirst));
    }

    @Override
    protected View createHeaderView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_lcgk_top, parent, false);
        searchEdit = (EditText) view.findViewById(R.id.et_search_top);
        searchButton = (TextView) view.findViewById(R.id.tv_search);
        searchMoreIcon = (ImageView) view.findViewById(R.id.iv_search_more);
        searchButton.setOnClickListener(new LcgkSearchClickListener(this));
        searchMoreIcon.setOnClickListener(new LcgkSearchMoreClickListener(this));
        return view;
    }

    /**
     * The popup is built on the first call only and then reshown below anchor. This is also the
     * moment fydmSelectText and xhEdit are first assigned, so both stay null until the user opens
     * it.
     */
    void showSearchPopup(View anchor){
        if (searchPopup == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 引入窗口配置文件
            View view = inflater.inflate(R.layout.pop_lcgk_search, null);
            // 创建PopupWindow对象
            searchPopup = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            fydmSelectText = (TextView) view.findViewById(R.id.tv_lcgk_fydm_select);
            TextView ndText = (TextView) view.findViewById(R.id.tv_lcgk_nd_select);
            TextView dzText = (TextView) view.findViewById(R.id.tv_lcgk_dz_select);
            xhEdit = (EditText) view.findViewById(R.id.et_lcgk_xh_select);
            TextView cleanButton = (TextView) view.findViewById(R.id.tv_lcgk_clean_select);
            TextView searchButton = (TextView) view.findViewById(R.id.tv_lcgk_search_select);

            searchPopup.setFocusable(true);
            searchPopup.setOutsideTouchable(true);

            // On older Android releases, setOutsideTouchable takes effect only when the popup has
            // a background drawable, so without this line outside taps may not dismiss it.
            searchPopup.setBackgroundDrawable(new BitmapDrawable());

            fydmSelectText.setOnClickListener(new LcgkFydmClickListener(this));

            ndText.setOnClickListener(new LcgkNdClickListener(this, ndText));

            dzText.setOnClickListener(new LcgkDzClickListener(this, dzText));

            searchButton.setOnClickListener(new LcgkPopupSearchClickListener(this));

            // The clean listener receives ndText and dzText. fydmSelectText and xhEdit are not
            // passed to it and stay reachable only through the activity's fields.
            cleanButton.setOnClickListener(new LcgkPopupCleanClickListener(this, ndText, dzText));
        }

        // 设置popupWindow显示的位置，参照对象，x轴的偏移量，y轴便宜量
        searchPopup.showAsDropDown(anchor, 0, 0);
    }

    @Override
    protected String getLoadTiming() {
        return "onCreate";
    }

    //加载法院代码
    final void loadFydm() {
        // Requests the list with jb set to 2 after showing loadingDialog, and hands that same
        // dialog and this activity to LcgkFydmCallback.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("cid", AppConfig.cid);
        paramMap.put("fydm", AppConfig.fydm);
        paramMap.put("jb", "2");
        loadingDialog.show("加载中...");
        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/fydm", paramMap, new LcgkFydmCallback(this, loadingDialog));
    }

    static class LcgkViewHolder{
        TextView ahText;
        TextView dsrText;
        TextView ztText;
        TextView larqText;
        TextView ayText;
    }
}
