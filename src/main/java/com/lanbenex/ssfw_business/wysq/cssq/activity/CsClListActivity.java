/*
 * Shows the attachment files of one record as a list and, after a confirmation dialog, downloads
 * the tapped file. loadData sends the "id" intent extra to /cssq/getCssqInfo and hands the reply
 * to CsClDetailsCallback along with the refresh flag. getView renders each entry of the inherited
 * dataList by its file name. A tap builds a download URL and a local name from the entry, and only
 * the dialog's confirm button passes them to FileDownloader.
 */
package com.lanbenex.ssfw_business.wysq.cssq.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import lib.common.base.util.FileDownloader;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wysq.cssq.bean.CsDetailsRequest;
import com.lanbenex.ssfw_business.wysq.cssq.bean.CsDetailsResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;
import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

public class CsClListActivity extends BaseListActivity<CsDetailsResponse.DataBean.CssqFjDTOListBean> {
    @Override
    protected View getView(int i, View convertView, ViewGroup parent) {
        // Standard view recycling: a fresh row is inflated and its holder stored as the tag only
        // when convertView is null, otherwise the cached holder is reused.
        CsClListViewHolder holder = null;
        if (convertView == null) {
            holder = new CsClListViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(LayoutIds.item_sq_cl, null);
            holder.nameText = (TextView) convertView.findViewById(ViewIds.tv_download_name);
            convertView.setTag(holder);
        } else {
            holder = (CsClListViewHolder) convertView.getTag();
        }
        // The position from the list indexes straight into dataList, so the adapter count must
        // match dataList's size.
        CsDetailsResponse.DataBean.CssqFjDTOListBean dto = dataList.get(i);
        holder.nameText.setText(dto.getFileName());
        return convertView;
    }

    @Override
    protected void onItemClick(AdapterView<?> adapterView, View view, int position, long id, CsDetailsResponse.DataBean.CssqFjDTOListBean item) {
        super.onItemClick(adapterView, view, position, id, item);
        // URL is base URL, a slash, then the remote path, and the saved name is file name, a dot,
        // then the format; for a name "report" with format "pdf" the file is saved as
        // "report.pdf".
        confirmDownload(AppConfig.BASE_URL+"/"+item.getRemotePath(),item.getFileName()+"."+item.getFjgs());
    }

    @Override
    protected String getTitleText() {
        return "撤诉材料";
    }

    @Override
    protected boolean isPullEnabled() {
        return true;
    }

    @Override
    protected void loadData(boolean isRefresh) {
        CsDetailsRequest request = new CsDetailsRequest();
        // getStringExtra returns null when the launching screen sets no "id" extra, so the request
        // then carries a null id.
        request.setId(getIntent().getStringExtra("id"));
        HttpClient.post(AppConfig.BASE_URL + "/cssq/getCssqInfo",
                JSON.toJSONString(request),
                new CsClDetailsCallback(this, isRefresh)
        );
    }

    private void confirmDownload(final String url, final String fname){
        final ConfirmDialog confirmDialog = new ConfirmDialog(context, "提示", "是否需要下载查看该文件？");
        confirmDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setConfirmButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the download starts, so it does not stay on
                // screen while FileDownloader works.
                confirmDialog.dismiss();
                startDownload(url,fname);
            }
        });
        confirmDialog.show();
    }

    static class CsClListViewHolder {
        TextView nameText;
    }

    private void startDownload(String url,String fname){
        // A new downloader is made per request with the "get" method; nothing is kept between
        // downloads.
        FileDownloader fileDownloader = new FileDownloader(context,url,fname);
        fileDownloader.download("get");
    }
}
