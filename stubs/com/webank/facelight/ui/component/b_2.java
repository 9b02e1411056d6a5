// Stand-in for the face-verification SDK's home key watcher.
package com.webank.facelight.ui.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * a (the context) registers d for b (the system dialogs closing); the home key tells c.a(), the
 * recent-apps key c.b().
 */
public class b_2 {
    public final Context a;
    public final IntentFilter b = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    public b_3 c;
    public a_2 d;

    public b_2(Context context) {
        this.a = context;
    }

    public class a_2 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            if (c == null || reason == null) {
                return;
            }
            if (reason.equals("homekey")) {
                c.a();
            } else if (reason.equals("recentapps")) {
                c.b();
            }
        }
    }

    public interface b_3 {
        void a();

        void b();
    }
}
