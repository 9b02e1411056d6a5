package court;

import com.lanbenex.susong.root.SSFWApplication;

import java.io.IOException;

/**
 * The application every Robolectric test starts (robolectric.properties): the app's own, with the
 * court server's replacement started first, so the app's Constants, read once per test sandbox,
 * take its address whichever test runs first.
 */
public class CourtApplication extends SSFWApplication {
    @Override
    public void onCreate() {
        try {
            CourtServer.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
