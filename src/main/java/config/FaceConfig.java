// The face SDK's settings: whether the live check is recorded on video.
package config;

public class FaceConfig {
    public boolean recordVideo;

    public static class Holder {
        public static final FaceConfig instance = new FaceConfig();
    }
}
