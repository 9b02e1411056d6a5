package util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public class TickHandler extends Handler {

    public final CountdownTimer timer;

    public TickHandler(CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs under the timer's monitor, so cancelled is checked and callbacks are made inside
        // the same lock.
        synchronized (timer) {
            if (timer.cancelled) {
                return;
            }

            final long millisLeft = timer.finishTime - SystemClock.elapsedRealtime();

            // With under one interval left, onTick is skipped and a single message is timed to
            // land at finishTime.
            if (millisLeft <= 0) {
                timer.onFinish();
            } else if (millisLeft < timer.countDownInterval) {
                // no tick, just delay until done
                sendMessageDelayed(obtainMessage(1), millisLeft);
            } else {
                final long lastTickStart = SystemClock.elapsedRealtime();
                timer.onTick(millisLeft);

                // take into account user's onTick taking time to execute
                long delay = lastTickStart + timer.countDownInterval - SystemClock.elapsedRealtime();

                // special case: user's onTick took more than interval to
                // complete, trigger next onTick immediately
                while (delay < 0) delay += timer.countDownInterval;

                // With a 1000 ms interval, an onTick of 300 ms gives a delay of 700. One of 2300
                // ms gives -1300, lifted to 700, so ticks stay on the interval grid.
                sendMessageDelayed(obtainMessage(1), delay);
            }
        }
    }
}
