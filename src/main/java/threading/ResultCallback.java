// Runs a task off the main thread and hands its result to a receiver on the main looper.
package threading;

import java.util.concurrent.Callable;

public class ResultCallback<T> implements Runnable {
    public interface Receiver<T> {
        void onResult(T result);
    }

    public final Callable<T> task;
    public final Receiver<T> receiver;

    public ResultCallback(Callable<T> task, Receiver<T> receiver) {
        this.task = task;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        T value;
        try {
            value = task.call();
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }
        final T result = value;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                receiver.onResult(result);
            }
        });
    }
}
