package android.support.v4.media;

/**
 * A shrunken string helper the code calls under this name (camera/StopCameraTask): the start of
 * a message to append to.
 */
public final class b_2 {

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
