package app.shared.lib.util;

import android.util.Base64;

import base.core.util.common.EncodeUtil;

/**
 * The interview server's transport form: a request body is sent as EncodeUtil's Base64 text, and a
 * file as the Base64 of its bytes.
 */
public class EncryptUtils {

    public static String encrypt(String text) {
        return EncodeUtil.encode(text);
    }

    public static String toBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
