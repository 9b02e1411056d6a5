package support;

import android.content.Context;

import java.io.File;

/**
 * Folders of the app on the device.
 */
public class PathUtils {

    /**
     * The app's own folder on external storage (its internal files folder when there is none),
     * ending in "/".
     */
    public static String getAppDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + "/";
    }

    /**
     * The parts one after the other, as a file name or path.
     */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
