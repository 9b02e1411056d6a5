// The face SDK's video encoder: an android MediaCodec, the buffer a frame is converted into and
// the file the encoded stream is appended to.
package recorder;

import android.media.MediaCodec;

public class WeMediaCodec {
    /** Converts one NV21 preview frame into the encoder's input layout. */
    public interface YuvConverter {
        void convert(byte[] src, byte[] dst, int width, int height, int cropX, int cropY, int stride, int uvStride);
    }

    public static int frameCount;
    public MediaCodec codec;
    public YuvConverter yuvConverter;
    public byte[] yuvBuffer;
    public int width, height, cropX, cropY, stride, uvStride;
    public byte[] configData;
    public String outputPath;

    public void release() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                codec.release();
            }
            codec = null;
        }
    }
}
