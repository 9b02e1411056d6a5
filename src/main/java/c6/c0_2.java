// The SDK's shaded http client: a response (wraps okhttp3.Response): d the status, e the message, h the body.
package c6;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class c0_2 {
    public final Response a;
    public final int d;
    public final String e;
    public final b_2 h;

    public c0_2(Response response) {
        a = response;
        d = response.code();
        e = response.message();
        h = new b_2(response.body());
    }

    /** The response body. */
    public static final class b_2 {
        public final ResponseBody a;

        b_2(ResponseBody body) {
            a = body;
        }

        /** The body as text; reading closes it. */
        public String i() throws IOException {
            return a == null ? "" : a.string();
        }
    }
}
