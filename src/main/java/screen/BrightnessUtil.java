// Sets the screen brightness of an activity's window (0..255).
package screen;

import android.app.Activity;
import android.view.WindowManager;

public class BrightnessUtil {
    public static void setBrightness(Activity activity, int brightness) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness / 255.0f;
        activity.getWindow().setAttributes(params);
    }
}
