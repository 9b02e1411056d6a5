/*
 * Runs the account screens against the shared in-process CourtServer: forgot password, change
 * password, change phone number, the user info and face-check launch, and the gesture and
 * fingerprint locks. Each test starts from one server account and a matching logged-in UserInfo in
 * preferences. It drives the screen's views and, because the requests run asynchronously, waits
 * with Await until the activity finishes or a stored value changes. Only then does it check both
 * the server's AccountArea and the local UserInfo.
 */
package com.lanbenex.susong.root.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.biometricprompt.shoushiprint.ui.Lock9View;
import com.lanbenex.biometricprompt.shoushiprint.ui.ShoushiPrintActivity;
import com.lanbenex.ssfw_commonlib.ui.CaptchaHelper;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.root.view.SingleInputView;
import com.lanbenex.susong.root.view.SzyzmView;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.common.lib.util.CryptoUtil;
import court.AccountArea;
import court.Await;
import court.CourtServer;
import lib.core.common.util.UserInfo;

/** Passwords, phone, user info, the gesture and fingerprint locks. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /**
     * These are fetched once in startServer and reused by every test in the class. The per-test
     * reset is done in loggedIn.
     */
    static CourtServer server;
    static AccountArea area;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CourtServer.shared();
        area = server.area(AccountArea.class);
    }

    /**
     * This is the object stored in area.accounts. The tests read the server's changes straight
     * from it, which relies on the server editing the stored object in place.
     */
    JSONObject account;

    /** A party with an account on the server, logged in on the phone. */
    @Before
    public void loggedIn() {
        // Clearing both maps keeps accounts and SMS codes from earlier tests from leaking into
        // this one.
        area.accounts.clear();
        area.smsCodes.clear();
        account = new JSONObject(true);
        account.put("yhdm", "U1");
        account.put("phone", "13900000011");
        account.put("statusType", "dsr");
        // The server and the preferences both hold CryptoUtil.encrypt of the same plain password.
        // The tests compare these encrypted forms.
        account.put("password", CryptoUtil.encrypt("Old12345!"));
        account.put("userName", "王五");
        account.put("idNumber", "320500199003031234");
        account.put("email", "");
        area.accounts.put("13900000011", account);
        // clear() removes values such as a gesture password or login type left by an earlier test.
        // commit writes synchronously, so the activity built next reads these values.
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit().clear()
                .putString("yhm", "wangwu").putString("yhxm", "王五").putString("zjhm", "320500199003031234")
                .putString("yhsjh", "13900000011").putString("statusType", "dsr").putBoolean("isLogin", true)
                .putString("yhkl", CryptoUtil.encrypt("Old12345!")).putString("xinb", "09_00003-1").commit();
    }

    /**
     * A new UserInfo on each call reads the preferences as they stand at that moment.
     */
    static UserInfo info() {
        return new UserInfo(RuntimeEnvironment.getApplication());
    }

    /**
     * Assumes the id belongs to a SingleInputView and fills it through setInputText.
     */
    static void type(Activity a, int id, String text) {
        ((SingleInputView) a.findViewById(id)).setInputText(text);
    }

    /**
     * Tapping the SMS button sends a request that the server answers by storing a code under the
     * phone number. The code is awaited because the request is asynchronous, then it is typed into
     * the field.
     */
    static void typeSmsCode(Activity a, String phone) {
        View codeView = a.findViewById(R.id.input_dxyzm);
        codeView.findViewById(R.id.tv_sms_code).performClick();
        Await.until(() -> area.smsCodes.containsKey(phone));
        ((EditText) codeView.findViewById(R.id.et_value)).setText(area.smsCodes.get(phone));
    }

    @Test
    public void forgotPasswordSetsTheOneThatLogsInNext() throws Exception {
        WjmmActivity a = Robolectric.buildActivity(WjmmActivity.class).setup().get();
        // The identity is chosen by label and code, as a party.
        a.identityView.setSelection("案件当事人", "dsr");
        type(a, R.id.input_sjh, "13900000011");
        SzyzmView captcha = a.findViewById(R.id.input_szyzm);
        // captchaHelper is private, so reflection reads the code it generated so that it can be
        // typed in.
        Field helper = SzyzmView.class.getDeclaredField("captchaHelper");
        helper.setAccessible(true);
        ((EditText) captcha.findViewById(R.id.et_value)).setText(((CaptchaHelper) helper.get(captcha)).getCode());
        typeSmsCode(a, "13900000011");
        type(a, R.id.input_xmm, "New12345!");
        type(a, R.id.input_qrmm, "New12345!");
        a.findViewById(R.id.tv_qd).performClick();
        // Submitting sends a request, and the activity finishes only after the reply, so the test
        // waits for that.
        Await.until(a::isFinishing);
        assertEquals(CryptoUtil.encrypt("New12345!"), account.getString("password"));
        // The server is expected to drop an SMS code once it has been used.
        assertFalse(area.smsCodes.containsKey("13900000011"));
    }

    @Test
    public void changesThePasswordHereAndOnTheServer() {
        XgmmActivity a = Robolectric.buildActivity(XgmmActivity.class).setup().get();
        // The loading dialog is not showing before anything is submitted.
        assertFalse(a.loadingDialog.isShowing());
        type(a, R.id.input_ymm, "Old12345!");
        type(a, R.id.input_xmm, "New12345!");
        type(a, R.id.input_qrmm, "New12345!");
        a.findViewById(R.id.tv_xgmm).performClick();
        Await.until(a::isFinishing);
        assertEquals(CryptoUtil.encrypt("New12345!"), account.getString("password"));
        assertEquals(CryptoUtil.encrypt("New12345!"), info().getPassword());
    }

    @Test
    public void passwordsThatDifferOrAWrongOldOneAreNotSent() {
        XgmmActivity a = Robolectric.buildActivity(XgmmActivity.class).setup().get();
        // The request count is taken before the three rejected submits. It must be unchanged
        // afterwards, so each rejection happens before any request is sent.
        int before = server.received.size();
        type(a, R.id.input_ymm, "Bad12345!");
        type(a, R.id.input_xmm, "New12345!");
        type(a, R.id.input_qrmm, "New12345!");
        a.findViewById(R.id.tv_xgmm).performClick();
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // The old password is now correct, but the confirmation differs from the new password.
        type(a, R.id.input_ymm, "Old12345!");
        type(a, R.id.input_qrmm, "New12345?");
        a.findViewById(R.id.tv_xgmm).performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // "newpassword" still differs from the confirmation "New12345?", yet the expected toast is
        // the strength rule. The strength check must therefore run before the match check.
        // "New12345!" passed it, with digits, upper case, lower case and a symbol.
        type(a, R.id.input_xmm, "newpassword");
        a.findViewById(R.id.tv_xgmm).performClick();
        assertEquals("密码必须至少包含数字、大写字母、小写字母和特殊符号中的三种", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.received.size());
    }

    @Test
    public void changesThePhoneNumberAfterItsCode() {
        XgsjhActivity a = Robolectric.buildActivity(XgsjhActivity.class).setup().get();
        assertFalse(a.loadingDialog.isShowing());
        // The new number is typed twice, and the SMS code is sent to the new number.
        type(a, R.id.input_xsjh, "13900000022");
        type(a, R.id.input_qrxsjh, "13900000022");
        typeSmsCode(a, "13900000022");
        a.findViewById(R.id.tv_xgsjh).performClick();
        Await.until(a::isFinishing);
        // The server account moves to the new number as its key, and the old key is gone.
        assertTrue(area.accounts.containsKey("13900000022"));
        assertFalse(area.accounts.containsKey("13900000011"));
        assertEquals("13900000022", info().getPhone());
    }

    @Test
    public void showsAndSavesTheUserInfo() {
        YhxxActivity a = Robolectric.buildActivity(YhxxActivity.class).setup().get();
        assertEquals("王五", ((TextView) a.findViewById(R.id.yhxm)).getText().toString());
        // The preferences hold "09_00003-1", which the screen shows as male. Choosing female is
        // expected to store "09_00003-2".
        assertTrue(a.male.isChecked());
        ((EditText) a.findViewById(R.id.email)).setText("w@example.com");
        a.female.performClick();
        a.findViewById(R.id.saveBtn).performClick();
        // Saving is asynchronous, so the test waits until the email reaches UserInfo.
        Await.until(() -> "w@example.com".equals(info().getEmail()));
        assertEquals("w@example.com", account.getString("email"));
        assertEquals("09_00003-2", account.getString("gender"));
        assertEquals("09_00003-2", info().getXinb());
    }

    @Test
    public void anUncertifiedUserOpensTheFaceCheckWithTheirNameAndId() {
        YhxxActivity a = Robolectric.buildActivity(YhxxActivity.class).setup().get();
        a.findViewById(R.id.tv_ljrz).performClick();
        // The face check is started for a result, with the name, ID number and MMP address as
        // extras.
        Intent face = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("王五", face.getStringExtra("name"));
        assertEquals("320500199003031234", face.getStringExtra("id"));
        assertEquals(Constants.MMP_IP + "/mmp", face.getStringExtra("MMPUrl"));
    }

    /** Draws a gesture through the pad's points (1-9, row by row). */
    static void draw(Activity a, int... points) {
        Lock9View pad = a.findViewById(R.id.lock_9_view);
        // The pad is treated as a 3x3 grid of square cells. For a 300x300 pad, cell is 100, and
        // point 6 gives x = 100*((5%3)+0.5) = 250 and y = 100*((5/3)+0.5) = 150.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            float x = cell * ((points[i] - 1) % 3 + 0.5f), y = cell * ((points[i] - 1) / 3 + 0.5f);
            // The first point is a down and the rest are moves. All events share one timestamp.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The up ends the gesture. Its position is not used by the test.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void setsAndChecksTheGestureLock() {
        DlfsSelectActivity dlfs = Robolectric.buildActivity(DlfsSelectActivity.class).setup().get();
        dlfs.findViewById(R.id.iv_check_shoushi).performClick();
        Intent started = shadowOf(dlfs).getNextStartedActivityForResult().intent;
        // The extra defaults to true here, so a false value means the activity was started in set
        // mode.
        assertFalse(started.getBooleanExtra("isCheckMode", true));
        ShoushiPrintActivity set = Robolectric.buildActivity(ShoushiPrintActivity.class, started).setup().get();
        // Set mode asks for the same drawing twice. The test then expects the points stored as the
        // digit string "1236".
        draw(set, 1, 2, 3, 6);
        draw(set, 1, 2, 3, 6);
        assertTrue(set.isFinishing());
        // Result code 102 reports that a gesture was set.
        assertEquals(102, shadowOf(set).getResultCode());
        assertEquals("1236", info().getGesturePassword());
        // Passing that result back to the selection screen switches the login type and shows its
        // change-gesture entry.
        shadowOf(dlfs).receiveResult(started, 102, null);
        assertEquals("shoushi", info().getLoginType());
        assertEquals(View.VISIBLE, dlfs.findViewById(R.id.tv_xgssmm).getVisibility());

        ShoushiPrintActivity check = Robolectric.buildActivity(ShoushiPrintActivity.class,
                new Intent().putExtra("isCheckMode", true)).setup().get();
        // In check mode the extra point 9 makes the gesture wrong, so a hint is shown. The
        // matching gesture then returns 101.
        draw(check, 1, 2, 3, 6, 9);
        assertEquals("手势密码错误，请重新绘制", ((TextView) check.findViewById(R.id.hint_desc_tv)).getText().toString());
        draw(check, 1, 2, 3, 6);
        assertEquals(101, shadowOf(check).getResultCode());
    }

    @Test
    public void gesturesThatDifferAreNotKept() {
        ShoushiPrintActivity set = Robolectric.buildActivity(ShoushiPrintActivity.class).setup().get();
        // Two points are below the minimum of four, so the hint asks for a new drawing.
        draw(set, 1, 2);
        assertEquals("至少连接4个点，请重新绘制", ((TextView) set.findViewById(R.id.hint_desc_tv)).getText().toString());
        draw(set, 1, 2, 3, 6);
        // A second drawing that differs from the first is refused. Nothing is stored and the
        // activity stays open.
        draw(set, 1, 4, 7, 8);
        assertEquals("两次绘制不一致，请重新设置", ((TextView) set.findViewById(R.id.hint_desc_tv)).getText().toString());
        assertFalse(set.isFinishing());
        assertEquals("", info().getGesturePassword());
    }

    @Test
    public void setsAndChecksTheFingerprintLock() {
        Context app = RuntimeEnvironment.getApplication();
        // Extracting the shadow lets the test decide what the fingerprint reader reports.
        ShadowFingerprintManager reader = org.robolectric.shadow.api.Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        // The reader reports hardware and one enrolled fingerprint.
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        DlfsSelectActivity dlfs = Robolectric.buildActivity(DlfsSelectActivity.class).setup().get();
        dlfs.findViewById(R.id.iv_check_zhiwen).performClick();
        // This completes the authentication that the tap started, with success.
        reader.authenticationSucceeds();
        assertEquals("zhiwen", info().getLoginType());
        assertEquals(R.mipmap.icon_on, shadowOf(((android.widget.ImageView) dlfs.findViewById(R.id.iv_check_zhiwen)).getDrawable()).getCreatedFromResId());

        FingerCheckActivity check = Robolectric.buildActivity(FingerCheckActivity.class).setup().get();
        // A failed reading shows the retry hint and leaves the check screen open. A later success
        // finishes it with 101.
        reader.authenticationFails();
        assertEquals("指纹验证失败，请重试", ((TextView) check.findViewById(R.id.hint_tv)).getText().toString());
        reader.authenticationSucceeds();
        assertTrue(check.isFinishing());
        assertEquals(101, shadowOf(check).getResultCode());
    }
}
