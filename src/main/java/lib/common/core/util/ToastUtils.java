package lib.common.core.util;

import android.content.Context;

/**
 * Toast helper; init keeps the application context the toasts are shown with.
 */
public class ToastUtils {
    static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
