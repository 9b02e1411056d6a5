package court;

import com.lanbenex.susong.root.SSFWApplication;

import java.io.IOException;

/**
 * The app as the tests start it: its own start, checks included, after the court server's
 * replacement of this sandbox is up, so that the app's Constants read its address.
 */
public class CourtTestApplication extends SSFWApplication {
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
