// Logs a caught exception after the message that names where it happened.
package app.faceverify.report;

import logging.Logger;

public class ErrorLogger {
    public static void log(Throwable e, StringBuilder message, String tag) {
        Logger.error(tag, message.append(e).toString());
    }
}
