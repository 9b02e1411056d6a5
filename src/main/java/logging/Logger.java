/*
 * A static log front that writes each message to logcat at its level and then hands it to toFile.
 * toFile appends a timestamped line only while enabled is true and logFile is set. log() and the
 * one-letter aliases just route to the same four level methods.
 */
package logging;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log by tag to logcat; while enabled and logFile is set, each line is also appended to that
 * file with its time. dateFormat names the files and stamps the lines.
 */
public class Logger {
    public static boolean enabled;
    public static DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
    public static String logFileName;
    public static File logFile;

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
        toFile("D", tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
        toFile("I", tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
        toFile("W", tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
        toFile("E", tag, msg);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    private static synchronized void toFile(String level, String tag, String msg) {
        // Reading logFile once into a local keeps the null check and the write on the same file,
        // even if logFile is reassigned meanwhile.
        File file = logFile;
        if (!enabled || file == null) {
            return;
        }
        // The file is opened in append mode and closed again for each line by try-with-resources,
        // even when the write fails.
        try (Writer out = new FileWriter(file, true)) {
            // A line looks like "yyyyMMdd_HHmmss I/Tag: message", using dateFormat's pattern for
            // the time.
            out.write(dateFormat.format(new Date()) + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // A write error goes only to logcat and not back through toFile, so a failing file
            // cannot loop into more file writes.
            Log.w("Logger", "log file " + file, e);
        }
    }
}
