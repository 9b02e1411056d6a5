// The SDK's shaded http client: a request (wraps okhttp3.Request); a_2 is its builder.
package c6;

import okhttp3.Request;

public final class y_2 {
    public final Request a;

    public y_2(Request request) {
        a = request;
    }

    public static final class a_2 {
        public final Request.Builder a = new Request.Builder();

        /**
         * addHeader keeps earlier values of the same name, so two calls send both headers.
         */
        public a_2 b(String name, String value) {
            a.addHeader(name, value);
            return this;
        }

        public a_2 d(r_2 url) {
            a.url(url.a);
            return this;
        }

        /**
         * okhttp throws IllegalArgumentException for GET with a body, or POST without one.
         */
        public a_2 c(String method, b0_2 body) {
            a.method(method, body == null ? null : body.a);
            return this;
        }

        /**
         * okhttp's build throws IllegalStateException when no URL was set, so d must be called
         * first.
         */
        public y_2 a() {
            return new y_2(a.build());
        }
    }
}
