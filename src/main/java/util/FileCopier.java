/*
 * Copies bytes to a target path, either from an app asset or from a file on disk, returning true
 * on success and false after printing any exception.
 */
package util;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileCopier {
    public static boolean copyAssetToFile(AssetManager am, String assetFilePath, String targetPath) {
        try (InputStream is = am.open(assetFilePath)) {
            File file = new File(targetPath);
            // The result of createNewFile is ignored, since opening the output stream creates or
            // truncates the file anyway; a failure part-way through leaves a partial target
            // behind.
            file.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(targetPath)) {
                int ch = 0;
                byte[] buffer = new byte[1024];
                // Copies up to 1024 bytes at a time and writes only the count read, so the last
                // short chunk is not padded.
                while ((ch = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, ch);
                }
                fos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static boolean copyFile(String assetFilePath, String targetPath) {
        try (InputStream is = new FileInputStream(assetFilePath)) {
            File file = new File(targetPath);
            file.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(targetPath)) {
                int ch = 0;
                byte[] buffer = new byte[1024];
                while ((ch = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, ch);
                }
                fos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
