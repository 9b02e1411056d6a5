package court;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.robolectric.Robolectric;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

/** What a page's script and the permission library do away from the screen's own thread. */
public final class PageBridge {
    private PageBridge() {
    }

    public interface Call {
        void run() throws Exception;
    }

    /**
     * Runs a bridge method on a thread of its own, as the WebView runs it, then lets the main
     * looper run. Hands back what the call threw, or null.
     */
    public static Throwable callFromThePage(Call call) throws InterruptedException {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread bridge = new Thread(() -> {
            try {
                call.run();
            } catch (InvocationTargetException e) {
                failure.set(e.getCause());
            } catch (Throwable e) {
                failure.set(e);
            }
        });
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
        return failure.get();
    }

    /** Waits for the permission library's request screen and refuses the camera and storage there. */
    public static void refuseCameraAndStorage(Application app) {
        Intent[] asked = new Intent[1];
        Await.until(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && BridgeActivity.class.getName().equals(next.getComponent().getClassName())) {
                asked[0] = next;
            }
            return asked[0] != null;
        });
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, asked[0]).setup().get();
        bridge.onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    }
}
