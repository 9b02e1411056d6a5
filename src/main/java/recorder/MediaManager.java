// The face SDK's recording state: whether the recorder is ready and recording, and its encoder.
package recorder;

public class MediaManager {
    public static final MediaManager instance = new MediaManager();
    public boolean ready;
    public boolean enabled;
    public WeMediaCodec codec;
}
