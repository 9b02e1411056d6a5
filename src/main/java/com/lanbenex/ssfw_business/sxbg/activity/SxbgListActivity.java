/*
 * Shows a paged list of records for the configured court, 20 rows per request, from the bgt
 * endpoint. A header search bar and a drop-down popup give access to the name and id-number
 * fields. loadData sends whatever caseNo, partyName and idNumber hold when it is called; all three
 * start empty, so the first load has no filters. Each row is drawn through a cached view holder.
 */
package com.lanbenex.ssfw_business.sxbg.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import base.core.res.ColorIds;
import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import lib.core.common.net.HttpClient;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.sxbg.bean.ZxggListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

import java.util.HashMap;
import java.util.Map;

public class SxbgListActivity extends BaseListActivity<ZxggListResponse.DataBean> {

    EditText topSearchEdit;


    @Override
    protected View createHeaderView(ViewGroup viewGroup) {
        // Passing the parent with false keeps the root's layout params without attaching the view;
        // attaching is left to the caller.
        View topView = LayoutInflater.from(context).inflate(LayoutIds.layout_sxbg_top, viewGroup, false);
        topSearchEdit = topView.findViewById(ViewIds.et_search_top);
        // This assigns the searchButton field. The popup later uses a local variable with the same
        // name, so the field always means the header button.
        searchButton = topView.findViewById(ViewIds.tv_search);
        searchMoreIcon = topView.findViewById(ViewIds.iv_search_more);
        searchButton.setOnClickListener(new SearchClickListener(this));
        searchMoreIcon.setOnClickListener(new SearchMoreClickListener(this));
        return topView;
    }

    PopupWindow searchPopup;

    /**
     * The popup is built on the first call and reused after that, so text typed into nameEdit and
     * idNumberEdit stays between openings. Both fields are null until the popup has been shown
     * once.
     */
    void showSearchPopup(View view) {
        if (null == searchPopup) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = inflater.inflate(LayoutIds.pop_sxbg_search, null);
            searchPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nameEdit = contentView.findViewById(ViewIds.et_bzxrmc);
            idNumberEdit = contentView.findViewById(ViewIds.et_zjhm);
            TextView cleanButton = contentView.findViewById(ViewIds.tv_clean_select);
            TextView searchButton = contentView.findViewById(ViewIds.tv_search_select);
            // Focusable lets the EditTexts take keyboard input. Outside touch together with a
            // non-null background lets a tap outside the popup close it on older Android versions.
            searchPopup.setFocusable(true);
            searchPopup.setOutsideTouchable(true);
            searchPopup.setBackgroundDrawable(new BitmapDrawable());
            searchButton.setOnClickListener(new PopupSearchClickListener(this));
            cleanButton.setOnClickListener(new PopupCleanClickListener(this));
        }
        searchPopup.showAsDropDown(view, 0, 0);
    }

    private TextView searchButton;
    ImageView searchMoreIcon;

    EditText nameEdit;
    EditText idNumberEdit;

    @Override
    protected String getTitleText() {
        String str = getIntent().getStringExtra("title");
        // Falls back to 失信曝光 when the "title" extra is missing or empty.
        return TextUtils.isEmpty(str) ? "失信曝光" : str;
    }

    @Override
    protected int getTitleBackgroundColor() {
        return ColorIds.white;
    }

    @Override
    protected String getLoadTiming() {
        return "onCreate";
    }

    /**
     * Holds the seven TextViews of a row so a recycled row skips findViewById.
     */
    class ItemViewHolder {
        TextView caseNoText;
        TextView courtNameText;
        TextView partyNameText;
        TextView idTypeText;
        TextView idNumberText;
        TextView filingDateText;
        TextView executionStatusText;
    }

    @Override
    protected View getView(int i, View view2, ViewGroup viewGroup) {
        ItemViewHolder holder;
        if (view2 == null) {
            holder = new ItemViewHolder();
            // With a null parent, the layout params on the item layout's root are not applied.
            view2 = LayoutInflater.from(context).inflate(LayoutIds.item_zxgg, null);
            holder.caseNoText = view2.findViewById(ViewIds.tv_ah);
            holder.courtNameText = view2.findViewById(ViewIds.tv_fymc);
            holder.partyNameText = view2.findViewById(ViewIds.tv_bzxr);
            holder.idTypeText = view2.findViewById(ViewIds.tv_zjlx);
            holder.idNumberText = view2.findViewById(ViewIds.tv_zjhm);
            holder.filingDateText = view2.findViewById(ViewIds.tv_larq);
            holder.executionStatusText = view2.findViewById(ViewIds.tv_zxyjzw);
            view2.setTag(holder);
        } else {
            holder = (ItemViewHolder) view2.getTag();
        }
        // Every field is set on each call, so a recycled row never shows text left over from an
        // earlier item.
        holder.caseNoText.setText(dataList.get(i).getAh());
        holder.courtNameText.setText(dataList.get(i).getFymc());
        holder.partyNameText.setText(dataList.get(i).getXm());
        holder.idTypeText.setText(dataList.get(i).getZjzl());
        holder.idNumberText.setText(dataList.get(i).getZjhm());
        holder.filingDateText.setText(dataList.get(i).getLarq());
        holder.executionStatusText.setText(dataList.get(i).getZxyjzw());
        return view2;
    }

    /**
     * z is passed unchanged to SxbgListCallback. fydm and slfy both carry courtCode, and the page
     * goes under the key "postion" as pageIndex.
     */
    @Override
    protected void loadData(boolean z) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.courtCode);
        params.put("slfy", AppConfig.courtCode);
        params.put("ah", caseNo);
        params.put("xm", partyName);
        params.put("zjhm", idNumber);
        params.put("postion", String.valueOf(pageIndex));
        params.put("pagerows", "20");
        HttpClient.request(AppConfig.serverUrl + "/ssfw_app/app/bgt", params, new SxbgListCallback(this, z));
    }

    /**
     * These start empty, so loads send empty strings until the values are changed.
     */
    String caseNo = "";
    String partyName = "";
    String idNumber = "";
}
