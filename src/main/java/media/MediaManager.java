package media;

/**
 * Where the face video is written: the folder under the app's files dir and the current file.
 */
public class MediaManager {
    public static final MediaManager instance = new MediaManager();

    public String dirName = "/face_video";
    public String videoPath;
}
