/*
 * Broadcast receiver tied to one ShareActivity; each broadcast it receives calls registerApp on
 * that activity's wxApi.
 */
package app.account.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanbenex.ssfw.root.activity.user.grzx.ShareActivity;

/**
 * 收到广播时重新注册应用。
 */
public class AppRegisterReceiver extends BroadcastReceiver {
    /**
     * Activity whose wxApi is used; fixed at construction.
     */
    public final ShareActivity activity;

    public AppRegisterReceiver(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.wxApi.registerApp("");
    }
}
