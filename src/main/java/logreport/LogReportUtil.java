// The face SDK's log/event reporter: what MultiTypeHolder.uploadLogs fills and re-sends (rows of DBHelper's tables).
package logreport;

import android.database.sqlite.SQLiteDatabase;

import com.webank.normal.tools.DBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import logging.Logger;

public class LogReportUtil {
    public static LogReportUtil instance;

    public DBHelper dbHelper;
    public final List<LogRecord> logRecords = new ArrayList<>();
    public final List<EventRecord> eventRecords = new ArrayList<>();
    public String appId;
    public String account;
    public String reportUrl;
    public String deviceId;
    public String deviceInfo;
    public HashMap<String, String> logParams;
    public HashMap<String, String> eventParams;
    public String logBuffer = "";

    public class LogRecord {
        public long time;
        public int type;
        public String content;
    }

    public class EventRecord {
        public long time;
        public String name;
        public String value;
        public String info;
    }

    /** The body of a report request's answer; nothing reads it. */
    public static class ReportCallback {
    }

    /** Deletes the stored rows of the table with this time (a row that was sent). */
    public void deleteRow(String table, long time) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.delete(table, "time=?", new String[]{String.valueOf(time)});
            db.close();
        } catch (Exception e) {
            Logger.warn("LogReportUtil", "delete " + table + " error:" + e);
        }
    }
}
