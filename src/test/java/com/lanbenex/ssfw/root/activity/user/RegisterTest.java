/*
 * Tests the ssfw registration steps against the shared court server: the account form, the
 * person's info form, the legal person's info form and the signature step. Success on the account
 * form is checked in AccountArea, the main app's account store keyed by phone. The later steps
 * start from an account made by SsfwUserArea.register, and each reports RESULT_OK with its data
 * stored in that area. Native graphics, a mounted external store and both storage permissions are
 * set up for every test.
 */
package com.lanbenex.ssfw.root.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.common.ui.view.ChoosePicView;
import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.fast_ui.item_view.select.BaseSelectView;
import com.lanbenex.ssfw.root.activity.user.grzx.SsGzGzsActivity;
import com.lanbenex.ssfw.root.view.DxYzmView;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;

import court.AccountArea;
import court.Await;
import court.CourtServer;
import court.SsfwUserArea;

/** Registering in the ssfw version: the account, the person's or legal person's info, the signature. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterTest {
    SsfwUserArea area;

    @Before
    public void setUp() throws Exception {
        area = CourtServer.shared().area(SsfwUserArea.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static void input(Activity activity, int id, String text) {
        ((SingleInputView) activity.findViewById(id)).setInputText(text);
    }

    /**
     * Sets the select view's shown text and its code together, as a picked option would.
     */
    private static void select(Activity activity, int id, String text, String code) {
        ((BaseSelectView) activity.findViewById(id)).setSelectValue(text, code);
    }

    /**
     * Resets the toast, taps, and waits for either a toast or the screen finishing, since refusals
     * end in a toast and some successes just close the screen.
     */
    private static void submit(Activity activity, int id) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null || activity.isFinishing());
    }

    /**
     * Builds the account form up to the register tap but not including it, so each test chooses
     * what happens at submit. The code is read from the area's sent messages at the index taken
     * before the tap, and ll_ydbty is tapped last.
     */
    private RegisterAccountActivity accountForm(String phone, String password, String again) throws Exception {
        RegisterAccountActivity activity = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        // Opening the form at once starts the SsGzGzsActivity notice. This check takes it off the
        // started-activity queue, so a later check sees the next activity started.
        assertEquals(SsGzGzsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        input(activity, R.id.input_sj_hm, phone);
        int sent = area.sent.size();
        ((DxYzmView) activity.findViewById(R.id.input_dx_yzm)).codeButton.performClick();
        Await.until(() -> area.sent.size() > sent);
        assertEquals("01", area.sent.get(sent).getString("smsType"));
        input(activity, R.id.input_dx_yzm, area.sent.get(sent).getString("code"));
        input(activity, R.id.input_sz_mm, password);
        input(activity, R.id.input_cf_mm, again);
        activity.findViewById(R.id.ll_ydbty).performClick();
        return activity;
    }

    @Test
    public void anAccountRegisteredHereIsInTheMainAppsStore() throws Exception {
        RegisterAccountActivity activity = accountForm("13800003001", "abc123", "abc123");
        submit(activity, R.id.tv_register);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterUserInfoActivity.class.getName(), next.getComponent().getClassName());
        // The account lands in the main app's store under its phone number, and its yhdm is the id
        // handed to the info form.
        JSONObject account = CourtServer.shared().area(AccountArea.class).accounts.get("13800003001");
        assertEquals(account.getString("yhdm"), next.getStringExtra("accountId"));
        // The stored password is the MD5 of abc123 as 32 lowercase hex digits: BigInteger with
        // signum 1 reads the digest as positive, and %032x pads back any leading zero digits.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("abc123".getBytes(StandardCharsets.UTF_8))));
        assertEquals(md5, account.getString("password"));
        assertEquals("dsr", account.getString("statusType"));
    }

    @Test
    public void passwordsThatDifferOrAWrongCodeRegisterNothing() throws Exception {
        RegisterAccountActivity activity = accountForm("13800003002", "abc123", "abc124");
        // The count is taken after the form's code request, so only the register tap is measured;
        // the mismatch of abc123 against abc124 is refused before any request.
        int before = CourtServer.shared().received.size();
        submit(activity, R.id.tv_register);
        assertEquals(activity.getString(R.string.register_re_mm_error), ShadowToast.getTextOfLatestToast());
        assertEquals(before, CourtServer.shared().received.size());

        input(activity, R.id.input_cf_mm, "abc123");
        // With the passwords now equal, a code that was never sent reaches the server, which
        // refuses it and creates no account for the phone.
        input(activity, R.id.input_dx_yzm, "000000x");
        submit(activity, R.id.tv_register);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(CourtServer.shared().area(AccountArea.class).accounts.containsKey("13800003002"));
    }

    @Test
    public void aPersonsInfoIsStoredAndAnEmptyNameIsRefused() throws Exception {
        String accountId = area.register("13800003003", "abc123", "");
        RegisterUserInfoActivity activity = Robolectric.buildActivity(RegisterUserInfoActivity.class,
                new Intent().putExtra("accountId", accountId)).setup().get();
        // Only the id number and the dates are filled first, so the missing name is what stops the
        // submit.
        input(activity, R.id.input_fourth, "11010519491231002X");
        select(activity, R.id.date_end, "2020-01-01", "2020-01-01");
        select(activity, R.id.date_start, "2040-01-01", "2040-01-01");
        submit(activity, R.id.tv_notice);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        input(activity, R.id.input_third, "赵六");
        submit(activity, R.id.tv_notice);
        // Success sets RESULT_OK for the caller and writes the name and id number to the server's
        // account.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("赵六", area.account(accountId).getString("userName"));
        assertEquals("11010519491231002X", area.account(accountId).getString("idNumber"));
    }

    @Test
    public void aLegalPersonsInfoGoesWithItsLicencesPhoto() throws Exception {
        String accountId = area.register("13800003004", "abc123", "");
        RegisterFrUserInfoActivity activity = Robolectric.buildActivity(RegisterFrUserInfoActivity.class,
                new Intent().putExtra("accountId", accountId)).setup().get();
        // The licence photo is a three-byte file written to the cache directory, so the upload can
        // be checked by its length of 3.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Calling onActivityResult directly, with the path under select_result, skips the picker
        // screen; a non-empty choose id then marks the upload as done.
        activity.onActivityResult(201, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Collections.singletonList(photo.getPath()))));
        ChoosePicView chooser = activity.findViewById(R.id.choose_pic);
        Await.until(() -> chooser.getChooseId() != null && !chooser.getChooseId().isEmpty());
        input(activity, R.id.input_dw_mc, "某某公司");
        input(activity, R.id.input_ty_sh_xy_dm, "91110000100000000X");
        select(activity, R.id.select_dw_fl, "企业", "01");
        select(activity, R.id.select_dw_s, "北京市", "110000");
        select(activity, R.id.select_dw_shi, "北京市", "110100");
        select(activity, R.id.select_dw_dq, "东城区", "110101");
        input(activity, R.id.input_xm, "孙七");
        input(activity, R.id.input_zj_hm, "11010519491231002X");
        submit(activity, R.id.tv_register);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject account = area.account(accountId);
        assertEquals("某某公司", account.getString("organizationName"));
        assertEquals("91110000100000000X", account.getString("organizationCode"));
        // The account's shxytydmzj holds the key of the uploaded file, which must contain the
        // three bytes written above.
        assertEquals(3, area.files.get(account.getString("shxytydmzj")).length);
    }

    @Test
    public void theSignatureStepStoresTheDrawnSignature() throws Exception {
        // Registers the account, fetches it and derives its user id in one line; the id both opens
        // the step and names the stored file.
        String userId = SsfwUserArea.userId(area.account(area.register("13800003005", "abc123", "周八")));
        RegisterQmActivity activity = Robolectric.buildActivity(RegisterQmActivity.class,
                new Intent().putExtra("userId", userId)).setup().get();
        activity.findViewById(R.id.btn_edit).performClick();
        View pad = activity.findViewById(R.id.signatureView);
        long now = SystemClock.uptimeMillis();
        // One stroke from (20,20) to (120,60) gives the pad something to save.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 120, 60, 0));
        activity.findViewById(R.id.btn_save).performClick();
        // Here success shows first as the step finishing, then as its result code and the file at
        // /dzqm/<userId>.png.
        Await.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(area.files.get("/dzqm/" + userId + ".png").length > 0);
    }
}
