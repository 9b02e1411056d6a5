package lib.base.common.util;

import android.content.Context;

/**
 * Keeps the application context for code that has none at hand.
 */
public class AppHelper {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
