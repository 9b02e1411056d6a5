// The SDK's shaded http client: a request body (wraps okhttp3.RequestBody).
package c6;

import okhttp3.RequestBody;

public class b0_2 {
    public final RequestBody a;

    public b0_2(RequestBody body) {
        a = body;
    }

    public static b0_2 c(t_2 type, String content) {
        return new b0_2(RequestBody.create(type == null ? null : type.a, content));
    }
}
