package lib.common.core.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.os.Environment;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folder on external storage, rootDir ("tdh", the folder the download screen lists),
 * where downloaded and saved files go. A relative path is taken under it, an absolute one as is.
 */
public class AppStorageConfig {
    public static String rootDir = "tdh";
    // the FileProvider of the manifest, which shares the app's folder with the viewing app
    static final String AUTHORITY = "com.lanbenex.provider";

    /** Makes the folder when it is missing. */
    public static void init() {
        new File(convertPath("")).mkdirs();
    }

    public static String convertPath(String path) {
        if (path.startsWith("/")) {
            return path;
        }
        return Environment.getExternalStorageDirectory() + "/" + rootDir + "/" + path;
    }

    /** Writes the bytes to the file, making its folder; false when that fails. */
    public static boolean writeFile(byte[] bytes, String path) {
        File file = new File(convertPath(path));
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The file's content as Base64 text (one line), as the server takes a file in JSON. */
    public static String readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            for (int n; read < bytes.length && (n = in.read(bytes, read, bytes.length - read)) != -1; ) {
                read += n;
            }
            return Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);
        }
    }

    /** An intent that opens the file in an app for its type (by the name's suffix). */
    public static Intent buildOpenIntent(Context context, String path) {
        File file = new File(convertPath(path));
        String name = file.getName();
        String suffix = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider.getUriForFile(context, AUTHORITY, file), type != null ? type : "*/*");
        return intent;
    }

    /** As buildOpenIntent, or null when the file is not there. */
    public static Intent getOpenFileIntent(Context context, String path) {
        return new File(convertPath(path)).exists() ? buildOpenIntent(context, path) : null;
    }
}
