// The reflect-mode upload's callback: an HttpRequest callback that carries its fragment to the wave's result callback.
package app.sybero;

import app.http.HttpRequest;

public abstract class UploadHolder implements HttpRequest.HttpCallback {
    public final SybeRoFragment this$0;

    public UploadHolder(SybeRoFragment fragment) {
        this.this$0 = fragment;
    }
}
