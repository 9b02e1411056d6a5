/*
 * Lists the attachment entries of one appeal, fetched from the appeal-info endpoint for the "id"
 * intent extra. Tapping an entry opens a confirm dialog, and confirming downloads the file. The
 * base list class supplies dataList and context, and it invokes loadData, getView and onItemClick.
 * SsClListCallback receives the posted result along with the fresh flag.
 */
package com.lanbenex.ssfw_business.wysq.sssq.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import lib.core.common.net.HttpClient;
import lib.common.base.util.FileDownloader;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wysq.sssq.bean.SsHtDataRequest;
import com.lanbenex.ssfw_business.wysq.sssq.bean.SsHtDataResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;
import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

/**
 * 查看上诉材料
 */
public class SsClListActivity extends BaseListActivity<SsHtDataResponse.DataBean.AppealAppendiceDTOListBean> {

    /**
     * Reuses convertView and the ItemHolder stored in its tag, so findViewById runs only when a
     * new row is inflated.
     */
    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        View itemView;
        if (convertView == null) {
            holder = new ItemHolder();
            itemView = LayoutInflater.from(context).inflate(LayoutIds.item_sq_cl, null);
            holder.nameView = (TextView) itemView.findViewById(ViewIds.tv_download_name);
            itemView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
            itemView = convertView;
        }
        holder.nameView.setText(dataList.get(position).getFileName());
        return itemView;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id, SsHtDataResponse.DataBean.AppealAppendiceDTOListBean t) {
        super.onItemClick(parent, view, position, id, t);
        // The URL joins the base address and remotePath with a slash. The save name is fileName
        // plus "." plus attachmentFormat: for example "judgment" and "pdf" give "judgment.pdf".
        showDownloadConfirm(AppConfig.URL_TONGYONG +"/"+ t.getRemotePath(), t.getFileName() + "." + t.getAttachmentFormat());
    }

    //重写数据获取方法
    @Override
    protected void loadData(final boolean fresh) {
        SsHtDataRequest request = new SsHtDataRequest();
        // The appeal id comes only from the "id" intent extra, so the activity must be started
        // with it.
        request.setId(getIntent().getStringExtra("id"));
        HttpClient.post(AppConfig.URL_TONGYONG + "/appealApply/v1/getAppealApplyInfo", JSON.toJSONString(request), new SsClListCallback(this, fresh));
    }

    /**
     * 弹框确认并下载
     */
    void showDownloadConfirm(final String url, final String fileName) {
        final ConfirmDialog dialog = new ConfirmDialog(context, "提示", "是否需要下载查看该文件？");
        dialog.setCancelButton("取消", new SsClCancelClickListener(this, dialog));
        // Both listeners receive the dialog, so either button can act on it; the confirm listener
        // also gets the url and fileName for the download.
        dialog.setConfirmButton("确认", new SsClConfirmClickListener(this, url, fileName, dialog));
        dialog.show();
    }

    /**
     * 下载文件
     */
    void downloadFile(final String url, final String fileName) {
        FileDownloader downloader = new FileDownloader(context, url, fileName);
        // The download is handed to FileDownloader as a GET request.
        downloader.download("get");
    }

    @Override
    protected String getTitleText() {
        return "上诉材料";
    }

    @Override
    protected boolean isSinglePage() {
        // Returns true so that the list is treated as one page with no further paging.
        return true;
    }

    static class ItemHolder {
        TextView nameView;
    }

}
