/*
 * Once storage is granted, finds the tapped document by its position in the screen's list and
 * requests its file. The screen's isNewDownload flag chooses between the newer and older endpoint.
 */
package com.lanbenex.ssfw_business.cpws.activity;

import com.lanbenex.ssfw_business.cpws.bean.CpwsListResponse;
import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * Storage granted: asks the server for the tapped document's file, by the endpoint the screen was
 * opened for (isNewDownLoad).
 */
class PermissionGrantedAction implements Action<List<String>> {
    private final CpwsListActivity activity;
    private final int position;

    PermissionGrantedAction(CpwsListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAction(List<String> permissions) {
        // position is read only when permission arrives, so dataList must still hold the same item
        // at that index.
        CpwsListResponse.DataBean item = activity.dataList.get(position);
        // Joins ah and swwsmc and adds ".pdf", so "X" and "Y" give "XY.pdf". A null part becomes
        // the text "null".
        String fileName = item.getAh() + item.getSwwsmc() + ".pdf";
        if (activity.isNewDownload) {
            activity.requestDocumentDownload(item.getLsh(), item.getSwwsxh(), fileName);
        } else {
            activity.requestFileDownload(item.getLsh(), item.getSwwsxh(), fileName);
        }
    }
}
