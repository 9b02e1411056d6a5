package lib.base.network.core.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the header "key: <key>" to each request; nothing while the key is empty.
 */
public class HeaderInterceptor implements Interceptor {
    private volatile String key = "";

    public void setKey(String key) {
        this.key = key == null ? "" : key;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String k = key;
        if (k.isEmpty()) {
            return chain.proceed(chain.request());
        }
        return chain.proceed(chain.request().newBuilder().header("key", k).build());
    }
}
