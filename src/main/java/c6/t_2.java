// The SDK's shaded http client: a media type (wraps okhttp3.MediaType).
package c6;

import okhttp3.MediaType;

/**
 * Wraps okhttp's MediaType so the SDK passes the type as one value; the request bodies read the
 * wrapped MediaType from a.
 */
public final class t_2 {
    public static final t_2 f = new t_2("image/png");
    public static final t_2 g = new t_2("image/jpeg");
    public static final t_2 h = new t_2("image/gif");
    public static final t_2 i = new t_2("application/json; charset=utf-8");
    public static final t_2 j = new t_2("application/x-www-form-urlencoded");
    public static final t_2 k = new t_2("multipart/form-data");
    public static final t_2 l = new t_2("application/octet-stream");

    public final MediaType a;
    /** The top-level type, e.g. "multipart". */
    public final String b;

    /**
     * MediaType.get throws IllegalArgumentException when the text is no media type; for j, b comes
     * out as "application".
     */
    public t_2(String mediaType) {
        a = MediaType.get(mediaType);
        b = a.type();
    }

    @Override
    public String toString() {
        // Gives the text as okhttp holds it, e.g. "application/json; charset=utf-8" for i.
        return a.toString();
    }
}
