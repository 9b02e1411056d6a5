// The preview size the face SDK's camera was opened with.
package previewsize;

import camerasize.PreviewSize;

public class PreviewSizeResult {
    public final PreviewSize size;

    public PreviewSizeResult(PreviewSize size) {
        this.size = size;
    }

    public PreviewSize getSize() {
        return size;
    }
}
