package androidx.appcompat.widget;

/**
 * A shrunken string helper the code calls under this name (face/web/FaceWebChromeClient): a text
 * and its continuation, to append to.
 */
public final class c_2 {

    public static StringBuilder a(String text, String more) {
        return new StringBuilder(text).append(more);
    }
}
