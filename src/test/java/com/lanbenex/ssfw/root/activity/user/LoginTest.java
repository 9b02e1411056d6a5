/*
 * Logs in through the ssfw login screen with accounts registered straight into the shared court
 * server's user area. Every login attempt ends in a toast, whether it succeeds or is refused, so
 * the helper waits for one. A successful login also finishes the screen and leaves the account's
 * ids in preferences. An account registered with an empty name is sent on to the info form
 * instead.
 */
package com.lanbenex.ssfw.root.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.ssfw.root.view.DxYzmView;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import court.Await;
import court.CourtServer;
import court.SsfwUserArea;
import session.UserPrefs;

/** The ssfw version's login, against the one store of accounts both versions use. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    SsfwUserArea area;
    LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        area = CourtServer.shared().area(SsfwUserArea.class);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void input(int id, String text) {
        ((SingleInputView) activity.findViewById(id)).setInputText(text);
    }

    /**
     * Fills both fields and taps login. The toast is reset first so the wait ends only on this
     * attempt's toast, whether that is success or refusal.
     */
    private void logIn(String phone, String password) {
        input(R.id.input_phone, phone);
        input(R.id.input_password, password);
        ShadowToast.reset();
        activity.findViewById(R.id.tv_login).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void anAccountOfTheStoreLogsInWithItsPassword() throws Exception {
        String accountId = area.register("13800002001", "abc123", "张三");
        // Unlike the account in the last test, this one has a name and an id number, and the login
        // finishes on this screen.
        area.account(accountId).put("idNumber", "110101199001011234");
        logIn("13800002001", "abc123");
        Await.until(activity::isFinishing);
        assertEquals(activity.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        UserPrefs prefs = UserPrefs.getInstance(activity);
        // The stored accountId and userId must match what the server area holds for this account.
        assertEquals(accountId, prefs.preferences.getString("accountId", ""));
        assertEquals(SsfwUserArea.userId(area.account(accountId)), prefs.preferences.getString("userId", ""));
    }

    @Test
    public void anAccountWithRolesButNoCurrentRoleLogsIn() throws Exception {
        String accountId = area.register("13800002005", "abc123", "赵六");
        area.account(accountId).put("idNumber", "110101199001011235");
        // Roles are given but no current role is set; the role's code still ends up in
        // yhsfCodeList.
        area.account(accountId).put("roles", JSON.parseArray("[{\"id\":\"R1\",\"code\":\"dsr\",\"name\":\"当事人\"}]"));
        logIn("13800002005", "abc123");
        Await.until(activity::isFinishing);
        assertEquals("dsr", UserPrefs.getInstance(activity).preferences.getString("yhsfCodeList", ""));
    }

    @Test
    public void aWrongPasswordOrABadPhoneDoesNotLogIn() throws Exception {
        area.register("13800002002", "abc123", "李四");
        logIn("13800002002", "abc999");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // The count is taken after the first refusal, so it measures only the bad-phone attempt.
        int before = CourtServer.shared().received.size();
        // A seven-digit number is refused on the device, and no request reaches the server.
        logIn("1380000", "abc123");
        assertEquals(activity.getString(R.string.sjhm_type_error), ShadowToast.getTextOfLatestToast());
        assertEquals(before, CourtServer.shared().received.size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void byTextMessageAWrongCodeIsRefused() throws Exception {
        area.register("13800002003", "abc123", "王五");
        // Switches the screen to login by text-message code; the code request then carries smsType
        // 02.
        activity.findViewById(R.id.tv_change_type).performClick();
        input(R.id.input_phone, "13800002003");
        int sent = area.sent.size();
        ((DxYzmView) activity.findViewById(R.id.input_dx_yzm)).codeButton.performClick();
        Await.until(() -> area.sent.size() > sent);
        assertEquals("02", area.sent.get(sent).getString("smsType"));
        input(R.id.input_dx_yzm, "000000x");
        ShadowToast.reset();
        activity.findViewById(R.id.tv_login).performClick();
        // Waits for the server's own refusal text rather than for any toast.
        Await.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anAccountWithoutItsInfoIsSentToThePersonsInfo() throws Exception {
        String accountId = area.register("13800002004", "abc123", "");
        logIn("13800002004", "abc123");
        // Read right after the login toast: the next started activity is the info form, and it is
        // handed the account id.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(accountId, next.getStringExtra("accountId"));
    }
}
