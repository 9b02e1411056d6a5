/*
 * Opens FaceVerifyActivity with a name, an ID number and an MMPUrl against the shared CourtServer,
 * and checks three outcomes. A passing verdict records the person in FaceArea and finishes the
 * screen with result 100, carrying xm and sfzHm. A cancelled or low-similarity verdict keeps the
 * screen open with result 101. An ID with a wrong check digit is refused with a toast before any
 * request is sent, and back then leaves with 101. Each test sets f.nextResult before starting the
 * screen.
 */
package com.lanbenex.biometricprompt.faceverify.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.lanbenex.biometricprompt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import b.e.b.e.f;
import court.Await;
import court.CourtServer;
import court.FaceArea;

@RunWith(RobolectricTestRunner.class)
public class FaceVerifyActivityTest {
    /**
     * The refused ID in the third test differs from this one only in its last character, the check
     * digit.
     */
    private static final String ID = "11010519491231002X";
    private static CourtServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CourtServer.shared();
    }

    /**
     * Clears f.e().inputData, so assertions read only what this run writes. Sets the target class,
     * so callers pass intents holding extras only. Grants the permissions when asked; every test
     * here passes true.
     */
    private static FaceVerifyActivity start(Intent intent, boolean granted) {
        f.e().inputData = null;
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        }
        intent.setClass(app, FaceVerifyActivity.class);
        // AndPermission's second check runs in an AsyncTask: run it in place, so that no check
        // outlives its test and answers in the next one
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.buildActivity(FaceVerifyActivity.class, intent).setup().get();
    }

    /**
     * Returns the last entry in the map's iteration order, or null when it is empty; the tests
     * take it as the face just requested.
     */
    private static Map<String, String> lastFace() {
        Map<String, String> last = null;
        for (Map<String, String> face : server.area(FaceArea.class).faces.values()) {
            last = face;
        }
        return last;
    }

    @Test
    public void grantedPermissionsOpenTheVerificationAndAPassReturnsTheNameAndId() {
        f.nextResult = f.Result.passed("92.5", "99");
        FaceVerifyActivity activity = start(new Intent().putExtra("name", "张三").putExtra("id", ID)
                .putExtra("MMPUrl", System.getProperty("court.service.ip") + "/mmp"), true);
        // The screen finishes on its own after a pass, so waiting for isFinishing is enough.
        Await.until(activity::isFinishing);

        Map<String, String> face = lastFace();
        assertEquals("张三", face.get("name"));
        assertEquals(ID, face.get("idNo"));
        f.a_2 input = f.e().inputData;
        // The faceId and sign the server issued are the ones that reached inputData.
        assertEquals(face.get("faceId"), input.faceId);
        assertEquals(face.get("sign"), input.openApiSign);
        assertEquals(100, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("张三", result.getStringExtra("xm"));
        assertEquals(ID, result.getStringExtra("sfzHm"));
        assertEquals("人脸验证成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCancelledOrLowScoringVerdictKeepsTheScreenForAnotherTry() {
        f.nextResult = f.Result.failed("41000", "用户取消");
        FaceVerifyActivity activity = start(new Intent().putExtra("name", "王五").putExtra("id", ID)
                .putExtra("MMPUrl", System.getProperty("court.service.ip")), true);
        // A failed verdict's message is shown after the colon of the failure toast.
        Await.until(() -> "人脸验证失败：用户取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(101, shadowOf(activity).getResultCode());

        // A passing verdict with 84.9 in place of 92.5 is still refused with the low-similarity
        // toast, and the screen stays open.
        f.nextResult = f.Result.passed("84.9", "99");
        activity.findViewById(R.id.btn_face_verify).performClick();
        Await.until(() -> "人脸验证失败，相似度过低".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(101, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWrongCheckDigitIsRefusedBeforeAnyRequestAndBackLeavesWith101() {
        // Request count before the click; equality afterwards shows no request was sent.
        int before = server.received.size();
        FaceVerifyActivity activity = start(new Intent().putExtra("name", "赵六").putExtra("id", "110105194912310021")
                .putExtra("MMPUrl", System.getProperty("court.service.ip")), true);
        activity.findViewById(R.id.btn_face_verify).performClick();
        assertEquals("姓名或证件号码为空或证件号码填写错误", ShadowToast.getTextOfLatestToast());
        // The ID field stays editable, so the number can be corrected.
        assertTrue(activity.findViewById(R.id.edt_face_verify_id).isEnabled());
        assertEquals(before, server.received.size());

        activity.findViewById(R.id.back).performClick();
        assertEquals(101, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
