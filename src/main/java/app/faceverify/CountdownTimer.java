// The face SDK's countdown: the project's util.CountdownTimer that can be cancelled.
package app.faceverify;

public abstract class CountdownTimer extends util.CountdownTimer {

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(1);
    }
}
