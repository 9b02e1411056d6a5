package android.support.v4.media;

/**
 * Stands in for the shrunken string helper that the code calls as android.support.v4.media.b_2
 * (no released support library has it): a starts a StringBuilder with the given text.
 */
public final class b_2 {

    private b_2() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
