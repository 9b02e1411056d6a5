/*
 * Shows the material files of one record and lets the user download any of them. loadData posts
 * the record id, taken from the intent extra "id", and hands the reply to HbClListCallback.
 * getView then renders each entry of the inherited dataList by its wjmc. A tap goes through
 * onItemClick to a confirm dialog, and only the positive button builds a FileDownloader.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import lib.common.base.util.FileDownloader;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wysq.hbsq.bean.HbClListRequest;
import com.lanbenex.ssfw_business.wysq.hbsq.bean.HbClListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;
import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

public class HbClListActivity extends BaseListActivity<HbClListResponse.DataBean> {

    /**
     * Caches the row's name TextView so findViewById runs once per inflated row instead of on
     * every bind.
     */
    static class ViewHolder {
        TextView nameText;
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        final HbClListActivity.ViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is stored as the tag; otherwise the holder saved by the earlier inflate is
        // reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutIds.item_sq_cl,
                    null);
            holder = new HbClListActivity.ViewHolder();
            holder.nameText = (TextView) convertView
                    .findViewById(ViewIds.tv_download_name);
            convertView.setTag(holder);
        } else {
            holder = (HbClListActivity.ViewHolder) convertView.getTag();
        }
        holder.nameText.setText(dataList.get(position).getWjmc());
        return convertView;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position,
                               long id, HbClListResponse.DataBean item) {
        super.onItemClick(parent, view, position, id, item);
        // Joins the base address and the stored path with a slash, so a local path of files/a.pdf
        // becomes BASE_URL + "/files/a.pdf".
        String url = AppConfig.BASE_URL + "/" + item.getLocalPath();
        // The saved name is wjmc, a dot, then wjgs; for example, wjmc "notice" and wjgs "pdf" give
        // "notice.pdf".
        String fileName = item.getWjmc() + "." + item.getWjgs();
        showDownloadDialog(url, fileName);
    }

    private void showDownloadDialog(final String url, final String fileName) {
        final ConfirmDialog dialog = new ConfirmDialog(context, "提示", "是否需要下载查看该文件？");
        dialog.setNegativeButton("取消", new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确认", new OnClickListener() {

            @Override
            public void onClick(View v) {
                downloadFile(url, fileName);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void downloadFile(final String url, final String fileName) {
        FileDownloader fileDownloader = new FileDownloader(context, url, fileName);
        fileDownloader.download("get");
    }

    @Override
    protected void loadData(final boolean isLoadMore) {
        HbClListRequest request = new HbClListRequest();
        // getStringExtra yields null when the starting intent carried no "id" extra.
        request.setHbsqid(getIntent().getStringExtra("id"));
        // No page index is sent, unlike HbSqListActivity; isLoadMore only travels on to the
        // callback.
        HttpClient.post(AppConfig.BASE_URL + "/avoidApply/getAppendices", JSON.toJSONString(request), new HbClListCallback(this, isLoadMore));
    }


    @Override
    protected String getTitleText() {
        return "回避材料";
    }
}
