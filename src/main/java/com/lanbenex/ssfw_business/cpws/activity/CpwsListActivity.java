/*
 * Shows a paged list of judgment documents fetched from the server, and lets the user filter and
 * download them. loadData sends the page index along with the case search text from the header and
 * the party name and court filter from a lazily built popup, and CpwsListCallback receives the
 * reply. Tapping a row first asks for external storage permission, and the granted action receives
 * the row position. Downloads use a confirm dialog, two request methods that differ in endpoint
 * and parameter keys, and startDownload, which runs a FileDownloader.
 */
package com.lanbenex.ssfw_business.cpws.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import base.core.res.ColorIds;
import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import lib.core.common.net.HttpClient;
import lib.common.base.util.FileDownloader;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.cpws.bean.CpwsListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CpwsListActivity extends BaseListActivity<CpwsListResponse.DataBean> {
    static final String TAG = CpwsListActivity.class.getSimpleName();
    /**
     * Replaced on every startDownload call; the earlier instance is dropped, not stopped, by this
     * code.
     */
    private FileDownloader fileDownloader;

    EditText caseSearchInput;
    /**
     * Stays null until showSearchPopup first builds the popup, which is why loadData checks it
     * before reading.
     */
    EditText partySearchInput;
    private TextView searchButton;

    PopupWindow searchPopup;
    ImageView searchMoreView;
    TextView fydmSelectView;
    SelectDialog loadingDialog;
    List<TsdmResponse.DataBean> courtList;

    /**
     * Empty means no court chosen, and loadData then falls back to a prefix of
     * AppConfig.courtCode.
     */
    String courtCodeFilter = "";
    /**
     * Set only inside getTitleText from the intent extra, so it holds false until that method has
     * run.
     */
    boolean isNewDownload;

    @Override
    protected int getTitleBackgroundColor() {
        return ColorIds.white;
    }

    @Override
    protected String getTitleText() {
        // Reading the extra here ties isNewDownload to the title lookup; moving it means setting
        // it somewhere that runs just as early.
        isNewDownload = getIntent().getBooleanExtra("isNewDownLoad", false);
        String title = getIntent().getStringExtra("title");
        return TextUtils.isEmpty(title) ? "裁判文书" : title;
    }

    @Override
    protected String getLoadTiming() {
        return "onCreate";
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        // Rows reuse the views cached in ItemViewHolder, so findViewById runs only when a row is
        // first inflated.
        CpwsListActivity.ItemViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new CpwsListActivity.ItemViewHolder();
            // Inflated with a null parent, so layout params from the item's root in the XML are
            // not applied.
            convertView = LayoutInflater.from(this.context).inflate(LayoutIds.item_cpws, null);
            viewHolder.caseNumber = (TextView) convertView.findViewById(ViewIds.tv_ah);
            viewHolder.courtName = (TextView)convertView.findViewById(ViewIds.tv_fymc);
            viewHolder.documentName = (TextView)convertView.findViewById(ViewIds.tv_wsmc);
            viewHolder.publishDate = (TextView)convertView.findViewById(ViewIds.tv_fbrq);
            viewHolder.topView = convertView.findViewById(ViewIds.top);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CpwsListActivity.ItemViewHolder) convertView.getTag();
        }

        viewHolder.caseNumber.setText(dataList.get(position).getAh());
        viewHolder.courtName.setText(dataList.get(position).getFymc());
        viewHolder.documentName.setText(dataList.get(position).getSwwsmc());
        viewHolder.publishDate.setText(dataList.get(position).getFbrq());

        return convertView;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id, CpwsListResponse.DataBean item) {
        // The permission request starts only after the base class has handled the click.
        super.onItemClick(parent, view, position, id, item);
        AndPermission.with(context).runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new PermissionGrantedAction(this, position))
                .onDenied(new PermissionDeniedAction(this))
                .start();
    }


    @Override
    protected View createHeaderView(ViewGroup parent) {
        // Passing the parent with attachToRoot false applies its layout params without adding the
        // header, which the base class places.
        View headerView = LayoutInflater.from(context).inflate(LayoutIds.layout_cpws_top, parent, false);
        caseSearchInput = (EditText) headerView.findViewById(ViewIds.et_search_top);
        searchButton = (TextView) headerView.findViewById(ViewIds.tv_search);
        searchMoreView = (ImageView) headerView.findViewById(ViewIds.iv_search_more);
        searchButton.setOnClickListener(new SearchClickListener(this));
        searchMoreView.setOnClickListener(new SearchMoreClickListener(this));

        return headerView;
    }

    @Override
    protected void loadData(boolean isLoadMore) {
        Map<String, String> params = new HashMap();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.courtCode);
        // With no court chosen, slfy takes the first four characters of AppConfig.courtCode, so a
        // code "123456" sends "1234"; the code must have at least four characters or substring
        // throws.
        params.put("slfy", TextUtils.isEmpty(courtCodeFilter) ? AppConfig.courtCode.substring(0, 4) : courtCodeFilter);
        // The case number is sent only when typed, prefixed with "%", so "ABC" goes out as "%ABC".
        if (!TextUtils.isEmpty(caseSearchInput.getText())) params.put("ah", "%" + caseSearchInput.getText());
        // Until the popup exists the party name is sent as an empty string rather than omitted.
        params.put("dsr", partySearchInput != null ? partySearchInput.getText().toString() : "");
        // The key is spelled "postion" and carries the base class page index; each page asks for a
        // fixed 20 rows.
        params.put("postion", String.valueOf(pageIndex));
        params.put("pagerows", "20");

        HttpClient.request(AppConfig.serverUrl + "/ssfw_app/app/cpws", params, new CpwsListCallback(this, isLoadMore));
    }

    /*
     *加载搜索弹框的法院列表数据
     */
    final void loadCourtList() {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.courtCode);
        // jb is fixed at "2"; the same progress dialog shown here is handed to CourtListCallback.
        params.put("jb", "2");

        progressDialog.show("加载中...");
        HttpClient.request(AppConfig.serverUrl + "/ssfw_app/app/fydm", params, new CourtListCallback(this, progressDialog));
    }

    void showSearchPopup(View targetView) {
        // The popup and its views are built on first use and reused afterwards, so any text typed
        // into it persists between openings.
        if (searchPopup == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = inflater.inflate(LayoutIds.pop_cpws_search, null);
            searchPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            fydmSelectView = (TextView) contentView.findViewById(ViewIds.tv_cpws_fydm_select);
            partySearchInput = (EditText) contentView.findViewById(ViewIds.et_cpws_dsr_select);
            TextView cleanView = (TextView) contentView.findViewById(ViewIds.tv_cpws_clean_select);
            TextView searchView = (TextView) contentView.findViewById(ViewIds.tv_cpws_search_select);

            searchPopup.setFocusable(true);
            searchPopup.setOutsideTouchable(true);
            // A background drawable is set along with outside touchability, since on older Android
            // versions a popup without a background does not close on outside touches.
            searchPopup.setBackgroundDrawable(new BitmapDrawable());
            fydmSelectView.setOnClickListener(new CourtSelectClickListener(this));
            searchView.setOnClickListener(new PopupSearchClickListener(this));
            cleanView.setOnClickListener(new PopupCleanClickListener(this));
        }

        searchPopup.showAsDropDown(targetView, 0, 0);
    }

    final void requestFileDownload(final String lsh, final String cpwsxh, final String fileName) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.courtCode);
        params.put("lsh", lsh);
        params.put("cpwsxh", cpwsxh);

        // Sends lsh and cpwsxh to the jxfj endpoint, while requestDocumentDownload sends the row
        // value under "lsh" and "swwsxh" to cpwsxz_new.
        HttpClient.request(AppConfig.serverUrl + "/ssfw_app/jxfj/cpwsxz", params, new CpwsDownloadCallback(this, progressDialog, fileName));
    }


    void showDownloadDialog(final String ws, final String fileName) {
        // The dialog itself goes to both button listeners, along with the document value and file
        // name for the confirm path.
        final ConfirmDialog confirmDialog = new ConfirmDialog(this.context, "提示", "是否需要下载查看该文书？");
        confirmDialog.setNegativeButton("取消", new CancelDownloadClickListener(this, confirmDialog));
        confirmDialog.setPositiveButton("确认", new ConfirmDownloadClickListener(this, ws, fileName, confirmDialog));
        confirmDialog.show();
    }


    void startDownload(final String url, final String filePath) {
        fileDownloader = new FileDownloader(this.context, url, filePath);
        // The request method is passed as the string "get".
        fileDownloader.start("get");
    }

    void requestDocumentDownload(String ws, String cpwsxh, final String fileName) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.courtCode);
        params.put("lsh", ws);
        params.put("swwsxh", cpwsxh);

        HttpClient.request(AppConfig.serverUrl + "/ssfw_app/app/cpwsxz_new", params, new CpwsNewDownloadCallback(this, progressDialog, fileName));
    }

    /**
     * Caches one row's views on its tag; topView is cached but never set in getView.
     */
    static class ItemViewHolder {
        View topView;
        TextView caseNumber;
        TextView courtName;
        TextView publishDate;
        TextView documentName;
    }
}
