// Stops the face SDK's video recording: no more frames are encoded and the encoder is released.
package recorder;

public class VideoRecorder {
    public static final VideoRecorder instance = new VideoRecorder();

    public void stop() {
        MediaManager manager = MediaManager.instance;
        if (!manager.enabled) {
            return;
        }
        manager.enabled = false;
        if (manager.codec != null) {
            manager.codec.release();
        }
    }
}
