/*
 * Posted form of onFinish; it calls the callback's onFinish on whatever thread runs it.
 */
package app.http;

public class FinishRunnable implements Runnable {
    public final CallbackState state;

    public FinishRunnable(CallbackState state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.callback.onFinish();
    }
}
