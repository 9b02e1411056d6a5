package androidx.fragment.app;

/**
 * A shrunken string helper the code calls under this name (camera/OpenCameraTask): the start of
 * a message with a number between two texts, to append to.
 */
public final class b0_2 {

    public static StringBuilder a(String before, int value, String after) {
        return new StringBuilder(before).append(value).append(after);
    }
}
