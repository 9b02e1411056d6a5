/*
 * Checks the document list and receipt flow. Documents are seeded into CasesArea, and the list
 * keeps only the one whose sjhm matches the user's yhsjh. Clicking that row and confirming the
 * dialog starts the detail screen. Building the detail screen makes the server mark the document
 * and hand out its file, which is then written to tdh/ under external storage.
 */
package com.lanbenex.ssfw_business.lqws.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.susong.sz.R;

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

import court.Await;
import court.CasesArea;
import court.CourtServer;
import lib.core.common.util.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class LqwsTest {
    private static CasesArea cases;

    @BeforeClass
    public static void server() throws Exception {
        cases = CourtServer.shared().area(CasesArea.class);
    }

    private static JSONObject document(String lsh, String name, String phone) {
        // The true flag asks fastjson for an ordered map, so fields keep the order in which they
        // are put.
        JSONObject d = new JSONObject(true);
        d.put("lsh", lsh);
        d.put("wsxh", "1");
        d.put("wsmc", name);
        d.put("ah", "(2026)苏05民初901号");
        d.put("fsrxm", "法官甲");
        d.put("fsrq", "2026-12-01");
        d.put("sjhm", phone);
        d.put("zt", "2");
        // The file key is "C" plus lsh, so LQ1's bytes are stored under CLQ1.
        d.put("clid", "C" + lsh);
        d.put("wsgs", "pdf");
        cases.documents.add(d);
        // The returned object is the same one held in cases.documents, so the test can observe the
        // zt and qsr values the server writes into it.
        return d;
    }

    @Test
    public void theUsersDocumentIsListedAndReceivingItMarksItAndDownloadsItsFile() throws Exception {
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit()
                .putString("yhsjh", "13900000901").putString("yhxm", "王五").commit();
        JSONObject mine = document("LQ1", "民事判决书", "13900000901");
        document("LQ2", "他人的文书", "13900000999");
        byte[] pdf = "%PDF-1.4 判决书".getBytes(StandardCharsets.UTF_8);
        cases.files.put("CLQ1", pdf);
        // Both storage permissions are granted so the detail screen may write to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        LqwsListActivity list = Robolectric.buildActivity(LqwsListActivity.class).setup().get();
        // The adapter is created once the response arrives, hence the null check before counting;
        // LQ2's sjhm differs from yhsjh, so only LQ1 is listed.
        Await.until(() -> list.adapter != null && list.adapter.getCount() == 1);
        View row = list.adapter.getView(0, null, list.listView);
        assertEquals("民事判决书", ((TextView) row.findViewById(R.id.tv_lqws_item_wsmc)).getText().toString());
        row.findViewById(R.id.rl_list_item).performClick();
        // The row click shows a confirmation dialog, and its ok button is what starts
        // LqwsDetailActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(LqwsDetailActivity.class.getName(), opened.getComponent().getClassName());

        Robolectric.buildActivity(LqwsDetailActivity.class, opened).setup();
        // The saved name is wsmc with the .pdf suffix, matching wsgs "pdf".
        File saved = new File(Environment.getExternalStorageDirectory(), "tdh/民事判决书.pdf");
        // Both the change of zt from "2" to "1" and a full file length are awaited, because the
        // receipt and the download finish independently.
        Await.until(() -> "1".equals(mine.getString("zt")) && saved.length() == pdf.length);
        assertArrayEquals(pdf, Files.readAllBytes(saved.toPath()));
        assertEquals("王五", mine.getString("qsr"));
    }
}
