/*
 * A receiver owned by ShareActivity. On each broadcast it registers the activity's WeChat API
 * again with the app id held in AppSession.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanbenex.susong.root.config.AppSession;

/** WeChat asks the app to register again (after WeChat restarts). */
class WxRefreshReceiver extends BroadcastReceiver {

    private final ShareActivity activity;

    WxRefreshReceiver(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.wxApi.registerApp(AppSession.appId);
    }
}
