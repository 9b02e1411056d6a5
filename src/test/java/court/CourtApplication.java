package court;

import com.lanbenex.susong.root.SSFWApplication;

/**
 * The app's application for the tests (robolectric.properties): it starts this JVM's court server
 * first, so that the app's Constants, read once per run, point at it whichever test starts first.
 */
public class CourtApplication extends SSFWApplication {
    @Override
    public void onCreate() {
        try {
            CourtServer.shared();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
