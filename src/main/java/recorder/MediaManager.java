// The face SDK's recording state: whether the recorder is ready and recording, its encoder, and where
// the face video is written (the folder under the app's files dir and the current file).
package recorder;

public class MediaManager {
    public static final MediaManager instance = new MediaManager();
    public boolean ready;
    public boolean enabled;
    public WeMediaCodec codec;
    public String dirName = "/face_video";
    public String videoPath;
}
