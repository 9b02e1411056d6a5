/*
 * Passes the session scene constant to the same shareImageToWx call as the timeline listener, so
 * the image goes to a single chat.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/** Shares the download code to a WeChat chat. */
class ShareWechatClickListener implements View.OnClickListener {

    private final ShareActivity activity;

    ShareWechatClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareImageToWx(SendMessageToWX.Req.WXSceneSession);
    }
}
