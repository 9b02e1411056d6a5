// The face SDK's video setting: whether the recorded video is uploaded (visible), one instance.
package video;

public class VideoConfig {
    public boolean visible;

    public static class Holder {
        public static final VideoConfig INSTANCE = new VideoConfig();
    }
}
