// The face SDK's http client under its own name (c6.v_2 builds it); Builder holds what the face-id setup sets, timeouts in ms.
package httpclient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.CookieJar;
import okhttp3.Interceptor;

public class FaceHttpClient {
    public static class Builder {
        public long connectTimeout = 10_000;
        public long readTimeout = 10_000;
        public long writeTimeout = 10_000;
        public final List<Interceptor> interceptors = new ArrayList<>();
        public CookieJar cookieJar;
    }
}
