// The name MultiTypeHolder logs a caught exception by: the same as ErrorLogger.
package app.faceverify.report;

public final class ExceptionLogger extends ErrorLogger {
}
