// The process facts DeviceInfo reads: this process's name (and the ActivityManager when one was kept).
package app.deviceinfo;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

public class ProcessUtils {
    public static ActivityManager activityManager;

    /** This process's name; the package name when the platform does not tell it. */
    public static String getProcessName(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (name != null) {
                return name;
            }
        }
        return context == null ? null : context.getPackageName();
    }
}
