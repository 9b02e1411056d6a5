/*
 * Passes the timeline scene constant to ShareActivity.shareImageToWx. That method builds and sends
 * the image, so this listener only picks the destination.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/** Shares the download code to the WeChat moments. */
class ShareFriendClickListener implements View.OnClickListener {

    private final ShareActivity activity;

    ShareFriendClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareImageToWx(SendMessageToWX.Req.WXSceneTimeline);
    }
}
