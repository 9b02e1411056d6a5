package court;

import com.lanbenex.susong.root.SSFWApplication;

import java.io.IOException;

import retrofit2.Retrofit;

/**
 * The app as the tests start it: its own start, checks included, after the court server's
 * replacement of this sandbox is up, so that the app's Constants and the ssfw version's
 * ServerConfig read its address. The app's crash handler ends the process on any uncaught error of
 * a background thread; the tests' JVM keeps its own handler, so such an error fails its test
 * instead of ending the whole run.
 */
public class CourtTestApplication extends SSFWApplication {
    @Override
    public void onCreate() {
        try {
            CourtServer.shared();
            // Retrofit hands its callbacks to the main thread where it finds Android's VM, as on a phone
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            new Retrofit.Builder();
            System.setProperty("java.vm.name", vm);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }
}
