/*
 * Runs the SDK's verify screen under Robolectric, with a real face check screen as its caller and
 * the verdict routed back through ActionHandler. Each test opens the screen with or without camera
 * and phone-state permissions. It then checks the toast, whether the screen finishes, and the
 * caller's result code.
 */
package app.sybero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import com.webank.facelight.ui.a_2;

import app.faceverify.FaceVerifySdk;
import app.handler.ActionHandler;
import court.Await;
import faceverify.VerifyErrorListener;

/**
 * The face fragment on the SDK's verify screen, its verdict going back to the face check screen
 * through ActionHandler, as FaceVerifySdk.canStartFaceVerify joins them.
 */
@RunWith(RobolectricTestRunner.class)
// FaceVerifySdk loads the SDK's native library as its class starts; instrumented, Robolectric skips the load
@Config(instrumentedPackages = "app.faceverify")
public class SybeRoFragmentTest {
    private com.lanbenex.face_check.ui.FaceVerifyActivity caller;

    /** The face check screen has handed the court's face id to the SDK, which waits to start. */
    @Before
    public void callerWaitsForTheVerdict() throws Exception {
        ShadowToast.reset();
        // Set up with the name, id number, user id and face-id URL extras; the URL's host comes
        // from the court.service.ip system property.
        caller = Robolectric.buildActivity(com.lanbenex.face_check.ui.FaceVerifyActivity.class, new Intent()
                .putExtra("xm", "张三").putExtra("sfzHm", "11010519491231002X").putExtra("userId", "u1")
                .putExtra("yhzxUrl", System.getProperty("court.service.ip") + "/yhzx/face/getFaceId")).setup().get();
        // Polls until the caller has shown a toast; the reset two lines down keeps that toast out
        // of later assertions.
        Await.until(() -> ShadowToast.getLatestToast() != null);
        // Routes the SDK's verdict to the caller, so a cancel or failure on the verify screen
        // shows the caller's toast and sets its result code.
        FaceVerifySdk.getInstance().faceVerifyFlow = new ActionHandler(new VerifyErrorListener(caller));
        ShadowToast.reset();
    }

    /**
     * Grants the camera and phone-state permissions only when granted is true; otherwise the
     * screen has to request them itself.
     */
    private static com.webank.facelight.ui.FaceVerifyActivity open(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_PHONE_STATE);
        }
        return Robolectric.buildActivity(com.webank.facelight.ui.FaceVerifyActivity.class).setup().get();
    }

    @Test
    public void opensTheCameraHandsOnItsFramesAndTheBackArrowCancels() {
        // Registers a front-facing camera at index 0 on the shadow camera, so the fragment has one
        // to open.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, info);
        com.webank.facelight.ui.FaceVerifyActivity screen = open(true);
        SybeRoFragment fragment = (SybeRoFragment) screen.getFragmentManager().findFragmentById(R.id.wbcf_fragment_container);
        // Polls until the preview width is known and the preview callback is attached before
        // checking the state machine.
        Await.until(() -> fragment.previewWidth > 0 && fragment.weCamera.previewCallbackAttached);
        assertEquals(a_2.d_2.PREVIEW, fragment.stateMachine.a);
        // a frame goes to the YouTu preview thread and to face detection, whose stand-in finds no
        // face: the fragment goes back to finding one
        shadowOf(fragment.weCamera.camera.camera).invokePreviewCallback(new byte[fragment.previewWidth * fragment.previewHeight * 3 / 2]);
        Await.until(() -> fragment.stateMachine.a == a_2.d_2.FINDFACE);
        // -1 is the detect state expected after a frame with no face.
        assertEquals(-1, fragment.detectState);

        screen.findViewById(R.id.wbcf_back_rl).performClick();
        assertTrue(screen.isFinishing());
        // The caller's failure prefix followed by the user-cancelled reason; 101 is the result
        // code the caller ends with.
        assertEquals(caller.getString(R.string.face_check_fail) + "用户取消", ShadowToast.getTextOfLatestToast());
        assertEquals(101, shadowOf(caller).getResultCode());
    }

    @Test
    public void aCameraThatCannotOpenEndsTheCheckWithItsReason() {
        // No camera is registered in this test, so opening fails even though the permissions are
        // granted.
        com.webank.facelight.ui.FaceVerifyActivity screen = open(true);
        Await.until(screen::isFinishing);
        assertEquals(caller.getString(R.string.face_check_fail) + caller.getString(R.string.wbcf_open_camera_permission),
                ShadowToast.getTextOfLatestToast());
        assertEquals(101, shadowOf(caller).getResultCode());
    }

    @Test
    public void aRefusedCameraEndsTheCheckBeforeTheFragment() {
        com.webank.facelight.ui.FaceVerifyActivity screen = open(false);
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Delivers camera denied and phone state granted straight to the screen, as the system
        // dialog would.
        screen.onRequestPermissionsResult(0, new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE},
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("用户没有授权相机权限", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // The face fragment is never added when the camera is refused.
        assertNull(screen.getFragmentManager().findFragmentById(R.id.wbcf_fragment_container));
    }
}
