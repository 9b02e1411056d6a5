// A preview frame's size in the face SDK.
package previewoption;

public class PreviewOption {
    public final int width;
    public final int height;

    public PreviewOption(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
