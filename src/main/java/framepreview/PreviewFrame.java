// One camera preview frame: its NV21 bytes and its size.
package framepreview;

import previewoption.PreviewOption;

public class PreviewFrame {
    public final byte[] data;
    public final PreviewOption size;

    public PreviewFrame(byte[] data, PreviewOption size) {
        this.data = data;
        this.size = size;
    }
}
