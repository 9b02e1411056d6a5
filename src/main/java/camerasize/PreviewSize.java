/*
 * Holds a preview frame's width and height as two final ints, set once in the constructor.
 */
package camerasize;

/**
 * A preview frame's size.
 */
public class PreviewSize {

    public final int width;
    public final int height;

    public PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
