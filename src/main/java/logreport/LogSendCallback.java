// Answer to the "_log" report of a stored log row: once sent, a row from the database (fromLocal) is deleted.
package logreport;

import java.io.IOException;

import app.http.HttpRequest;
import logging.Logger;

public class LogSendCallback implements HttpRequest.HttpCallback {
    public final LogReportUtil reporter;
    public final boolean fromLocal;
    public final long time;
    public final String text;

    public LogSendCallback(LogReportUtil reporter, boolean fromLocal, long time, String text) {
        this.reporter = reporter;
        this.fromLocal = fromLocal;
        this.time = time;
        this.text = text;
    }

    @Override
    public void onSuccess(HttpRequest request, Object result) {
        if (fromLocal) {
            reporter.deleteRow("t_report_log", time);
        }
    }

    @Override
    public void onFailure(HttpRequest request, int type, int code, String msg, IOException e) {
        Logger.warn("LogReportUtil", "send failed " + code + " " + msg + ", kept: " + text);
    }
}
