package lib.base.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.io.File;
import java.security.MessageDigest;

/**
 * Start-up checks: the app's signing certificate and the device.
 */
public class AppCheckUtils {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/su", "/su/bin/su", "/vendor/bin/su", "/data/local/bin/su", "/data/local/xbin/su"};

    /**
     * True only when the app has exactly one signing certificate and its SHA-256 digest equals
     * {@code expected} (hex, case and ':' ignored). An empty expected value fails.
     */
    public static boolean verify(Context context, String expected) {
        if (expected == null || expected.isEmpty()) {
            return false;
        }
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length != 1) {
                return false;
            }
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString().equalsIgnoreCase(expected.replace(":", ""));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True on a rooted or test-signed system: an su binary in a usual path or test-keys build tags.
     */
    public static boolean isRisky(Context context) {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
