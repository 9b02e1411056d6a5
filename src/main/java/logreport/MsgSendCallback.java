// Answer to the "_msg" report of a stored message row: the same as the log row's (same table).
package logreport;

public class MsgSendCallback extends LogSendCallback {
    public MsgSendCallback(LogReportUtil reporter, boolean fromLocal, long time, String text) {
        super(reporter, fromLocal, time, text);
    }
}
