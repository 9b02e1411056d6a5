/*
 * Static UI helpers: screen width and height in pixels from a context's display metrics, and short
 * toasts shown on the shared appContext with either the library's CustomToast or the platform
 * Toast. Status bar icons are switched between dark and light through UltimateBar.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.github.zackratos.ultimatebar.UltimateBar;
import com.lanbenex.fast_ui.toast.CustomToast;

public class UiUtils {
    public static Context appContext;
    public static boolean useCustomToast;

    public static int getScreenWidth(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }


    /**
     * appContext must be set before the first call. useCustomToast chooses CustomToast; otherwise
     * a short platform Toast is shown.
     */
    public static void showToast(String msg) {
        if (useCustomToast) {
            CustomToast.showCustomToast(appContext, msg, 0);
        } else {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        }
    }



    public static void setStatusBarDark(Activity activity, boolean dark) {
        UltimateBar.Companion.with(activity).statusDark(dark)
                .create().immersionBar();
    }
}
