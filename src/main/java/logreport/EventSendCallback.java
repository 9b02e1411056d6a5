// Answer to the report of a stored event row: once sent, a row from the database (fromLocal) is deleted.
package logreport;

import java.io.IOException;

import app.http.HttpRequest;
import logging.Logger;

/**
 * One instance is made per event send. It carries the row's time, which is the key deleteRow
 * matches against the table's time column.
 */
public class EventSendCallback implements HttpRequest.HttpCallback {
    public final LogReportUtil reporter;
    public final boolean fromLocal;
    public final long time;
    public final String name;
    public final String value;
    public final String info;

    public EventSendCallback(LogReportUtil reporter, boolean fromLocal, long time, String name, String value, String info) {
        this.reporter = reporter;
        this.fromLocal = fromLocal;
        this.time = time;
        this.name = name;
        this.value = value;
        this.info = info;
    }

    @Override
    public void onSuccess(HttpRequest request, Object result) {
        // Only an event read back from t_report_event has its row removed. A success for any other
        // event leaves the database untouched.
        if (fromLocal) {
            reporter.deleteRow("t_report_event", time);
        }
    }

    @Override
    public void onFailure(HttpRequest request, int type, int code, String msg, IOException e) {
        // Nothing is deleted on failure, so a stored row stays in the table for a later send. Only
        // the code, message and event name are logged.
        Logger.warn("LogReportUtil", "event send failed " + code + " " + msg + ", kept: " + name);
    }
}
