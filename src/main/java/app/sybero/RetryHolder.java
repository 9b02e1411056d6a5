// The retried reflect-mode upload's callback: an HttpRequest callback that carries its fragment to the wave's result callback.
package app.sybero;

import app.http.HttpRequest;

public abstract class RetryHolder implements HttpRequest.HttpCallback {
    public final SybeRoFragment fragment;

    public RetryHolder(SybeRoFragment fragment) {
        this.fragment = fragment;
    }
}
