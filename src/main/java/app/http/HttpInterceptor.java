// The http layer's logging interceptor: level 1 none, 2 request/response lines, 3 with headers, 4 with bodies (okhttp3's logging interceptor underneath).
package app.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpInterceptor implements Interceptor {
    public HttpLogger.LogListener logger;
    /**
     * Starts at 1, so nothing is logged until a level above 1 is set.
     */
    public int level = 1;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The logger and level are both checked first: with no listener, or with a level of 1 or
        // less (0 or negative too), the request goes straight on with no logging wrapper.
        if (logger == null || level <= 1) {
            return chain.proceed(chain.request());
        }
        // Copied to a final local so this call's log lines go to the listener present when it
        // began, even if the field changes meanwhile.
        final HttpLogger.LogListener listener = logger;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                listener.log(message);
            }
        });
        // Any level above 3, for example 4 or 9, falls through to BODY.
        logging.setLevel(level == 2 ? HttpLoggingInterceptor.Level.BASIC
                : level == 3 ? HttpLoggingInterceptor.Level.HEADERS : HttpLoggingInterceptor.Level.BODY);
        // A new logging interceptor is built for each request, so a changed level or listener
        // takes effect on the next one.
        return logging.intercept(chain);
    }
}
