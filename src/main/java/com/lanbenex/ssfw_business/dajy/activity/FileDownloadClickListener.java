/*
 * Starts the download of one attachment by asking showDownloadDialog for confirmation; the address
 * is built on each click from AppConfig.DAJY_URL and the attachment number.
 */
package com.lanbenex.ssfw_business.dajy.activity;

import android.view.View;

import com.lanbenex.ssfw_business.common.AppConfig;

/**
 * An attachment's download icon: asks before downloading it (/dajy/GetFjXz by its number).
 */
class FileDownloadClickListener implements View.OnClickListener {
    private final DajySqXqActivity activity;
    private final String fileName;
    private final String fileId;

    FileDownloadClickListener(DajySqXqActivity activity, String fileName, String fileId) {
        this.activity = activity;
        this.fileName = fileName;
        this.fileId = fileId;
    }

    @Override
    public void onClick(View v) {
        // A fileId of "12" gives DAJY_URL followed by "/dajy/GetFjXz?xh=12"; the id is passed
        // alone and inside the address.
        activity.showDownloadDialog(fileName, fileId, AppConfig.DAJY_URL + "/dajy/GetFjXz?xh=" + fileId);
    }
}
