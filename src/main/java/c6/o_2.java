// The SDK's shaded http client: an event listener factory that hands out one listener (a).
package c6;

import okhttp3.EventListener;

public class o_2 {
    public final EventListener a;

    public o_2(EventListener listener) {
        a = listener;
    }
}
