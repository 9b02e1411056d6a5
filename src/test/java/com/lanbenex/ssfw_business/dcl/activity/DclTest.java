/*
 * Tests investigation orders: apply on case D1 with a party, a material category, an attached
 * file, a remark and the picture code, then open the list, the details and the download. The
 * server's case list persists between tests, so case D1 is added only once. Orders and the
 * material code table are reset before every test. The second test submits an empty remark and
 * checks that no order is stored.
 */
package com.lanbenex.ssfw_business.dcl.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.dcl.data.DclCache;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import court.Await;
import court.CasesArea;
import court.CourtServer;
import court.WslaArea;
import lib.core.common.util.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Investigation orders (dcl): apply on a case with a party and a material, then the list and the details. */
@RunWith(RobolectricTestRunner.class)
public class DclTest {
    private CasesArea cases;

    @Before
    public void userAndCase() throws Exception {
        cases = CourtServer.shared().area(CasesArea.class);
        // Only orders are cleared. The case is kept and checked with hasCase so it is not added
        // twice.
        cases.orders.clear();
        if (!hasCase("D1")) {
            JSONObject c = cases.add("D1", "(2026)苏05民1号", "d1", "p1");
            JSONObject party = new JSONObject();
            party.put("dsrxh", "1");
            party.put("xinm", "李四");
            // The single party, number 1, is the one pick(0) chooses, and it becomes bsqr on the
            // stored order.
            c.getJSONArray("dsrxx").add(party);
        }
        JSONArray kinds = new JSONArray();
        JSONObject kind = new JSONObject();
        kind.put("mc", "证据材料");
        kind.put("code", "01");
        kinds.add(kind);
        CourtServer.shared().area(WslaArea.class).codes.put("DSRCLJZLB", kinds);
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit()
                .putString("xyyhdm", "U1").putString("yhxm", "张三").commit();
    }

    /**
     * Searches the public case list linearly by lsh.
     */
    private boolean hasCase(String lsh) throws Exception {
        for (JSONObject c : CourtServer.shared().area(court.PublicArea.class).cases) {
            if (lsh.equals(c.getString("lsh"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clicks a row in the list of the dialog shown most recently.
     */
    private static void pick(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf((ListView) dialog.findViewById(R.id.lv_dialog)).performItemClick(row);
    }

    private DclSqActivity form(String matter) throws Exception {
        DclSqActivity form = Robolectric.buildActivity(DclSqActivity.class).setup().get();
        // Party types load asynchronously and must be present before the form is used.
        Await.until(() -> !form.partyTypes.isEmpty());
        form.caseNumberView.performClick();
        WdajListResponse.DataBean picked = new WdajListResponse.DataBean();
        picked.setLsh("D1");
        picked.setAh("(2026)苏05民1号");
        // The case picker's answer arrives with request code 100 and carries case D1.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 100, new Intent().putExtra("select", picked));
        // The case's parties load only after a case is chosen.
        Await.until(() -> !form.parties.isEmpty());
        form.partyView.performClick();
        pick(0);
        form.categoryView.performClick();
        pick(0);
        File file = new File(form.getFilesDir(), "evidence.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The file is added straight to the static cache's list under the key 材料, which is where
        // the form reads its attachments from.
        DclCache.getPicMap().get("材料").add(file.getPath());
        ((EditText) form.findViewById(R.id.et_bz)).setText(matter);
        // The code is copied from the helper, so the picture code check passes.
        form.captchaEdit.setText(form.captchaHelper.getCode());
        form.findViewById(R.id.btn_tj).performClick();
        return form;
    }

    @Test
    public void anOrderAppliedForIsListedForTheUserWithItsDetails() throws Exception {
        JSONObject other = new JSONObject();
        other.put("djr", "U2");
        other.put("lsh", "D1");
        // An order by user U2 on the same case, so the list holding one entry proves it filters by
        // user.
        other.put("xh", 99);
        cases.orders.add(other);
        DclSqActivity form = form("调查银行存款");
        Await.until(form::isFinishing);
        // Index 1, since index 0 is U2's order.
        JSONObject stored = cases.orders.get(1);
        assertEquals("李四", stored.getString("bsqr"));
        assertEquals(1, stored.getJSONArray("fjcl").size());

        DclListActivity list = Robolectric.buildActivity(DclListActivity.class).setup().get();
        Await.until(() -> list.researchList.size() == 1);
        ListView rows = list.findViewById(R.id.lv_dcl_list);
        shadowOf(rows).performItemClick(0);
        Intent open = shadowOf(list).getNextStartedActivity();
        DclDetailActivity details = Robolectric.buildActivity(DclDetailActivity.class, open).setup().get();
        TextView ah = details.findViewById(R.id.tv_top_lsh);
        Await.until(() -> ah.getText().length() > 0);
        assertEquals("(2026)苏05民1号", ah.getText().toString());
        assertEquals("李四", ((TextView) details.findViewById(R.id.tv_bdcr)).getText().toString());
        details.findViewById(R.id.btn_clck).performClick();
        File saved = new File(details.getExternalFilesDir("Download"), "evidence.jpg");
        Await.until(saved::exists);
        assertEquals(3, saved.length());
    }

    @Test
    public void anOrderWithoutItsMatterIsNotSent() throws Exception {
        // An empty remark must keep the form open and store nothing.
        DclSqActivity form = form("");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        assertEquals(0, cases.orders.size());
    }
}
