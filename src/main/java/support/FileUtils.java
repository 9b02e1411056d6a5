package support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Path joins and small file steps of the screens. */
public class FileUtils {

    /** The two parts as they are, one after the other. */
    public static String join(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatPrefix(String prefix, String text) {
        return prefix + text;
    }

    public static String addSuffix(String name, String suffix) {
        return name + suffix;
    }

    /** The relative path of a file to save: its name with the suffix. */
    public static String buildFilePath(String name, String suffix) {
        return name + suffix;
    }

    public static Uri getUri(Activity activity, String path) {
        return Uri.fromFile(new File(path));
    }

    /** Asks the media scanner to add the file, so galleries show it. */
    public static void scanFile(Activity activity, String path) {
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    /**
     * Copies the file into a new file of the temp folder (the app's cache), keeping its suffix;
     * the copy's path, or null when it can't be read or written.
     */
    public static String copyTemp(String path) {
        File source = new File(path);
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        try {
            File copy = File.createTempFile("upload", dot < 0 ? null : name.substring(dot));
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return copy.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
