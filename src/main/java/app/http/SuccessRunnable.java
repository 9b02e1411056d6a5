/*
 * Carries a converted result to the main handler and, when run, passes it with the request held in
 * callback to the callback's onSuccess.
 */
package app.http;

public class SuccessRunnable implements Runnable {
    public final CallbackState state;
    public final HttpRequest callback;
    public final Object body;

    public SuccessRunnable(CallbackState state, HttpRequest callback, Object body) {
        this.state = state;
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {
        state.callback.onSuccess(callback, body);
    }
}
