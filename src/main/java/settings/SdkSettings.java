package settings;

/**
 * The face SDK's switches, one instance for the process.
 */
public class SdkSettings {
    public boolean enabled;

    public static final class Holder {
        public static final SdkSettings INSTANCE = new SdkSettings();
    }
}
