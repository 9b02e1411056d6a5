package androidx.appcompat.widget;

/**
 * A shrunken string helper the code calls under this name (app/faceverify/FaceVerifySdk): a label
 * followed by its count.
 */
public final class n_2 {

    public static String a(String label, int count) {
        return label + count;
    }
}
