/*
 * Drives the change-phone screen under Robolectric against the shared in-process court server.
 * Each test starts from an account planted in preferences, proves the old phone with a texted
 * code, then names and proves a new phone before confirming. Codes are read back from the server
 * area's sent messages, and a toast or a newly visible view marks the end of each round trip.
 */
package com.lanbenex.ssfw.root.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.ssfw.root.activity.user.grzx.XgSjhActivity;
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

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {
    SsfwUserArea area;
    String accountId;
    XgSjhActivity activity;

    /** A logged-in account on 13800001234, as the login leaves it in the app's preferences. */
    @Before
    public void logIn() throws Exception {
        area = CourtServer.shared().area(SsfwUserArea.class);
        accountId = area.register("13800001234", "abc123", "张三");
        // Written with commit, not apply, so the login state is stored before the activity below
        // is built and reads it; yhsjh is the phone the screen shows masked.
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("isLogin", true)
                .putString("token", area.login(accountId)).putString("accountId", accountId)
                .putString("userId", SsfwUserArea.userId(area.account(accountId)))
                .putString("yhsjh", "13800001234").commit();
        activity = Robolectric.buildActivity(XgSjhActivity.class).setup().get();
    }

    /**
     * Taps the code view's send button and returns the code that was texted. The size is read
     * first so the new message sits at that old index: with 3 already sent, the message read is
     * sent.get(3). Phone and smsType are both checked so a code sent to the other phone can't
     * pass.
     */
    private String sendCode(int codeViewId, String phone, String smsType) throws Exception {
        int before = area.sent.size();
        ((DxYzmView) activity.findViewById(codeViewId)).codeButton.performClick();
        Await.until(() -> area.sent.size() > before);
        JSONObject message = area.sent.get(before);
        assertEquals(phone, message.getString("mobilephone"));
        assertEquals(smsType, message.getString("smsType"));
        return message.getString("code");
    }

    private void input(int id, String text) {
        ((SingleInputView) activity.findViewById(id)).setInputText(text);
    }

    /**
     * Waits for either outcome: a toast means refusal, and a visible confirm button means the old
     * phone passed. The reset stops a toast from an earlier step from ending the wait at once.
     */
    private void checkOldPhoneCode(String code) throws Exception {
        input(R.id.input_old_dx_yzm, code);
        ShadowToast.reset();
        activity.findViewById(R.id.tv_next).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null || activity.findViewById(R.id.tv_qd).getVisibility() == View.VISIBLE);
    }

    @Test
    public void changesThePhoneWithTheCodesSentToTheOldAndTheNewPhone() throws Exception {
        // Masking keeps the first three and last four digits, so 13800001234 shows as 138****1234.
        assertEquals("138****1234", ((SingleInputView) activity.findViewById(R.id.input_old_sj_hm)).getInputText());
        checkOldPhoneCode(sendCode(R.id.input_old_dx_yzm, "13800001234", "03"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_next).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.input_new_sj_hm).getVisibility());

        input(R.id.input_new_sj_hm, "13900005678");
        input(R.id.input_new_dx_yzm, sendCode(R.id.input_new_dx_yzm, "13900005678", "01"));
        activity.findViewById(R.id.tv_qd).performClick();
        Await.until(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900005678", area.account(accountId).getString("phone"));
        assertEquals("13900005678", UserPrefs.getInstance(activity).getUserPhone());
    }

    @Test
    public void aWrongCodeOrAnEmptyOneDoesNotGoOn() throws Exception {
        sendCode(R.id.input_old_dx_yzm, "13800001234", "03");
        int before = CourtServer.shared().received.size();
        // With no code typed, the refusal happens on the device: the server's received count stays
        // the same.
        activity.findViewById(R.id.tv_next).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, CourtServer.shared().received.size());

        // A code that was never sent is refused by the server, and the confirm button stays
        // hidden.
        checkOldPhoneCode("000000x");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_qd).getVisibility());
    }

    @Test
    public void theNewPhoneNeedsItsOwnCode() throws Exception {
        checkOldPhoneCode(sendCode(R.id.input_old_dx_yzm, "13800001234", "03"));
        input(R.id.input_new_sj_hm, "13900005678");
        sendCode(R.id.input_new_dx_yzm, "13900005678", "01");
        input(R.id.input_new_dx_yzm, "999999x");
        activity.findViewById(R.id.tv_qd).performClick();
        Await.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("13800001234", area.account(accountId).getString("phone"));
    }
}
