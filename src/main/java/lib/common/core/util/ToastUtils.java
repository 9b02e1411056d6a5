package lib.common.core.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanbenex.ssfw_commonlib.util.UiUtils;

/**
 * Toast helper; init keeps the application context the toasts are shown with. It also holds the
 * screens' status bar calls, which go to {@link UiUtils}: a true "dark" flag gives dark status bar
 * text and icons, for a light page.
 */
public class ToastUtils {
    static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /** For a screen: its content under a transparent status bar, with dark text or not. */
    public static void init(Context context, boolean dark) {
        if (context instanceof Activity) {
            setImmersive((Activity) context, dark);
        }
    }

    /** A short toast. */
    public static void show(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showShort(String msg) {
        show(msg);
    }

    public static void showMessage(String msg) {
        show(msg);
    }

    public static void b(String msg) {
        show(msg);
    }

    public static void setStatusBarMode(Activity activity, boolean dark) {
        UiUtils.statusBarLightMode(activity, dark);
    }

    public static void setBlackStatusText(Activity activity, boolean dark) {
        UiUtils.statusBarLightMode(activity, dark);
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        UiUtils.statusBarLightMode(activity, dark);
    }

    public static void a(Activity activity, boolean dark) {
        UiUtils.statusBarLightMode(activity, dark);
    }

    /** Lets the content draw under a transparent status bar. */
    public static void setTranslucentStatus(Activity activity) {
        UiUtils.initTranslucentWindow(activity);
    }

    public static void setTransparentStatusBar(Activity activity) {
        UiUtils.initTranslucentWindow(activity);
    }

    public static void initWindow(Activity activity) {
        UiUtils.initTranslucentWindow(activity);
    }

    public static void b(Activity activity) {
        UiUtils.initTranslucentWindow(activity);
    }

    public static void setImmersive(Activity activity, boolean dark) {
        UiUtils.initTranslucentWindow(activity);
        UiUtils.statusBarLightMode(activity, dark);
    }

    /** Turns the translucent status bar window flag on or off. */
    public static void setWindowFlag(Activity activity, boolean on) {
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Full screen: the status bar is hidden. */
    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** In pixels, for the current orientation. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
