package lib.common.core.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.lanbenex.ssfw_commonlib.util.UiUtils;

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

    /**
     * Dark status bar text and icons with true, light with false.
     */
    public static void setBlackStatusText(Activity activity, boolean black) {
        UiUtils.statusBarLightMode(activity, black);
    }

    /**
     * Lets the screen draw under a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        UiUtils.initTranslucentWindow(activity);
    }
}
