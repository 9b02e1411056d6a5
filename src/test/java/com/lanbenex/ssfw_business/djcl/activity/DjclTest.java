/*
 * Tests handing in a material: choose case J1 and its party, pick a category, attach a file, enter
 * the picture code, then check the list and the details. Case J1 is added to the shared server
 * once, and handed-in materials and the code table are reset before every test. form() takes a
 * flag for whether the correct picture code is typed, and the second test uses it to check that a
 * submission without the code is not stored.
 */
package com.lanbenex.ssfw_business.djcl.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.djcl.data.DjclCache;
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
import court.PublicArea;
import court.WslaArea;
import lib.core.common.util.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Materials handed in (djcl): a material for a party of a case, then the list and the details. */
@RunWith(RobolectricTestRunner.class)
public class DjclTest {
    private CasesArea cases;

    @Before
    public void userAndCase() throws Exception {
        cases = CourtServer.shared().area(CasesArea.class);
        // Only handed-in materials are cleared. The case stays across tests.
        cases.handedIn.clear();
        boolean known = false;
        // known becomes true if any public case has lsh J1, so the case is added only once.
        for (JSONObject c : CourtServer.shared().area(PublicArea.class).cases) {
            known |= "J1".equals(c.getString("lsh"));
        }
        if (!known) {
            JSONObject c = cases.add("J1", "(2026)苏05执3号", "j1", "p1");
            JSONObject party = new JSONObject();
            party.put("dsrxh", "1");
            party.put("xinm", "王五");
            c.getJSONArray("dsrxx").add(party);
        }
        JSONArray kinds = new JSONArray();
        JSONObject kind = new JSONObject();
        kind.put("mc", "执行线索");
        kind.put("code", "02");
        kinds.add(kind);
        CourtServer.shared().area(WslaArea.class).codes.put("DSRCLJZLB", kinds);
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit()
                .putString("xyyhdm", "U1").putString("yhxm", "张三").commit();
    }

    /**
     * Clicks a row in the latest dialog's list.
     */
    private static void pick(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf((ListView) dialog.findViewById(R.id.lv_dialog)).performItemClick(row);
    }

    private DjclSqActivity form(boolean withCaptcha) throws Exception {
        DjclSqActivity form = Robolectric.buildActivity(DjclSqActivity.class).setup().get();
        // The code list must load before the form is used.
        Await.until(() -> !form.tsdmList.isEmpty());
        form.caseNoText.performClick();
        WdajListResponse.DataBean picked = new WdajListResponse.DataBean();
        picked.setLsh("J1");
        picked.setAh("(2026)苏05执3号");
        // The picker's answer arrives with request code 100 and carries case J1.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 100, new Intent().putExtra("select", picked));
        Await.until(() -> !form.partyList.isEmpty());
        form.partyText.performClick();
        pick(0);
        form.categoryText.performClick();
        pick(0);
        File file = new File(form.getFilesDir(), "clue.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The file is added to the static cache's list under 材料, from which the form takes its
        // attachments.
        DjclCache.getPicMap().get("材料").add(file.getPath());
        // With false, the code field is left empty, which must stop the form from sending.
        form.captchaEdit.setText(withCaptcha ? form.captchaHelper.getCode() : "");
        form.findViewById(R.id.btn_tj).performClick();
        return form;
    }

    @Test
    public void aMaterialHandedInIsListedForTheUserWithItsDetails() throws Exception {
        JSONObject other = new JSONObject();
        other.put("tjr", "U2");
        // Another user's material, so the list showing one row proves it filters by user.
        other.put("ajfl", "ZX");
        cases.handedIn.add(other);
        DjclSqActivity form = form(true);
        Await.until(form::isFinishing);
        // Index 1, because index 0 is the other user's entry. The stored name is the file's name.
        assertEquals("clue.pdf", cases.handedIn.get(1).getString("clmc"));
        assertEquals("王五", cases.handedIn.get(1).getString("dsrmc"));

        // The list is opened with type 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DjclListActivity.class).putExtra("type", 2);
        DjclListActivity list = Robolectric.buildActivity(DjclListActivity.class, intent).setup().get();
        Await.until(() -> list.dataList.size() == 1);
        shadowOf((ListView) list.findViewById(R.id.base_list_view)).performItemClick(0);
        Intent open = shadowOf(list).getNextStartedActivity();
        DjclDetailActivity details = Robolectric.buildActivity(DjclDetailActivity.class, open).setup().get();
        assertEquals("(2026)苏05执3号", ((TextView) details.findViewById(R.id.ah)).getText().toString());
        assertEquals("clue.pdf", ((TextView) details.findViewById(R.id.bt)).getText().toString());
    }

    @Test
    public void aMaterialWithoutThePictureCodeIsNotSent() throws Exception {
        DjclSqActivity form = form(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        assertEquals(0, cases.handedIn.size());
    }
}
