/*
 * Copies ShareActivity's downloadUrl to the system clipboard as plain text and confirms with a
 * toast.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import lib.common.core.util.ToastUtils;

/** Copies the app's download address. */
class CopyUrlClickListener implements View.OnClickListener {

    private final ShareActivity activity;

    CopyUrlClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // shareText is only the clip's label; downloadUrl is the text that gets pasted. Setting
        // the primary clip replaces whatever the clipboard held.
        clipboard.setPrimaryClip(ClipData.newPlainText(activity.shareText, activity.downloadUrl));
        ToastUtils.show("下载地址已复制");
    }
}
