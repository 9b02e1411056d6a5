/*
 * Tests the forgot-password and change-password screens against the shared court server's user
 * area. Both screens get their code from the same send button, and the code is read back from the
 * area's sent messages. Both confirm through tv_qd and then wait for a toast. The forgot test
 * shows a password mismatch refused before any request is sent. The change test shows a wrong code
 * refused by the server while the stored password is kept. Both tests end by seeing the stored
 * password change.
 */
package com.lanbenex.ssfw.root.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.ssfw.root.activity.user.grzx.WjMmActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.XgMmActivity;
import com.lanbenex.ssfw.root.view.DxYzmView;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import court.Await;
import court.CourtServer;
import court.SsfwUserArea;
import session.UserPrefs;

/** Forgot password (by the phone's code) and change password (the logged-in user's). */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    SsfwUserArea area;

    @Before
    public void setUp() throws Exception {
        area = CourtServer.shared().area(SsfwUserArea.class);
    }

    private static void input(Activity activity, int id, String text) {
        ((SingleInputView) activity.findViewById(id)).setInputText(text);
    }

    /**
     * Returns the code texted by the screen's send button. The size is taken first so the new
     * message is the one at that old index. Both screens send with smsType 03.
     */
    private String sendCode(Activity activity) {
        int sent = area.sent.size();
        ((DxYzmView) activity.findViewById(R.id.input_dx_yzm)).codeButton.performClick();
        Await.until(() -> area.sent.size() > sent);
        assertEquals("03", area.sent.get(sent).getString("smsType"));
        return area.sent.get(sent).getString("code");
    }

    /**
     * Reset first so the wait ends on this confirm's toast, whether it is a refusal or a success.
     */
    private static void confirm(Activity activity) {
        ShadowToast.reset();
        activity.findViewById(R.id.tv_qd).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void aForgottenPasswordIsSetAgainWithThePhonesCode() throws Exception {
        String accountId = area.register("13800004001", "abc123", "张三");
        // The stored password is kept for comparison; the tests check only that it changes, not
        // what form it takes.
        String before = area.account(accountId).getString("password");
        WjMmActivity activity = Robolectric.buildActivity(WjMmActivity.class).setup().get();
        input(activity, R.id.input_sj_hm, "13800004001");
        input(activity, R.id.input_dx_yzm, sendCode(activity));
        input(activity, R.id.input_x_mm, "xyz789");
        // xyz788 differs from xyz789, so the form stops on the device and the received count stays
        // the same.
        input(activity, R.id.input_qr_mm, "xyz788");
        int requests = CourtServer.shared().received.size();
        confirm(activity);
        assertEquals(activity.getString(R.string.register_re_mm_error), ShadowToast.getTextOfLatestToast());
        assertEquals(requests, CourtServer.shared().received.size());

        input(activity, R.id.input_qr_mm, "xyz789");
        confirm(activity);
        assertEquals(activity.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
        Await.until(activity::isFinishing);
        assertNotEquals(before, area.account(accountId).getString("password"));
    }

    @Test
    public void theChangeNeedsTheRightCode() throws Exception {
        String accountId = area.register("13800004002", "abc123", "李四");
        String before = area.account(accountId).getString("password");
        // Logged in through preferences; yhsjh is the phone the screen shows, masked as
        // 138****4002.
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("isLogin", true)
                .putString("token", area.login(accountId)).putString("yhsjh", "13800004002").commit();
        XgMmActivity activity = Robolectric.buildActivity(XgMmActivity.class).setup().get();
        assertEquals("138****4002", ((SingleInputView) activity.findViewById(R.id.input_sj_hm)).getInputText());
        // The real code is kept while a code that was never sent is tried first.
        String code = sendCode(activity);
        input(activity, R.id.input_x_mm, "xyz789");
        input(activity, R.id.input_qr_mm, "xyz789");
        input(activity, R.id.input_dx_yzm, "000000x");
        confirm(activity);
        assertEquals(activity.getString(R.string.check_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(before, area.account(accountId).getString("password"));

        // The code sent earlier still works after the failed try, so a refusal doesn't use it up.
        input(activity, R.id.input_dx_yzm, code);
        confirm(activity);
        assertEquals(activity.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
        assertNotEquals(before, area.account(accountId).getString("password"));
    }
}
