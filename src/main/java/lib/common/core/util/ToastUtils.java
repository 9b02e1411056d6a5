package lib.common.core.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper; init keeps the application context the toasts are shown with.
 */
public class ToastUtils {
    static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void show(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }
}
