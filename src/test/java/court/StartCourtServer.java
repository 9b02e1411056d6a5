package court;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.net.ServerSocket;

/**
 * Surefire's listener: before the first test of the run it picks a free port of this machine for
 * the court server's replacement and sets court.service.ip to it, so the app's Constants read
 * that address whichever test starts the application first; CourtServer.shared() then starts
 * on that port (inside Robolectric's sandbox, where the tests reach it).
 */
public class StartCourtServer extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (System.getProperty("court.service.ip") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("court.service.ip", "http://127.0.0.1:" + socket.getLocalPort());
            }
        }
    }
}
