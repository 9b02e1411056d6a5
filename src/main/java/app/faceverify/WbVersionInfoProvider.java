/*
 * Builds a map of the host app's manifest meta-data entries whose keys start with "wb_version_",
 * read afresh through the stored context's package manager on each call to a.
 */
package app.faceverify;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.bugly.webank.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

public final class WbVersionInfoProvider extends CrashReport.a_2 {
    public final Context context;

    public WbVersionInfoProvider(Context context) {
        this.context = context;
    }

    // Collects all "wb_version_" meta-data entries of the host application.
    @Override
    public synchronized Map<String, String> a(int selected, String name, String name2, String name3) {
        // A new map is made per call; it stays empty when the app has no meta-data or the package
        // lookup fails.
        Map<String, String> map;
        map = new HashMap<>();
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            if (bundle == null) {
                return map;
            }
            for (String k : bundle.keySet()) {
                if (k != null && k.startsWith("wb_version_")) {
                    // Bundle.getString gives null for a non-string value, so such a key maps to
                    // null.
                    map.put(k, bundle.getString(k));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return map;
    }
}
