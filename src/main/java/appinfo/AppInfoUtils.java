// The face SDK's app info: the app's package, version name and code as one line, for the licence check.
package appinfo;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppInfoUtils {
    public static String getAppInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.packageName + ";" + info.versionName + ";" + info.versionCode;
        } catch (Exception e) {
            return context.getPackageName();
        }
    }
}
