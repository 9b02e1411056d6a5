/*
 * Groups independent static helpers that share no state. They cover choosing a cache or photo
 * directory and creating a temp JPEG there, blurring a bitmap with RenderScript, rotating a YUV420
 * semi-planar frame, and writing bytes to a file. They also step an integer along a progression,
 * build random digit or alphanumeric strings, and return ZipCodec or ArgChecker instances by
 * integer type. createImageFile falls back on resolveCacheDir.
 */
package ui.picker;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

import logging.Logger;
import camera.CameraOption;
import preview.PreviewOption;
import checks.ArgChecker;
import transmit.TransmitAdapter;
import util.zip.ZipCodec;

public class ImageUtils {
    /**
     * Tries the external app cache, then Context.getCacheDir, then a path built by hand, so the
     * result is never null; the last directory is not checked to exist.
     */
    public static File resolveCacheDir(Context context, boolean allowExternal) {

        // If the state query throws NullPointerException or IncompatibleClassChangeError, state
        // stays empty and the external branch is skipped.
        String state = "";
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
        } catch (IncompatibleClassChangeError e) {
        }
        File appCacheDir = null;
        // The external branch needs the caller's consent, mounted storage and
        // WRITE_EXTERNAL_STORAGE; the folder is Android/data/<package>/cache.
        if (allowExternal && Environment.MEDIA_MOUNTED.equals(state) && context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File extDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            File cacheDir;
            cacheDir = new File(new File(extDir, context.getPackageName()), "cache");
            if (!cacheDir.exists()) {
                // If mkdirs fails, appCacheDir stays null and the internal cache is used; a new
                // folder gets an empty .nomedia file, and errors creating it are ignored.
                if (cacheDir.mkdirs()) {
                    appCacheDir = cacheDir;
                    try {
                        new File(cacheDir, ".nomedia").createNewFile();
                    } catch (IOException e) {
                    }
                }
            } else {
                appCacheDir = cacheDir;
            }
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            String cacheDirPath;
            cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            appCacheDir = new File(cacheDirPath);

        }
        return appCacheDir;
    }

    /**
     * Type 1 gives ZipCodec(1), type 2 gives ArgChecker(1), and any other value gives null, which
     * callers must handle.
     */
    public static TransmitAdapter createAdapterForType(int type) {
        return type == 1 ? new ZipCodec(1) : type == 2 ? new ArgChecker(1) : null;
    }


    public static File createImageFile(Context context) throws IOException {
        File dir;
        // Prefers public DCIM, then DCIM/Camera, and falls back on resolveCacheDir when storage is
        // unmounted or neither folder exists; createTempFile throws IOException if the folder
        // cannot be written.
        if(TextUtils.equals(android.os.Environment.getExternalStorageState(),
                android.os.Environment.MEDIA_MOUNTED)){
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if(!dir.exists()){
                dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM+"/Camera");
                if(!dir.exists()){
                    dir = resolveCacheDir(context,true);
                }
            }
        }else {
            dir = resolveCacheDir(context,true);
        }

        File imageFile = File.createTempFile("IMG_", ".jpg", dir);
        return imageFile;
    }

    public static CameraOption<PreviewOption> createDefaultFactory() {
        return new ZipCodec(2);
    }

    public static Bitmap blurBitmap(Context context, Bitmap src) {
        float imagescale = 0.4f;
        // Both sides are scaled to 40% and rounded, so 1000x500 becomes 400x200; a 1 px side
        // rounds to 0, so sources need at least 2 px per side.
        Bitmap inBmp = Bitmap.createScaledBitmap(src, Math.round(src.getWidth() * imagescale), Math.round(src.getHeight() * imagescale), false);
        Bitmap outBmp = Bitmap.createBitmap(inBmp);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur sntIB = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation allIn = Allocation.createFromBitmap(rs, inBmp);
        Allocation allOut = Allocation.createFromBitmap(rs, outBmp);
        sntIB.setRadius(10.f);
        sntIB.setInput(allIn);
        sntIB.forEach(allOut);
        allOut.copyTo(outBmp);
        allIn.destroy();
        allOut.destroy();
        sntIB.destroy();
        rs.destroy();
        return outBmp;
    }

    /**
     * Returns the last element of the progression that starts at <code>value</code>,
     * runs towards <code>target</code> and moves by <code>step</code>.
     *
     * @param value  the first element.
     * @param target the bound of the progression.
     * @param step   the step, must not be zero.
     * @return the last element reached without passing <code>target</code>
     */
    public static final int alignToStep(int value, int target, int step) {
        if (step > 0) {
            if (value < target) {
                // Example: value 3, target 10, step 4 gives floorMod(2 - 3, 4) = 3, so target
                // becomes 7, the last of 3, 7, 11 not past 10. The remainder difference lies
                // strictly between -step and step, so it cannot overflow.
                target -= floorMod(floorMod(target, step) - floorMod(value, step), step);
            }
            return target;
        } else if (step < 0) {
            if (value > target) {
                int negStep = -step;
                // Mirror case: value 10, target 3, step -4 gives floorMod(2 - 3, 4) = 3, so target
                // becomes 6, the last of 10, 6, 2 not below 3.
                target += floorMod(floorMod(value, negStep) - floorMod(target, negStep), negStep);
            }
            return target;
        } else
            throw new IllegalArgumentException("Step is zero.");
    }

    // Remainder that is never negative for a positive divisor
    public static final int floorMod(int x, int y) {
        int r = x % y;
        return r < 0 ? r + y : r;
    }

    // Remainder that is never negative for a positive divisor
    public static final long floorModLong(long x, long y) {
        long r = x % y;
        return r < 0 ? r + y : r;
    }

    public static boolean permitsRequestBody(String method) {
        // The comparison is case-sensitive, so only upper-case GET and HEAD are rejected, and a
        // null method throws.
        return !(method.equals("GET") || method.equals("HEAD"));
    }

    public static String randomDigits(int length) {
        String valString = "";
        try {
            SecureRandom prng = SecureRandom.getInstance("SHA1PRNG");
            for (int count = 0; count < length; count++) {
                String str = new Integer(prng.nextInt(10)).toString();
                valString += str;
                if (valString.length() >= length) {
                    break;
                }
            }
            // Each round adds one digit, so the string reaches length exactly on the last round.
            // Length 0 gives an empty string; a negative length makes substring throw, and the
            // catch then returns an empty string too.
            return valString.substring(0, length);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return valString;
    }


    // Rotates a YUV420 semi-planar frame by 90 degrees
    public static byte[] rotateYuv420(byte[] input, int width, int height) {
        int framesize = width * height;
        byte[] newData2;
        int i = 0, j = 0;
        newData2 = new byte[width * height * 3 / 2];
        for (i = 0; i < width; i++) {
            for (j = height - 1; j >= 0; j--) {
                // Luma is rotated clockwise into a height-wide, width-tall image, with pixel (x,
                // y) going to row x, column height-1-y. With width 4 and height 2, the first
                // output row is input[4], input[0].
                newData2[i * height + height - j - 1] = input[i + j * width];
            }
        }

        // Chroma is filled backwards from the end, one byte pair (j-1, j) per row, working from
        // the rightmost column pair leftwards over the height/2 chroma rows; each pair keeps its
        // order, and width and height are taken to be even.
        i = width * height * 3 / 2 - 1;
        for (j = width - 1; j > 0; j -= 2) {
            for (int uv_width = 0; uv_width < height / 2; uv_width++) {
                newData2[i] = input[j + framesize + uv_width * width];
                i--;
                newData2[i] = input[j - 1 + framesize + uv_width * width];
                i--;
            }
        }
        return newData2;
    }

    /**
     * The log shows whole KiB, so 3000 bytes logs 2. Open and write failures are only printed, and
     * an opened stream is flushed and closed in finally.
     */
    public static void appendBytesToFile(byte[] buf, int offset, int len, String path, boolean append) {
        Logger.log("videodata", "data len = " + len / 1024);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path, append);
            fos.write(buf, offset, len);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }



    /** length random letters and digits (FaceVerifySdk's request keys). */
    public static String randomString(int length) {
        // Each of the 62 symbols is equally likely per position; length 0 yields an empty string,
        // and a negative length makes the StringBuilder constructor throw.
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        java.security.SecureRandom random = new java.security.SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
