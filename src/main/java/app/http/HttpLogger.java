// The http layer's log hook: LogListener gets each line HttpInterceptor logs.
package app.http;

public final class HttpLogger {
    public interface LogListener {
        void log(String info);
    }
}
