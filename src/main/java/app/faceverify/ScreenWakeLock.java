package app.faceverify;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the screen on while the face screen is resumed, at most for the given time.
 */
public class ScreenWakeLock {
    public final long timeoutMs;
    public PowerManager.WakeLock wakeLock;

    public ScreenWakeLock(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void acquire2(Context context) {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "face:screen");
        }
        wakeLock.acquire(timeoutMs);
    }

    public void release2() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
