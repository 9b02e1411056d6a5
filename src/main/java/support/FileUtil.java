/*
 * Holds file helpers. readFileAsBase64 reads a whole file and returns it as Base64 text without
 * line breaks. saveBitmap writes a Bitmap as PNG into a fixed folder on external storage and
 * returns the file's absolute path. Both return null on I/O failure, and saveBitmap also returns
 * null when external storage is not mounted.
 */
package support;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import support.FileUtils;
import util.StringUtil;

public class FileUtil {
    public static String readFileAsBase64(String path) {
        byte[] buffer = null;
        try {
            InputStream is = new FileInputStream(path);
            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();

            buffer = new byte[size];
            is.read(buffer);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // 字节数组转base64编码
        return new String(Base64.encode(buffer,Base64.NO_WRAP), StandardCharsets.UTF_8);

    }

    /**
     * 保存bitmap到本地
     */
    public static String saveBitmap(Bitmap bitmap, String name) {
        String saveImgPath = null;
        //判断是否可以对SDcard进行操作
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            saveImgPath = FileUtils.concat(Environment.getExternalStorageDirectory() + "/", "examplecorp/");// 保存到sd card下的文件夹
        } else {
            return null;
        }

        File path = new File(saveImgPath);

        if (!path.exists()) {
            path.mkdirs();
        }
        // An existing file of the same name is deleted first, so saving "a" again replaces the
        // earlier a.png.
        File file = new File(path, StringUtil.concat(name, ".", "png"));
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
        return file.getAbsolutePath();
    }
}
