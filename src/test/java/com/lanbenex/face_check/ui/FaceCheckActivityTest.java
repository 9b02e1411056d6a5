/*
 * Drives this package's FaceVerifyActivity with xm, sfzHm, userId and a yhzxUrl on the shared
 * CourtServer. The screen gets a face id from the court, hands its faceId to FaceVerifySdk, and
 * shows the SDK's failure when the SDK's licence check refuses. Other tests check that lightScore
 * values served by the court replace the SDK's yaw and lux limits, that an empty name is refused
 * without a new face record, and that ActionHandler turns a similarity below 85 into result 101
 * and exactly 85 into result 100 carrying the name and ID.
 */
package com.lanbenex.face_check.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.faceverify.FaceVerifySdk;
import app.handler.ActionHandler;
import court.Await;
import court.CourtServer;
import court.FaceArea;
import faceverify.VerifyErrorListener;
import verify.VerifyResult;

/** The other version's face check screen: the court's face id, handed to the face SDK. */
@RunWith(RobolectricTestRunner.class)
// FaceVerifySdk loads the SDK's native library as its class starts; instrumented, Robolectric skips the load
@Config(instrumentedPackages = "app.faceverify")
public class FaceCheckActivityTest {
    private static final String ID = "11010519491231002X";

    private static FaceVerifyActivity start(String xm) {
        // Toasts are cleared, so the waits on "any toast" see this screen's toast and not an
        // earlier one.
        ShadowToast.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceVerifyActivity.class)
                .putExtra("xm", xm).putExtra("sfzHm", ID).putExtra("userId", "u1")
                .putExtra("yhzxUrl", System.getProperty("court.service.ip") + "/yhzx/face/getFaceId");
        return Robolectric.buildActivity(FaceVerifyActivity.class, intent).setup().get();
    }

    @Test
    public void theCourtsFaceIdStartsTheSdkWhoseLicenceCheckStaysInForce() throws Exception {
        CourtServer server = CourtServer.shared();
        FaceArea area = server.area(FaceArea.class);
        FaceVerifyActivity activity = start("张三");
        // The first toast marks the end of the face id request and the SDK's start.
        Await.until(() -> ShadowToast.getLatestToast() != null);

        // Keeps the last record in iteration order; if the map were empty, face stays null and the
        // next line throws.
        Map<String, String> face = null;
        for (Map<String, String> f : area.faces.values()) {
            face = f;
        }
        assertEquals("张三", face.get("name"));
        assertEquals(ID, face.get("idNo"));
        // Whatever their names, these screen fields hold the order number, nonce and sign from the
        // court's reply.
        assertEquals(face.get("orderNo"), activity.userName);
        assertEquals(face.get("nonce"), activity.idCardNumber);
        assertEquals(face.get("sign"), activity.idCardNumberInput);
        assertEquals(face.get("faceId"), FaceVerifySdk.getInstance().inputData.faceId);
        // the SDK's licence check refuses (no key is made for it): its error comes back to the screen
        assertEquals(activity.getString(R.string.face_check_fail), ShadowToast.getTextOfLatestToast());
        // The progress dialog must be gone once the failure is shown.
        assertFalse(activity.progressDialog.isShowing());
        // the SDK's settings come from its CDN, which the court server's replacement stands for
        Await.until(() -> server.received.stream().anyMatch(r -> r.path.endsWith("/faceid/WbLightScore.json")));
    }

    @Test
    public void theSettingsFromTheCdnReplaceTheSdksDefaults() throws Exception {
        FaceArea area = CourtServer.shared().area(FaceArea.class);
        // The assertions below show faceYawMax feeding yawMaxLimit and faceLux feeding
        // sensorCountLimit.
        area.lightScore.put("faceYawMax", "20");
        area.lightScore.put("faceLux", "30");
        try {
            start("张三");
            Await.until(() -> "20".equals(FaceVerifySdk.getInstance().yawMaxLimit));
            assertEquals("30", FaceVerifySdk.getInstance().sensorCountLimit);
        } finally {
            area.lightScore.put("faceYawMax", "15");
            area.lightScore.put("faceLux", "10");
            FaceVerifySdk.getInstance().yawMaxLimit = "15";
            FaceVerifySdk.getInstance().sensorCountLimit = "10";
        }
    }

    @Test
    public void aFaceIdTheCourtRefusesShowsItsMessage() throws Exception {
        int before = CourtServer.shared().area(FaceArea.class).faces.size();
        // An empty name is refused by the court, so the face record count stays the same.
        start("");
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("姓名或证件号码为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, CourtServer.shared().area(FaceArea.class).faces.size());
    }

    /** The SDK's verdict as ActionHandler takes it for this screen (canStartFaceVerify joins them). */
    @Test
    public void aVerdictScoringAtLeast85ReturnsTheNameAndIdElseTheScreenStays() throws Exception {
        FaceVerifyActivity activity = start("张三");
        Await.until(() -> ShadowToast.getLatestToast() != null);
        // The handler is built directly on this activity, so the verdict reaches the screen
        // without going through the SDK.
        ActionHandler flow = new ActionHandler(new VerifyErrorListener(activity));
        VerifyResult verdict = new VerifyResult();
        verdict.success = true;
        verdict.confidence = "90";
        // 84.9 is below 85: the low-similarity toast, result 101, and the screen stays open.
        verdict.similarity = "84.9";
        flow.onFaceVerifyResult(verdict);
        assertEquals(activity.getString(R.string.face_check_fail_xsd), ShadowToast.getTextOfLatestToast());
        assertEquals(101, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());

        // Exactly 85 passes, so the limit is inclusive: result 100 with xm and sfzHm, and the
        // screen finishes.
        verdict.similarity = "85";
        flow.onFaceVerifyResult(verdict);
        assertEquals(100, shadowOf(activity).getResultCode());
        assertEquals("张三", shadowOf(activity).getResultIntent().getStringExtra("xm"));
        assertEquals(ID, shadowOf(activity).getResultIntent().getStringExtra("sfzHm"));
        assertTrue(activity.isFinishing());
    }
}
