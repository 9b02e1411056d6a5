// The SDK's shaded http client: the dispatcher; b holds the calls waiting, a() starts them on okhttp's threads.
package c6;

import java.util.ArrayDeque;
import java.util.Deque;

public class l_2 {
    public final Deque<x_2.b_2> b = new ArrayDeque<>();

    public void a() {
        while (true) {
            x_2.b_2 call;
            synchronized (this) {
                call = b.poll();
            }
            if (call == null) return;
            call.a();
        }
    }
}
