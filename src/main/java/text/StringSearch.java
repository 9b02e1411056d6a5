package text;

import kotlin.text.StringsKt;

/**
 * Substring search over CharSequences.
 */
public final class StringSearch {

    /**
     * Whether text contains part. defaults is the mask of arguments left at their default: with
     * bit 2 set ignoreCase is taken as false.
     */
    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase, int defaults) {
        if ((defaults & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(text, part, ignoreCase);
    }
}
