// The reflect-mode upload's callback: an HttpRequest callback that carries its fragment to the wave's result callback.
package app.sybero;

import app.http.HttpRequest;

public abstract class UploadHolder implements HttpRequest.HttpCallback {
    public final SybeRoFragment fragment;

    public UploadHolder(SybeRoFragment fragment) {
        this.fragment = fragment;
    }
}
