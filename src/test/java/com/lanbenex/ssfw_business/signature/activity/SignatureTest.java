/*
 * Drives the signing screens under Robolectric against a court server area that records uploaded
 * signatures and files. Each test starts from an empty signature store and a logged-in user. A
 * stroke is drawn by sending synthetic touch events to the signature view before the save button
 * is clicked. The tests check three things: the upload and its reload into a new screen, the
 * result handed back when signing for a form, and that the notice screen blocks the next step
 * until its check row is clicked.
 */
package com.lanbenex.ssfw_business.signature.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lanbenex.ssfw_business.BusinessTestHelpers;
import com.lanbenex.ssfw_business.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import court.Await;
import court.WslaArea;

/**
 * NATIVE graphics mode makes Robolectric draw with real native graphics instead of no-op canvases,
 * so a drawn stroke leaves real pixels to save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureTest {
    /**
     * Maps a signature key to a stored value, and that value to the uploaded bytes in files, as
     * the first test reads them.
     */
    private WslaArea court;

    @Before
    public void setUp() throws Exception {
        court = BusinessTestHelpers.server().area(WslaArea.class);
        // Without this clear, the first test's wait for a non-empty store could pass on a
        // signature left by an earlier test.
        court.signatures.clear();
        // The phone number given here reappears as the first part of the signature key that the
        // first test looks up.
        BusinessTestHelpers.login("张三", "11010519491231002X", "13800138000", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Both the down time and the event time are the current uptime, with meta state 0. Going
     * through dispatchTouchEvent lets the view's own touch handling see the event as it would a
     * real touch.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void aDrawnSignatureIsSavedToTheServerAndLoadedBack() {
        MySignatureActivity pad = Robolectric.buildActivity(MySignatureActivity.class,
                new Intent().putExtra("wsqs", true)).setup().get();
        // With nothing drawn yet, saving only shows the refusal toast, which is checked before any
        // stroke exists.
        pad.findViewById(R.id.btn_signature_save).performClick();
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());

        View signature = pad.findViewById(R.id.signatureView);
        // Down, move and up make one stroke from (20,20) to (120,60).
        touch(signature, MotionEvent.ACTION_DOWN, 20, 20);
        touch(signature, MotionEvent.ACTION_MOVE, 120, 60);
        touch(signature, MotionEvent.ACTION_UP, 120, 60);
        pad.findViewById(R.id.btn_signature_save).performClick();
        // Saving completes asynchronously, so the test waits first for the server to record a
        // signature and then for the image view to become visible.
        Await.until(() -> !court.signatures.isEmpty());
        Await.until(() -> pad.findViewById(R.id.iv_my_sign).getVisibility() == View.VISIBLE);
        // The key is the logged-in phone number followed by "|0|". The value found under it keys
        // the uploaded bytes, which must be non-empty.
        String clid = court.signatures.get("13800138000|0|");
        assertTrue(court.files.get(clid).length > 0);

        // A second screen, built without the extra, loads the stored signature. Its image view
        // gets a drawable and the drawing view is gone.
        MySignatureActivity stored = Robolectric.buildActivity(MySignatureActivity.class).setup().get();
        ImageView image = stored.findViewById(R.id.iv_my_sign);
        Await.until(() -> image.getDrawable() != null);
        assertEquals(View.GONE, stored.findViewById(R.id.signatureView).getVisibility());
    }

    @Test
    public void signingForAFormHandsTheSignatureBackAsTheFormsRead() {
        MySignatureActivity pad = Robolectric.buildActivity(MySignatureActivity.class,
                new Intent().putExtra("wsqs", true)).setup().get();
        View signature = pad.findViewById(R.id.signatureView);
        touch(signature, MotionEvent.ACTION_DOWN, 20, 20);
        touch(signature, MotionEvent.ACTION_MOVE, 120, 60);
        pad.findViewById(R.id.btn_signature_save).performClick();
        // The result code 101 and the "signpath" extra naming a non-empty file are what SjsdTest
        // feeds back to the delivery list as a signing result.
        Await.until(pad::isFinishing);
        assertEquals(101, shadowOf(pad).getResultCode());
        assertTrue(new File(shadowOf(pad).getResultIntent().getStringExtra("signpath")).length() > 0);
    }

    @Test
    public void theNoticeMustBeReadBeforeSigning() {
        SignatureTipActivity tip = Robolectric.buildActivity(SignatureTipActivity.class,
                new Intent().putExtra("wsqs", true)).setup().get();
        // Before the check row is clicked, next only shows a toast.
        tip.findViewById(R.id.tv_next).performClick();
        assertEquals("请阅读提示并勾选同意", ShadowToast.getTextOfLatestToast());
        tip.findViewById(R.id.ll_check).performClick();
        tip.findViewById(R.id.tv_next).performClick();
        // After the check, next starts MySignatureActivity with the wsqs extra passed on. It also
        // stores the isReadSignature flag in the "susong" preferences.
        Intent next = shadowOf(tip).getNextStartedActivity();
        assertEquals(MySignatureActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("wsqs", false));
        assertTrue(tip.getSharedPreferences("susong", Context.MODE_PRIVATE).getBoolean("isReadSignature", false));
    }
}
