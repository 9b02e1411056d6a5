package androidx.savedstate;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Stand-in for a shrunken helper class the code calls under this name: c encodes the
 * payment requests' data and b decodes the payment answers' data, both as UTF-8 percent-encoding
 * (the court server's replacement encodes its payment answers the same way); f starts a screen; d finds a child view by id.
 * Only the members the build calls.
 */
public final class d_2 {

    public static String b(String data) {
        try {
            return URLDecoder.decode(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String c(String data) {
        try {
            return URLEncoder.encode(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void f(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }

    public static View d(View root, int id) {
        return root.findViewById(id);
    }

    public static boolean a(Object value, Class<?> screen) {
        return screen != null;
    }
}
