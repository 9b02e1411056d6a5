// Logs a caught exception after the message its caller began, under the caller's tag.
package app.faceverify.report;

import logging.Logger;

public final class ExceptionLogger {

    public static void log(Throwable e, StringBuilder message, String tag) {
        Logger.error(tag, message.append(e).toString());
    }
}
