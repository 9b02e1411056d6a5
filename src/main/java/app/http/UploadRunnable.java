// The http layer's client: one config for all requests, and the main-thread handler the callbacks go through.
package app.http;

import android.os.Handler;
import android.os.Looper;

public class UploadRunnable {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final HttpConfig config = new HttpConfig();

    public HttpConfig getConfig() {
        return config;
    }

    /** The config too, under the name FaceIdCallback calls. */
    public HttpConfig getConverter() {
        return config;
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
