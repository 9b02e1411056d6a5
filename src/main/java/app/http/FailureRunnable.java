/*
 * Carries a failure's arguments to the main handler; when run, it maps type through errorTypeOf
 * and passes the request held in callback to the callback's onFailed.
 */
package app.http;

import java.io.IOException;

import util.SystemProperties;

public class FailureRunnable implements Runnable {
    public final CallbackState state;
    /**
     * Holds the request passed back as onFailed's first argument, not the callback itself.
     */
    public final HttpRequest callback;
    public final int type;
    public final int code;
    public final String message;
    public final IOException exception;

    public FailureRunnable(CallbackState state, HttpRequest callback, int type, int code, String message, IOException exception) {
        this.state = state;
        this.callback = callback;
        this.type = type;
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    @Override
    public void run() {
        state.callback.onFailed(callback, SystemProperties.errorTypeOf(type), code, message, exception);
    }
}
