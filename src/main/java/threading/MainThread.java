// The face SDK's threads: a handler on the main looper and one background executor.
package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
