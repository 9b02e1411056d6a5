package base.core.util.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** The transport form of a text sent to the court servers: Base64 of its UTF-8 bytes, one line. */
public class EncodeUtil {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
