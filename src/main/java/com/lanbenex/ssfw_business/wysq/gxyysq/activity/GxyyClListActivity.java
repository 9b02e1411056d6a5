/*
 * Shows the attachment list of one record and lets the user download any entry. loadData posts the
 * id taken from the launching Intent and hands the returned rows to the list base class. A tap
 * asks for confirmation in a dialog and, on confirm, passes a URL and a file name to
 * FileDownloader.
 */
package com.lanbenex.ssfw_business.wysq.gxyysq.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import base.common.res.R;
import lib.common.base.util.FileDownloader;
import lib.core.common.net.HttpClient;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wysq.gxyysq.bean.GxyyDetailsRequest;
import com.lanbenex.ssfw_business.wysq.gxyysq.bean.GxyyDetailsResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;
import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

public class GxyyClListActivity extends BaseListActivity<GxyyDetailsResponse.DataBean.GxyyFjDTOListBean> {
    @Override
    protected void loadData(final boolean isAppend) {
        // The request carries only the id, not pageIndex, so each load fetches the whole list in
        // one reply.
        GxyyDetailsRequest request = new GxyyDetailsRequest();
        // Read from the "id" extra, which GxyySqListActivity sets when a row's link is tapped; if
        // the extra is missing, the id is null.
        request.setId(getIntent().getStringExtra("id"));
        HttpClient.post(AppConfig.baseUrl + "/gxyy/getGxyyInfo", JSON.toJSONString(request), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                GxyyDetailsResponse response = JSON.parseObject(data, GxyyDetailsResponse.class);
                GxyyClListActivity.this.onSuccess(response.getData().getGxyyFjDTOList(), isAppend);
            }

            @Override
            public void onError(String obj) {
                // After the toast, a refresh passes a copy of dataList taken before onSuccess
                // runs, so the copy holds the rows shown when the load failed; an append passes an
                // empty list, which adds nothing.
                Toast.makeText(context, obj, Toast.LENGTH_SHORT).show();
                // Keep the rows already shown and end the load.
                GxyyClListActivity.this.onSuccess(isAppend
                        ? new ArrayList<GxyyDetailsResponse.DataBean.GxyyFjDTOListBean>()
                        : new ArrayList<GxyyDetailsResponse.DataBean.GxyyFjDTOListBean>(dataList), isAppend);
            }
        });
    }

    @Override
    protected boolean isPullEnabled() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return "撤诉材料";
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        ClListViewHolder holder;
        if (convertView == null) {
            holder = new ClListViewHolder();
            // Inflated with no parent, so the root's layout parameters are not applied against a
            // ViewGroup; the holder is tagged on the view so recycled rows skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sq_cl, null);
            holder.nameView = convertView.findViewById(R.id.tv_download_name);
            convertView.setTag(holder);
        } else {
            holder = (ClListViewHolder) convertView.getTag();
        }
        // Shows only fileName; the extension in fjgs is added only when the download name is
        // built.
        holder.nameView.setText(dataList.get(position).getFileName());
        return convertView;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id, GxyyDetailsResponse.DataBean.GxyyFjDTOListBean data) {
        super.onItemClick(parent, view, position, id, data);
        // For example, remotePath "a/b", fileName "x" and fjgs "pdf" give baseUrl + "/a/b" and
        // "x.pdf"; a null part joins as the text "null".
        confirmDownload(AppConfig.baseUrl + "/" + data.getRemotePath(), data.getFileName() + "." + data.getFjgs());
    }


    /**
     * Nothing is downloaded until the confirm button is pressed; cancel only closes the dialog.
     */
    private void confirmDownload(final String url, final String fileName) {

        final ConfirmDialog confirmDialog = new ConfirmDialog(context, "提示", "是否需要下载查看该文件？");
        confirmDialog.setCancelButton("取消", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setConfirmButton("确认", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onClick(View view) {
                // The download is started before the dialog is dismissed, and both happen in the
                // same click.
                downloadFile(url, fileName);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    private void downloadFile(String url, String fileName) {
        FileDownloader downloader = new FileDownloader(context, url, fileName);
        // FileDownloader is built with this context, the URL and the file name, then run with the
        // argument "get".
        downloader.execute("get");
    }

    /**
     * Caches the single TextView of a row, so getView looks it up only once per inflated view.
     */
    static class ClListViewHolder {
        TextView nameView;
    }
}
