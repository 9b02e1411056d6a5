/*
 * Tests the delivery screens against a shared court server, covering signing a task, paging
 * through tasks, downloading a signed task's document, mail tracking, and refusing an unsigned
 * task's documents. task builds each delivery task with one base64 PDF and appends it to the
 * server's cases area. The server is shared and nothing here clears it, so tests that count rows
 * log in under ids no other test uses. Tests build an activity, wait for its dataList to reach an
 * expected size, then inspect adapter rows or shown dialogs.
 */
package com.lanbenex.ssfw_business.sjsd.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import court.Await;
import court.CasesArea;
import court.CourtServer;
import lib.common.core.util.AppStorageConfig;
import lib.core.common.util.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class SjsdTest {
    /**
     * Set once in server() before any test and shared by all of them.
     */
    private static CasesArea cases;
    /**
     * Fixed document content; the download test compares the saved file with exactly these bytes.
     */
    private final byte[] pdf = "%PDF-1.4 送达文书".getBytes(StandardCharsets.UTF_8);

    @BeforeClass
    public static void server() throws Exception {
        cases = CourtServer.shared().area(CasesArea.class);
    }

    @Before
    public void login() {
        // Every test starts as this user; tests that need a list free of other tasks switch to an
        // id of their own.
        user("320555");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * commit writes the preferences synchronously, so the id and name are stored before any
     * activity reads them.
     */
    private static void user(String zjhm) {
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit()
                .putString("zjhm", zjhm).putString("yhxm", "赵六").commit();
    }

    /**
     * Builds an ordered fastjson object (JSONObject(true)) and derives the case number from the
     * id, so id S1 yields a number ending in "S1号". The returned object is the one the server
     * holds, so tests can change it later or read what the server writes into it. SFQS takes the
     * given "0" or "1", and SFYJ starts at "0".
     */
    private JSONObject task(String id, String sfzhm, String signed) {
        JSONObject t = new JSONObject(true);
        t.put("ZXRWID", id);
        t.put("AH", "(2026)苏05民初" + id + "号");
        t.put("SFZHM", sfzhm);
        t.put("SDCLQD", "民事判决书");
        t.put("JZRQ", "2026-12-31");
        t.put("SFQS", signed);
        t.put("SFYJ", "0");
        JSONObject doc = new JSONObject(true);
        doc.put("wjmc", "民事判决书" + id);
        doc.put("wjgs", "pdf");
        // The document travels as base64 of pdf; the download test expects the decoded bytes on
        // disk.
        doc.put("base64", Base64.getEncoder().encodeToString(pdf));
        t.put("WSLIST", new JSONArray(java.util.Collections.singletonList(doc)));
        cases.deliveries.add(t);
        return t;
    }

    /** The steps of the mail-tracking dialog shown. */
    private static LinearLayout tracking() {
        // Returns the container of the first DialogYjwl among all dialogs shown so far, or null if
        // none has been shown yet. This is why callers check for null before counting children.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof com.lanbenex.ssfw_business.sjsd.DialogYjwl) {
                return dialog.findViewById(R.id.ll_container);
            }
        }
        return null;
    }

    private static ListView list(SjsdQsListActivity activity) {
        return activity.findViewById(R.id.base_list_view);
    }

    @Test
    public void signingTheUsersCaseStoresTheSignatureAndShowsItAsSigned() throws Exception {
        // One task belongs to this fresh id and one to another id, so exactly one row is expected.
        user("320556");
        JSONObject mine = task("S1", "320556", "0");
        task("S2", "320999", "0");
        SjsdQsListActivity activity = Robolectric.buildActivity(SjsdQsListActivity.class).setup().get();
        Await.until(() -> activity.dataList.size() == 1);
        assertEquals("(2026)苏05民初S1号", activity.dataList.get(0).getAH());

        activity.findViewById(R.id.tv_qs).performClick();
        // The sign button starts SignatureActivity for a result. The test answers it itself with
        // code 101 and a three-byte file in the signpath extra, matching what SignatureTest shows
        // the signing screen returns.
        Intent sign = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SignatureActivity.class.getName(), sign.getComponent().getClassName());
        File signature = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sign-test.png");
        Files.write(signature.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(sign, 101, new Intent().putExtra("signpath", signature.getPath()));
        // The server marks the task signed by setting SFQS to "1" on the same object and stores
        // the uploaded bytes under "signature". Meanwhile the unsigned list empties.
        Await.until(() -> "1".equals(mine.getString("SFQS")) && activity.dataList.isEmpty());
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) mine.get("signature"));

        // The completed tab now lists the signed task. With SFYJ at "0" its tip text differs from
        // the mailed case in the last test.
        activity.findViewById(R.id.rb_complete).performClick();
        Await.until(() -> activity.dataList.size() == 1);
        // A ListView's adapter counts header views, so the first task row sits at the header
        // count.
        View row = list(activity).getAdapter().getView(list(activity).getHeaderViewsCount(), null, list(activity));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_sdws_list_enter).getVisibility());
        assertEquals("邮寄送达", ((TextView) row.findViewById(R.id.tv_yj_tip)).getText().toString());
    }

    @Test
    public void loadingMoreReachesTheLastPageOfCases() {
        user("320558");
        // 41 tasks make pages of 20, 20 and 1. The first load shows 20, and each click on the last
        // adapter row loads one more page, giving 40 and then 41.
        for (int i = 1; i <= 41; i++) {
            task("P" + i, "320558", "0");
        }
        SjsdQsListActivity activity = Robolectric.buildActivity(SjsdQsListActivity.class).setup().get();
        Await.until(() -> activity.dataList.size() == 20);
        View more = list(activity).getAdapter().getView(list(activity).getAdapter().getCount() - 1, null, list(activity));
        // The same row view is clicked both times, so its listener must go on loading the next
        // page after the first load.
        more.performClick();
        Await.until(() -> activity.dataList.size() == 40);
        more.performClick();
        Await.until(() -> activity.dataList.size() == 41);
        assertEquals("(2026)苏05民初P41号", activity.dataList.get(40).getAH());
    }

    @Test
    public void aSignedCasesDocumentDownloadsWithTheStoredBytes() throws Exception {
        // An already signed task for the default user, opened directly by its id.
        task("S3", "320555", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SjsdXzListActivity.class)
                .putExtra("zxrwid", "S3").putExtra("ah", "(2026)苏05民初S3号");
        SjsdXzListActivity activity = Robolectric.buildActivity(SjsdXzListActivity.class, intent).setup().get();
        Await.until(() -> activity.dataList.size() == 1);
        ListView list = activity.findViewById(R.id.base_list_view);
        // Clicking the first data row saves the document under the path convertPath gives for its
        // name, a dot and its format field. The bytes must equal pdf, so the base64 was decoded.
        list.performItemClick(list, list.getHeaderViewsCount(), 0);
        File saved = new File(AppStorageConfig.convertPath("民事判决书S3.pdf"));
        Await.until(saved::exists);
        assertArrayEquals(pdf, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aMailedCaseShowsItsTrackingAndAnUnsignedCasesDocumentsAreRefused() {
        user("320557");
        JSONObject mailed = task("S4", "320557", "1");
        // Marks the task mailed with a service id and a mail sheet number. The server keys the
        // tracking steps by that sheet number.
        mailed.put("SFYJ", "1");
        mailed.put("FWID", "FWS4");
        mailed.put("MAILSHEET", "EMS404");
        JSONObject step = new JSONObject();
        step.put("CLDD", "苏州");
        step.put("CLZT", "已揽收");
        step.put("CLSJ", "2026-12-02 09:00");
        cases.tracking.put("EMS404", new JSONArray(java.util.Collections.singletonList(step)));
        SjsdQsListActivity activity = Robolectric.buildActivity(SjsdQsListActivity.class).setup().get();
        activity.findViewById(R.id.rb_complete).performClick();
        Await.until(() -> activity.dataList.size() > 0);
        // Other completed tasks of this user may come first, so the row is found by id. If S4 were
        // not among the loaded rows, the loop would run past the end and throw.
        int index = 0;
        while (!"S4".equals(activity.dataList.get(index).getZXRWID())) {
            index++;
        }
        View row = list(activity).getAdapter().getView(list(activity).getHeaderViewsCount() + index, null, list(activity));
        assertEquals("物流查询", ((TextView) row.findViewById(R.id.tv_yj_tip)).getText().toString());
        row.findViewById(R.id.ll_sdws_list_enter).performClick();
        // The dialog is looked up again on each poll because it may not exist yet; it shows one
        // child per tracking step.
        Await.until(() -> tracking() != null && tracking().getChildCount() == 1);
        View first = tracking().getChildAt(0);
        assertEquals("已揽收", ((TextView) first.findViewById(R.id.tv_zt)).getText().toString());

        task("S5", "320557", "0");
        // An unsigned task's document screen shows a refusal toast and keeps its list empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SjsdXzListActivity.class).putExtra("zxrwid", "S5");
        SjsdXzListActivity documents = Robolectric.buildActivity(SjsdXzListActivity.class, intent).setup().get();
        Await.until(() -> "文书尚未签收".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(0, documents.dataList.size());
    }
}
