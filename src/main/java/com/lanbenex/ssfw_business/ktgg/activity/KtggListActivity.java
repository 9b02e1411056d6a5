/*
 * Shows a paged list of KtggListResponse.DataBean rows under a header holding a search box and an
 * icon that opens a filter popup. BaseListActivity drives paging through loadData and pageIndex,
 * and getView binds each row from dataList. The filter fields ah, ktrq1, ktrq2 and ktfydm are
 * package-private state that loadData reads on every call. loadFydm requests choices for
 * KtggFydmCallback, and fydmPicker and fydmList are held here alongside them.
 */
package com.lanbenex.ssfw_business.ktgg.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import base.core.res.R;
import base.core.util.common.DateUtil;
import lib.core.common.net.HttpClient;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.ktgg.bean.KtggListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KtggListActivity extends BaseListActivity<KtggListResponse.DataBean> {

    private TextView searchButton;
    EditText searchEdit;
    ImageView searchMoreIcon;
    PopupWindow searchPopup;
    TextView ktfyText;

    /**
     * Filters start empty. In loadData an empty ktfydm is replaced by AppConfig.fydm and an empty
     * ktrq1 by today's date, while empty ah and ktrq2 are sent unchanged.
     */
    String ah = "";
    String ktrq1 = "";
    String ktrq2 = "";
    String ktfydm = "";


    SelectDialog fydmPicker;
    List<TsdmResponse.DataBean> fydmList;

    @Override
    protected int getBackgroundColor() {
        return R.color.white;
    }

    @Override
    protected String getTitleText() {
        // Falls back to 开庭公告 when the launching intent has no title extra or an empty one;
        // TextUtils.isEmpty covers both null and "".
        String title = getIntent().getStringExtra("title");
        return TextUtils.isEmpty(title) ? "开庭公告" : title;
    }

    @Override
    protected View getView(int i, View convertView, ViewGroup viewGroup) {
        KtggViewHolder holder;
        // A new row is inflated and its six TextViews cached in the tag only when no recycled view
        // is supplied; otherwise the cached holder is reused. Because rows are recycled, every
        // setText below must overwrite its field, or a row would show stale text from another
        // entry.
        if (convertView == null) {
            holder = new KtggViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ktgg, null);
            holder.ahText = (TextView) convertView.findViewById(R.id.tv_ah);
            holder.ktsjText = (TextView) convertView.findViewById(R.id.tv_ktsj);
            holder.ayText = (TextView) convertView.findViewById(R.id.tv_ay);
            holder.zsfgText = (TextView) convertView.findViewById(R.id.tv_zsfg);
            holder.slftText = (TextView) convertView.findViewById(R.id.tv_slft);
            holder.slfyText = (TextView) convertView.findViewById(R.id.tv_slfy);
            convertView.setTag(holder);
        } else {
            holder = (KtggViewHolder) convertView.getTag();
        }

        holder.ahText.setText(dataList.get(i).getAh());
        holder.ktsjText.setText(dataList.get(i).getKtrq());
        holder.ayText.setText(dataList.get(i).getAy());
        holder.zsfgText.setText(dataList.get(i).getSpz());
        holder.slftText.setText(dataList.get(i).getKtft());
        holder.slfyText.setText(dataList.get(i).getFymc());

        return convertView;
    }

    @Override
    protected void loadData(final boolean isFirst) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("cid", AppConfig.cid);
        paramMap.put("fydm", AppConfig.fydm);
        paramMap.put("ktfydm", TextUtils.isEmpty(ktfydm) ? AppConfig.fydm : ktfydm);
        paramMap.put("ah", ah);
        // With no start date chosen, the current date formatted as yyyyMMdd is sent in place of an
        // empty string.
        paramMap.put("ktrq1", TextUtils.isEmpty(ktrq1) ? DateUtil.getCurrentDate("yyyyMMdd") : ktrq1);
        paramMap.put("ktrq2", ktrq2);
        // The page number comes from the base class's pageIndex and the page size is fixed at 20.
        // The key is sent spelled as postion.
        paramMap.put("postion", String.valueOf(pageIndex));
        paramMap.put("pagerows", "20");

        String url = AppConfig.baseUrl + "/ssfw_app/app/ktgg";

        // Only when AppConfig.fydm equals 320500 is the request sent to gatewayUrl with the
        // gateway path; every other value keeps the baseUrl path above.
        if ("320500".equals(AppConfig.fydm)) {
            url = AppConfig.gatewayUrl + "/gateway/ssfw/ssfw_app/app/ktgg";
        }

        // isFirst travels with the callback so the response handler can tell the first load from a
        // later page.
        HttpClient.request(url, paramMap, new KtggListCallback(this, isFirst));
    }

    @Override
    protected View createHeaderView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ktgg_top, parent, false);
        searchEdit = (EditText) view.findViewById(R.id.et_search_top);
        searchButton = (TextView) view.findViewById(R.id.tv_search);
        searchMoreIcon = (ImageView) view.findViewById(R.id.iv_search_more);
        searchButton.setOnClickListener(new KtggSearchClickListener(this));
        searchMoreIcon.setOnClickListener(new KtggSearchMoreClickListener(this));
        return view;
    }

    /**
     * The popup is built on the first call only and kept in searchPopup; later calls just show it
     * again below anchor. As a result, the listeners and the ktfyText reference are bound a single
     * time, and the popup keeps its view state between openings.
     */
    void showSearchPopup(View anchor){
        if (searchPopup == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 引入窗口配置文件
            View view = inflater.inflate(R.layout.pop_ktgg_search, null);
            // 创建PopupWindow对象
            searchPopup = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            TextView kssjText = (TextView) view.findViewById(R.id.tv_ktgg_kssj_select);
            TextView jssjText = (TextView) view.findViewById(R.id.tv_ktgg_jssj_select);
            ktfyText = (TextView) view.findViewById(R.id.tv_ktgg_ktfy_select);
            TextView searchButton = (TextView) view.findViewById(R.id.tv_ktgg_search_select);
            TextView cleanButton = (TextView) view.findViewById(R.id.tv_ktgg_clean_select);

            searchPopup.setFocusable(true);
            searchPopup.setOutsideTouchable(true);

            // On older Android releases, a PopupWindow closes on outside touches only when it has
            // a background drawable, so this line is what makes setOutsideTouchable take effect
            // there.
            searchPopup.setBackgroundDrawable(new BitmapDrawable());

            kssjText.setOnClickListener(new KtggKssjClickListener(this, kssjText));

            jssjText.setOnClickListener(new KtggJssjClickListener(this, jssjText));

            ktfyText.setOnClickListener(new KtggKtfyClickListener(this));

            searchButton.setOnClickListener(new KtggPopupSearchClickListener(this));

            // The clean listener is given both date TextViews as well as the activity.
            cleanButton.setOnClickListener(new KtggPopupCleanClickListener(this, kssjText, jssjText));
        }

        // 设置popupWindow显示的位置，参照对象，x轴的偏移量，y轴便宜量
        searchPopup.showAsDropDown(anchor, 0, 0);
    }

    //加载法院代码
    final void loadFydm() {
        // Requests the list with jb set to 2 after showing loadingDialog, and passes that same
        // dialog to KtggFydmCallback along with this activity.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("cid", AppConfig.cid);
        paramMap.put("fydm", AppConfig.fydm);
        paramMap.put("jb", "2");
        loadingDialog.show("加载中...");
        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/fydm", paramMap, new KtggFydmCallback(this, loadingDialog));
    }

    static class KtggViewHolder{
        TextView ahText;
        TextView ktsjText;
        TextView ayText;
        TextView zsfgText;
        TextView slftText;
        TextView slfyText;
    }
}
