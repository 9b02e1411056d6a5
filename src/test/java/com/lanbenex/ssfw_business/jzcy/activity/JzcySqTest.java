/*
 * Fills the file-reading request form for a case seeded in CasesArea with one party added to its
 * dsrxx. The case picker's result is delivered directly through the activity's shadow. The test
 * then waits for the form to load the parties and form items, picks from two dialogs, and submits.
 * Finally it reads the newest entry in RequestsArea.fileReadings and checks the lsh, ah, sqr and
 * sqnr it stored.
 */
package com.lanbenex.ssfw_business.jzcy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import court.Await;
import court.CasesArea;
import court.CourtServer;
import court.RequestsArea;
import lib.core.common.util.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class JzcySqTest {

    @Test
    public void asksToReadTheFileOfMyCaseForOneOfItsParties() throws Exception {
        RequestsArea area = CourtServer.shared().area(RequestsArea.class);
        JSONObject party = new JSONObject();
        party.put("dsrxh", "2");
        party.put("xinm", "孙七");
        // add() returns the case object, so the party appended to its dsrxx array is what the
        // form's party dialog will list.
        CourtServer.shared().area(CasesArea.class).add("JZCY1", "(2026)苏05民初41号", "a41", "p41")
                .getJSONArray("dsrxx").add(party);
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit()
                .putString("xyyhdm", "U-jzcysq").putString("yhxm", "孙七").commit();

        JzcySqActivity form = Robolectric.buildActivity(JzcySqActivity.class).setup().get();
        // With no case chosen, submitting only shows this toast and sends nothing.
        form.findViewById(R.id.btn_tj).performClick();
        assertEquals("请选择案号", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tv_ah).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        WdajListResponse.DataBean picked = new WdajListResponse.DataBean();
        picked.setAh("(2026)苏05民初41号");
        picked.setLsh("JZCY1");
        // Request code 100 with a WdajListResponse.DataBean under "select" is the result the form
        // expects from its case picker.
        shadowOf(form).receiveResult(pick, 100, new Intent().putExtra("select", picked));
        // Picking a case makes the form load dsrList and formItems; both must be non-empty before
        // their dialogs have anything to click.
        Await.until(() -> !form.dsrList.isEmpty() && !form.formItems.isEmpty());
        form.findViewById(R.id.tv_dsr).performClick();
        // Position 0 of the party dialog is the single party added above.
        ShadowDialog.getLatestDialog().<ListView>findViewById(R.id.lv_dialog).performItemClick(null, 0, 0);
        form.findViewById(R.id.tv_fl).performClick();
        // Position 1 chooses the second option of the tv_fl dialog.
        ShadowDialog.getLatestDialog().<ListView>findViewById(R.id.lv_dialog).performItemClick(null, 1, 0);
        form.<EditText>findViewById(R.id.et_sqnr).setText("查阅庭审笔录");
        form.findViewById(R.id.btn_tj).performClick();
        Await.until(form::isFinishing);

        JSONObject request = area.fileReadings.get(area.fileReadings.size() - 1);
        assertEquals("JZCY1", request.getString("lsh"));
        assertEquals("(2026)苏05民初41号", request.getString("ah"));
        // sqr comes from the xyyhdm preference, not from any field on the form.
        assertEquals("U-jzcysq", request.getString("sqr"));
        assertEquals("查阅庭审笔录", request.getString("sqnr"));
    }
}
