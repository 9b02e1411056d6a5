package cameraformat;

/**
 * The preview image format the face camera is built with.
 */
public class PreviewFormat {
    public final int format;

    public PreviewFormat(int format) {
        this.format = format;
    }
}
