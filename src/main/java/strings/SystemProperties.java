package strings;

import kotlin.text.StringsKt;

/**
 * String tests with the default-argument mask of their Kotlin forms.
 */
public final class SystemProperties {

    /**
     * Whether text ends with suffix. With bit 2 of defaults set, ignoreCase is taken as false.
     */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int defaults) {
        if ((defaults & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
