/*
 * Covers three user-centre screens under Robolectric with native graphics, so strokes drawn on the
 * signature pad yield real image bytes. The signature test logs in through preferences and draws
 * one stroke. It then saves the stroke to the court server's file store under the user id and
 * opens a second pad to see it loaded back. The notice test shows the pad is reached only after a
 * tick box is ticked, and the share test follows its broadcast receiver from creation to
 * destruction.
 */
package com.lanbenex.ssfw.root.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.account.handlers.AppRegisterReceiver;
import com.lanbenex.ssfw.root.activity.user.grzx.ShareActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.WdQmActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.YyCxGzsActivity;
import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import court.Await;
import court.CourtServer;
import court.SsfwUserArea;
import session.UserPrefs;

/** The user centre's signature, its notice and the share screen (with its WeChat receiver). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MySignatureTest {

    @Test
    public void mySignatureIsDrawnSavedAndLoadedBack() throws Exception {
        SsfwUserArea area = CourtServer.shared().area(SsfwUserArea.class);
        String accountId = area.register("13800005001", "abc123", "张三");
        String userId = SsfwUserArea.userId(area.account(accountId));
        // Only the token and userId are planted; the userId also names the stored file,
        // /dzqm/<userId>.png.
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("isLogin", true)
                .putString("token", area.login(accountId)).putString("userId", userId).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WdQmActivity pad = Robolectric.buildActivity(WdQmActivity.class).setup().get();
        // Saving before edit is pressed, with nothing drawn, is refused with a prompt to edit and
        // sign.
        pad.findViewById(R.id.btn_save).performClick();
        assertEquals(pad.getString(R.string.please_click_edit_and_sign), ShadowToast.getTextOfLatestToast());

        pad.findViewById(R.id.btn_edit).performClick();
        View signature = pad.findViewById(R.id.signatureView);
        // One stroke: down at (20,20), moved to (120,60), lifted there; all three events share one
        // timestamp.
        long now = SystemClock.uptimeMillis();
        signature.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 120, 60, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 120, 60, 0));
        // Reset so the wait below ends on the save's own toast and not on the earlier refusal.
        ShadowToast.reset();
        pad.findViewById(R.id.btn_save).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(pad.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // The upload lands in the area's file map under the user's signature path and holds at
        // least one byte.
        assertTrue(area.files.get("/dzqm/" + userId + ".png").length > 0);

        // A fresh pad fetches the stored signature: the image turns visible and the empty
        // placeholder is gone.
        WdQmActivity stored = Robolectric.buildActivity(WdQmActivity.class).setup().get();
        Await.until(() -> stored.findViewById(R.id.iv_my_sign).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, stored.findViewById(R.id.ll_qm_empty).getVisibility());
    }

    @Test
    public void theNoticeMustBeTickedBeforeSigning() {
        // With is_jump_qm set, confirming the ticked notice starts the signature pad and finishes
        // the notice.
        YyCxGzsActivity notice = Robolectric.buildActivity(YyCxGzsActivity.class,
                new Intent().putExtra("is_jump_qm", true)).setup().get();
        // Confirming before ll_check is tapped only shows the please-read toast.
        notice.findViewById(R.id.tv_sure).performClick();
        assertEquals(notice.getString(R.string.gzs_please_read), ShadowToast.getTextOfLatestToast());
        notice.findViewById(R.id.ll_check).performClick();
        notice.findViewById(R.id.tv_sure).performClick();
        assertEquals(WdQmActivity.class.getName(), shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
        assertTrue(notice.isFinishing());
    }

    @Test
    public void shareCopiesTheDownloadAddressAndItsReceiverGoesWithTheScreen() {
        ActivityController<ShareActivity> screen = Robolectric.buildActivity(ShareActivity.class).setup();
        ShareActivity share = screen.get();
        // An AppRegisterReceiver is registered as soon as the screen is set up.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof AppRegisterReceiver));
        share.findViewById(R.id.rl_share_url).performClick();
        assertEquals(share.getString(R.string.share_copy_url_success), ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item holds the copied address, which is checked only by its
        // download.html ending.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("download.html"));
        share.findViewById(R.id.back).performClick();
        assertTrue(share.isFinishing());
        // Back only marks the screen as finishing; destroying it through the controller is what
        // unregisters the receiver.
        screen.destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof AppRegisterReceiver));
    }
}
