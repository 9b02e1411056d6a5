package app.faceverify.report;

/**
 * Appends several values to a StringBuilder in one call.
 */
public final class StringAppender {

    /** Appends each part in order, as String.valueOf gives it. */
    public static StringBuilder append(StringBuilder sb, Object... parts) {
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    /** Appends each string in order (the report's device info). */
    public static StringBuilder appendAll(StringBuilder sb, String... parts) {
        return append(sb, (Object[]) parts);
    }
}
