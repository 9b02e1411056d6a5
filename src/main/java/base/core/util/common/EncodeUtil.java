package base.core.util.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** The transport form of a text sent to the court servers: Base64 of its UTF-8 bytes, one line. */
public class EncodeUtil {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The text back from its transport form. */
    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
