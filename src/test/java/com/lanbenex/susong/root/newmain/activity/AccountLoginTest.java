/*
 * Drives the login and register screens under Robolectric against the shared CourtServer, then
 * checks both what the app keeps in UserInfo and what the server's AccountArea holds afterwards.
 * The server and its account area are fetched once for the class, and accounts and SMS codes are
 * wiped before every test, so each test seeds only the accounts it needs through account(). The
 * helpers type into the custom input views, read the picture code from the captcha view's private
 * helper, and request an SMS code and then copy the one the server issued. Each test opens a
 * screen, fills it, taps, and waits with Await instead of expecting server replies to arrive at
 * once.
 */
package com.lanbenex.susong.root.newmain.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.BusinessTestHelpers;
import com.lanbenex.ssfw_commonlib.ui.CaptchaHelper;
import com.lanbenex.susong.root.activity.RegisterActivity;
import com.lanbenex.susong.root.view.ChoosePicView;
import com.lanbenex.susong.root.view.SingleInputView;
import com.lanbenex.susong.root.view.SzyzmView;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import court.AccountArea;
import court.Await;
import court.CourtServer;
import court.WslaArea;
import lib.core.common.util.UserInfo;

/** The login and register screens against the court server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    static CourtServer server;
    static AccountArea area;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CourtServer.shared();
        area = server.area(AccountArea.class);
    }

    @Before
    public void clear() {
        // Without this, an account or code left by an earlier test could satisfy a later wait; for
        // example, typeSmsCode would stop waiting before the app had asked for a code.
        area.accounts.clear();
        area.smsCodes.clear();
    }

    /** An account as the register screen leaves it on the server. */
    static JSONObject account(String phone, String statusType, String password) throws Exception {
        // Passing true makes fastjson keep the keys in insertion order.
        JSONObject a = new JSONObject(true);
        // Every optional field starts as an empty string so the stored account always has the full
        // set of keys; the puts below overwrite some of them.
        for (String f : new String[]{"personalType", "certification", "lawFirmName", "lawyerNumber", "issueDateOfLawCard",
                "effectiveDateOfLawCard", "organizationName", "organizationAddress", "organizationCode", "email", "postcode", "gender"}) {
            a.put(f, "");
        }
        // Derived from the phone, so "13900000001" gives "U13900000001" and each seeded phone gets
        // its own value.
        a.put("yhdm", "U" + phone);
        a.put("phone", phone);
        a.put("statusType", statusType);
        a.put("personalType", "15_000008-1");
        // Stores the hashed form, the same value that the password test later expects in
        // UserInfo.getPassword().
        a.put("password", md5(password));
        a.put("userName", "张三");
        a.put("idNumber", "320500199001011234");
        a.put("issueDateOfIdCard", "2015-01-01");
        a.put("effectiveDateOfIdCard", "2035-01-01");
        // Only the "dlr" kind gets the law-card fields; theLawyerKindLogsInAsAnAgent reads
        // lawyerNumber back through getZyzh().
        if ("dlr".equals(statusType)) {
            a.put("lawFirmName", "苏州律所");
            a.put("lawyerNumber", "L123");
            a.put("issueDateOfLawCard", "2016-01-01");
            a.put("effectiveDateOfLawCard", "2036-01-01");
        }
        // Keyed by phone, so seeding the same phone twice replaces the first account. The returned
        // object is the one held in the map, so a caller's later puts change the stored account.
        area.accounts.put(phone, a);
        return a;
    }

    static String md5(String text) {
        // Goes through the app's own CryptoUtil, so expected values are produced exactly as the
        // app produces them.
        return app.common.lib.util.CryptoUtil.encrypt(text);
    }

    /**
     * The id must name a SingleInputView; any other view fails the cast.
     */
    static void type(Activity a, int id, String text) {
        ((SingleInputView) a.findViewById(id)).setInputText(text);
    }

    /** Reads the picture code the screen shows and types it. */
    static void typeCaptcha(Activity a) throws Exception {
        SzyzmView view = a.findViewById(R.id.input_szyzm);
        // The code is taken from the private CaptchaHelper field by reflection rather than read
        // off the drawn picture.
        Field f = SzyzmView.class.getDeclaredField("captchaHelper");
        f.setAccessible(true);
        ((EditText) view.findViewById(R.id.et_value)).setText(((CaptchaHelper) f.get(view)).getCode());
    }

    /** Asks for an SMS code and types the one the server issued. */
    static void typeSmsCode(Activity a, String phone) {
        View codeView = a.findViewById(R.id.input_dxyzm);
        // This click makes the app ask the server for a code, and the server then records the code
        // in smsCodes under the phone.
        codeView.findViewById(R.id.tv_sms_code).performClick();
        TextView button = codeView.findViewById(R.id.tv_sms_code);
        // the app has its answer once the button counts down
        Await.until(() -> area.smsCodes.containsKey(phone) && button.getText().toString().endsWith("s"));
        ((EditText) codeView.findViewById(R.id.et_value)).setText(area.smsCodes.get(phone));
    }

    static boolean requested(String path) {
        // Holds the list's monitor for the whole stream, so the iteration runs under that lock.
        // The path is matched by suffix, so any prefix matches.
        synchronized (server.received) {
            return server.received.stream().anyMatch(r -> r.path.endsWith(path));
        }
    }

    /** A signature on file for the user (phone|statusType|organizationCode). */
    static void signed(String user) {
        // The user key is phone|statusType|organizationCode. For example, "13900000001|dsr|" is a
        // party with no organisation code. The key maps to the id of a three-byte file stored
        // under "SIGN-" plus the key.
        WslaArea wsla = server.area(WslaArea.class);
        wsla.files.put("SIGN-" + user, new byte[]{1, 2, 3});
        wsla.signatures.put(user, "SIGN-" + user);
    }

    /** The login finished: the user is logged in and the login screen closed. */
    static void loggedIn(Activity a) {
        // Waits until the screen is closing before checking the login flag, so the assertion runs
        // after the app has saved the session.
        Await.until(a::isFinishing);
        assertTrue(new UserInfo(a).isLogin());
    }

    NewLoginActivity login(String phone) {
        NewLoginActivity a = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // Every login starts as the party identity ("dsr"); tests that need another kind reselect
        // it afterwards.
        a.identitySelect.setSelection("案件当事人", "dsr");
        type(a, R.id.input_sjh, phone);
        return a;
    }

    @Test
    public void logsInWithPasswordAndKeepsTheAccount() throws Exception {
        account("13900000001", "dsr", "Abc12345!");
        // With a signature on file, the login goes straight through instead of opening the
        // signature notice that logsInWithAnSmsCodeThatChecksOnce expects.
        signed("13900000001|dsr|");
        NewLoginActivity a = login("13900000001");
        type(a, R.id.input_password, "Abc12345!");
        typeCaptcha(a);
        a.findViewById(R.id.btn_login).performClick();
        UserInfo info = new UserInfo(a);
        // Polls a fresh UserInfo each time, so the assertions below run only after the login reply
        // has been saved.
        Await.until(() -> "13900000001".equals(new UserInfo(a).getPhone()));
        assertEquals("张三", info.getYhxm());
        assertEquals("dsr", info.getStatusType());
        // The app keeps the hashed password, not the typed text.
        assertEquals(md5("Abc12345!"), info.getPassword());
        loggedIn(a);
    }

    @Test
    public void logsInWithAnSmsCodeThatChecksOnce() throws Exception {
        account("13900000002", "dsr", "Abc12345!");
        NewLoginActivity a = login("13900000002");
        // Switches to SMS mode, which hides the password input.
        a.findViewById(R.id.tv_change_type).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.input_password).getVisibility());
        typeSmsCode(a, "13900000002");
        a.findViewById(R.id.btn_login).performClick();
        Await.until(() -> "13900000002".equals(new UserInfo(a).getPhone()));
        // The server drops a code once it has checked it, so the same code cannot log in twice.
        assertFalse(area.smsCodes.containsKey("13900000002"));
        // no signature on file: the signature notice comes first
        Await.until(a::isFinishing);
        // The signature notice is the next screen started by the login activity.
        assertEquals(SignatureTipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLegalPersonPicksItsOrganisationFromOneAnswerAndLogsInForIt() throws Exception {
        JSONObject fr = account("13900000007", "fr", "Abc12345!");
        fr.put("organizationName", "苏州某公司");
        fr.put("organizationAddress", "苏州");
        fr.put("organizationCode", "91320500MA1");
        signed("13900000007|fr|91320500MA1");
        NewLoginActivity a = login("13900000007");
        // Reselects the legal-person identity and sets isOrganization directly, so the
        // organisation selector responds to the tap below.
        a.identitySelect.setSelection("法人", "fr");
        a.isOrganization = true;
        a.organizationSelect.findViewById(R.id.tv_value).performClick();
        // The organisation list arrives in a picker dialog; pick(0) takes the only organisation.
        Await.until(BusinessTestHelpers::dialogShown);
        BusinessTestHelpers.pick(0);
        synchronized (server.received) {
            // Exactly one getOrganizations request for this phone shows that the list came from a
            // single answer.
            assertEquals(1, server.received.stream().filter(r -> r.path.endsWith("/getOrganizations") && "13900000007".equals(r.get("phone"))).count());
        }
        type(a, R.id.input_password, "Abc12345!");
        typeCaptcha(a);
        a.findViewById(R.id.btn_login).performClick();
        loggedIn(a);
        // The chosen organisation code is the one kept for the session.
        assertEquals("91320500MA1", new UserInfo(a).getOrganizationCode());
    }

    @Test
    public void theLawyerKindLogsInAsAnAgent() throws Exception {
        account("13900000003", "dlr", "Abc12345!");
        signed("13900000003|dlr|");
        NewLoginActivity a = login("13900000003");
        // The lawyer radio button hides the identity selector, because that kind has no
        // sub-identity to pick.
        a.findViewById(R.id.rb_select_lstd).performClick();
        assertEquals(View.GONE, a.identitySelect.getVisibility());
        type(a, R.id.input_password, "Abc12345!");
        typeCaptcha(a);
        a.findViewById(R.id.btn_login).performClick();
        loggedIn(a);
        assertTrue(new UserInfo(a).isLawyer());
        assertEquals("L123", new UserInfo(a).getZyzh());
    }

    @Test
    public void aWrongPasswordOrCodeIsRefused() throws Exception {
        account("13900000004", "dsr", "Abc12345!");
        NewLoginActivity a = login("13900000004");
        type(a, R.id.input_password, "Wrong123!");
        ((EditText) a.captchaView.findViewById(R.id.et_value)).setText("????");
        // A wrong picture code is refused before any request is made, so the toast can be checked
        // at once, without waiting.
        a.findViewById(R.id.btn_login).performClick();
        assertEquals("验证码不正确！", ShadowToast.getTextOfLatestToast());
        typeCaptcha(a);
        a.findViewById(R.id.btn_login).performClick();
        // Once the picture code is right, the wrong password reaches the server and its refusal
        // comes back as a toast.
        Await.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.tv_change_type).performClick();
        typeSmsCode(a, "13900000004");
        ((EditText) a.smsCodeView.findViewById(R.id.et_value)).setText("000000".equals(area.smsCodes.get("13900000004")) ? "111111" : "000000");
        a.findViewById(R.id.btn_login).performClick();
        Await.until(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // None of the three refusals stored a session, so the phone stays empty.
        assertEquals("", new UserInfo(a).getPhone());
    }

    @Test
    public void anEmptyPhoneIsNotSent() {
        NewLoginActivity a = login("");
        // Counting requests before and after the tap shows that the empty phone stopped the login
        // on the device.
        int before = server.received.size();
        a.findViewById(R.id.btn_login).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.received.size());
    }

    static void pick(Activity a, int id) throws Exception {
        File picture = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Four bytes are enough here: the PNG signature start followed by nothing else.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // Calls the view's private upload directly with the file path, skipping the system picker.
        Method upload = ChoosePicView.class.getDeclaredMethod("upload", String.class);
        upload.setAccessible(true);
        ChoosePicView view = a.findViewById(id);
        upload.invoke(view, picture.getPath());
        // The view holds an id only after the server answered the upload, so the wait ends when
        // the picture is on the server.
        Await.until(() -> !view.getChooseId().isEmpty());
    }

    NewRegisterActivity fillRegister(String yhsf, String phone) throws Exception {
        // The yhsf extra selects the identity being registered ("dsr" or "fr").
        Intent intent = new Intent().putExtra("yhsf", yhsf);
        NewRegisterActivity a = Robolectric.buildActivity(NewRegisterActivity.class, intent).setup().get();
        type(a, R.id.input_sjh, phone);
        typeCaptcha(a);
        typeSmsCode(a, phone);
        type(a, R.id.input_szmm, "Abc12345!");
        type(a, R.id.input_qrmm, "Abc12345!");
        type(a, R.id.input_xm, "李四");
        type(a, R.id.input_zjhm, "320500199202021234");
        // Each date selection takes a label and a value; both are given the same text here.
        a.idIssueDateSelect.setSelection("2015-01-01", "2015-01-01");
        a.idEffectiveDateSelect.setSelection("2035-01-01", "2035-01-01");
        // Both sides of the identity card are uploaded, which gives the two files that
        // registersAPerson asserts.
        pick(a, R.id.choose_pic_sfz1);
        pick(a, R.id.choose_pic_sfz2);
        typeCaptcha(a); // the picture code is drawn anew half a second after the screen opens
        return a;
    }

    @Test
    public void registersAPerson() throws Exception {
        NewRegisterActivity a = fillRegister("dsr", "13900000005");
        // tv_zc is the register button; the account appears on the server only after the app's
        // request is answered.
        a.findViewById(R.id.tv_zc).performClick();
        Await.until(() -> area.accounts.containsKey("13900000005"));
        JSONObject stored = area.accounts.get("13900000005");
        assertEquals("dsr", stored.getString("statusType"));
        assertEquals(md5("Abc12345!"), stored.getString("password"));
        // Two files, one for each identity-card picture uploaded in fillRegister.
        assertEquals(2, stored.getJSONArray("files").size());
        Await.until(a::isFinishing);
    }

    @Test
    public void theOlderRegisterFormOpensWithNoLoadingDialogAndRegisters() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The loading dialog exists but is not showing once the form has opened.
        assertFalse(a.progressDialog.isShowing());
        // ids and texts are parallel arrays: index i pairs a field with its text, so both arrays
        // must keep the same length and order.
        int[] ids = {R.id.yhsymble, R.id.yhmm, R.id.yhmm_confirm, R.id.yhxm, R.id.zjhm, R.id.sjhm};
        String[] texts = {"wangwu", "Abc12345!", "Abc12345!", "王五", "320500199303031234", "13900000007"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(texts[i]);
        }
        a.findViewById(R.id.regBtn).performClick();
        Await.until(a::isFinishing);
        // The user name typed into yhsymble is stored as yhm under the phone typed into sjhm.
        assertEquals("wangwu", area.accounts.get("13900000007").getString("yhm"));
    }

    @Test
    public void registersALegalPersonWithItsOrganisation() throws Exception {
        NewRegisterActivity a = fillRegister("fr", "13900000006");
        // For a legal person the identity comes from the yhsf extra, so the selector is hidden.
        assertEquals(View.GONE, a.identitySelect.getVisibility());
        type(a, R.id.input_dwmc, "苏州某公司");
        type(a, R.id.input_dwdjd, "苏州");
        type(a, R.id.input_shxydm, "91320500MA1");
        a.findViewById(R.id.tv_zc).performClick();
        // The first attempt is refused on the device because the credit-code certificate picture
        // is missing; it is uploaded at 302 and the registration retried.
        assertEquals("您还未上传统一社会信用代码证照片", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.choose_pic_shxydmz);
        a.findViewById(R.id.tv_zc).performClick();
        Await.until(() -> area.accounts.containsKey("13900000006"));
        assertEquals("fr", area.accounts.get("13900000006").getString("statusType"));
        assertEquals("91320500MA1", area.accounts.get("13900000006").getString("organizationCode"));
    }
}
