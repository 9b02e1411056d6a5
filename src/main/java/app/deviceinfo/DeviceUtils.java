// Device facts DeviceInfo reads: SDK level, device id, external storage, root and virtual-machine traces.
package app.deviceinfo;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

public class DeviceUtils {
    /** ro.secure and ro.debuggable, read once by DeviceInfo. */
    public static String roSecure;
    public static String roDebuggable;

    public static final String[] rootPaths = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su"};

    public static final String[] virtualMachinePackages = {"com.bluestacks.appmart", "com.bignox.app",
            "com.microvirt.launcher", "com.mumu.launcher"};

    /** Index 0 is a file every real device has; the others are emulator traces. */
    public static final String[] virtualMachineFiles = {"/system/bin/app_process", "/dev/qemu_pipe",
            "/dev/socket/qemud", "/system/lib/libc_malloc_debug_qemu.so", "/system/bin/qemu-props"};

    public static int getSdkLevel() {
        return Build.VERSION.SDK_INT;
    }

    /** The ANDROID_ID; null when it cannot be read. */
    public static String getDeviceId(Context context, boolean lowerCase) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null || !lowerCase ? id : id.toLowerCase();
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
