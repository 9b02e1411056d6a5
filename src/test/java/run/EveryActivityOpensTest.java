package run;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Looper;
import android.view.InflateException;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Each activity of the manifest opens without a missing resource. */
@RunWith(RobolectricTestRunner.class)
public class EveryActivityOpensTest {

    @Test
    public void eachActivityOfTheManifestFindsItsResources() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> missing = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup();
            } catch (Throwable t) {
                // an activity may stop on the extras its caller gives; only resources count here
                for (Throwable cause = t; cause != null; cause = cause.getCause()) {
                    if (cause instanceof Resources.NotFoundException || cause instanceof InflateException) {
                        missing.add(info.name + ": " + cause);
                        break;
                    }
                }
            }
        }
        // the answers these screens asked the server for arrive here, not in the tests after this one
        for (int i = 0; i < 300; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            } catch (Throwable ignored) {
                // a screen opened without its caller's extras may stop on its answer
            }
        }
        assertEquals(new ArrayList<String>(), missing);
    }
}
