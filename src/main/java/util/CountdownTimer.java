package util;

import android.os.Handler;

/**
 * 倒计时
 */
public abstract class CountdownTimer {

    public final long millisInFuture;

    public final long countDownInterval;

    /**
     * End point on the SystemClock.elapsedRealtime clock that TickHandler counts down against.
     */
    public long finishTime;

    /**
     * Read by TickHandler under the timer's lock; once true, a pending message ends without onTick
     * or onFinish.
     */
    public boolean cancelled = false;

    public Handler handler;

    /**
     * @param millisInFuture    The total countdown duration in millis.
     * @param countDownInterval The interval along the way to receive
     *   {@link #onTick(long)} callbacks.
     */
    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        // The handler binds to the constructing thread's Looper, so construct on a Looper thread.
        handler = new TickHandler(this);
    }

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

}
