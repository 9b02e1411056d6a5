// The face SDK's timeout settings: a named timeout, else the default, in milliseconds (the client builder's unit).
package httputil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TimeoutConfig {
    public static final Map<String, Long> settings = new HashMap<>();

    public static long getTimeout(String name, long defaultValue, TimeUnit unit) {
        Long value = settings.get(name);
        return unit.toMillis(value != null ? value : defaultValue);
    }
}
