/*
 * Builds a call with no body from the resolved URL and the request's method, using the config's
 * lazily built shared client. createCall writes into the request's own requestBuilder, and enqueue
 * calls it only once per request.
 */
package app.http;

import c6.d_2;
import c6.v_2;
import c6.x_2;
import c6.y_2;

public class GetRequest<T> extends BaseRequest<T, GetRequest> {
    public GetRequest(UploadRunnable client, String method, String url) {
        super(client, method, url);
    }

    @Override
    public d_2 createCall() {
        y_2.a_2 requestBuilder = this.requestBuilder;
        requestBuilder.d(buildRequest().b());
        requestBuilder.c(method, null);
        v_2 client = this.client.config.getClient();
        y_2 request = this.requestBuilder.a();
        x_2 call = new x_2(client, request, false);
        call.e = client.g.a;
        return call;
    }
}
