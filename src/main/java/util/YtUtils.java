/*
 * Static helpers: a Timeval built from the monotonic clock, and a per-window screen brightness
 * override.
 */
package util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.youtuface.DataPack;
import com.tencent.youtuface.Timeval;

import logging.Logger;
import path.PathBuilder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Objects;

public class YtUtils {
    public static String tag;

    /**
     * Uses System.nanoTime, which counts from an arbitrary origin, so the Timeval suits intervals
     * rather than wall-clock time; 1,234,567,890 ns gives 1,234,567 us, split into 1 second and
     * 234,567 us.
     */
    public static Timeval currentTimeval() {
        long currentUsTime = System.nanoTime() / 1000;
        // second trunc
        long second = currentUsTime / 1000000;
        // us trunc
        int us = (int) (currentUsTime % 1000000);
        return new Timeval(second, us);
    }

    public static PathBuilder convertPack(DataPack pack) {
        Objects.requireNonNull(pack);
        StringBuilder classBuilder = new StringBuilder();
        classBuilder.append(tag);
        try {
            classBuilder.append((String) null);

            classBuilder.append(new String(null, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        new ArrayList<>();

        throw null;
    }

    /**
     * 设置屏幕亮度。
     *
     * @param brightness 亮度值（0-255），-1 表示不覆盖系统亮度
     */
    public static void setBrightness(Activity activity, int brightness) {
        LogBridge.logInfo("YTUtils", "setAppBrightness brightness=" + brightness);
        // A null activity is only logged and nothing changes.
        if (activity == null) {
            Logger.error("YTUtils", "activity is null! Cant setAppBrightness!");
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // -1 removes the window override. Any other value of 0 or below is raised to 1, so 0
        // becomes 1/255 rather than 0, and the rest scale by 255: 128 gives about 0.502 and 255
        // gives 1.0.
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            if (brightness <= 0) {
                brightness = 1;
            }
            lp.screenBrightness = (float) brightness / 255;
        }
        window.setAttributes(lp);
    }
}
