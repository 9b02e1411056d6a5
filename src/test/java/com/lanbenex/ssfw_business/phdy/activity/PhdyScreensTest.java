/*
 * Tests the question screens for the user's case. Before each test, the question store is cleared
 * and a case for zjhm 320999 is seeded. applyFor builds the request form, answers the case picker,
 * fills the question and the captcha's own code, and submits without waiting. A submitted question
 * must then reach the list and details screens. An empty question must neither finish the form nor
 * store anything.
 */
package com.lanbenex.ssfw_business.phdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.ajxz.activity.GrajSelectActivity;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import court.Await;
import court.CasesArea;
import court.CourtServer;
import court.PublicArea;
import lib.core.common.util.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class PhdyScreensTest {
    private static CasesArea cases;
    private static PublicArea court;

    @BeforeClass
    public static void startServer() throws Exception {
        cases = CourtServer.shared().area(CasesArea.class);
        court = CourtServer.shared().area(PublicArea.class);
    }

    @Before
    public void userWithACase() {
        // questions is cleared so index 0 and isEmpty() refer only to this test, while userCases
        // is not cleared and gains one more P1 row for each test.
        cases.questions.clear();
        JSONObject row = new JSONObject();
        row.put("lsh", "P1");
        row.put("ah", "(2026)苏05执1号");
        row.put("zjhm", "320999");
        court.userCases.add(row);
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit().putString("zjhm", "320999").commit();
    }

    private PhdySqActivity applyFor(String content) {
        PhdySqActivity activity = Robolectric.buildActivity(PhdySqActivity.class).setup().get();
        // Idling one second runs the form's posted startup work before the case picker is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_ah).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // The case picker must be GrajSelectActivity; its result is then delivered directly with
        // request code 100.
        assertEquals(GrajSelectActivity.class.getName(), picker.getComponent().getClassName());
        WdajListResponse.DataBean picked = new WdajListResponse.DataBean();
        picked.setLsh("P1");
        picked.setAh("(2026)苏05执1号");
        shadowOf(activity).receiveResult(picker, 100, new Intent().putExtra("select", picked));
        ((EditText) activity.findViewById(R.id.et_dynr)).setText(content);
        ((EditText) activity.findViewById(R.id.et_yzm)).setText(activity.captcha.getCode());
        activity.findViewById(R.id.btn_tj).performClick();
        // Returned without waiting, so each test decides whether to await finishing or to check
        // that the form stayed open.
        return activity;
    }

    @Test
    public void aQuestionOnTheUsersCaseIsStoredAndListedWithItsDetails() {
        PhdySqActivity apply = applyFor("何时执行？");
        Await.until(apply::isFinishing);
        assertEquals("何时执行？", cases.questions.get(0).getString("sqnr"));

        PhdyListActivity list = Robolectric.buildActivity(PhdyListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_phdy_list);
        Await.until(() -> rows.getAdapter().getCount() == 1);
        // The list has no header views here, so position 0 is the one question.
        shadowOf(rows).performItemClick(0);
        Intent open = shadowOf(list).getNextStartedActivity();
        PhdyDetailsActivity details = Robolectric.buildActivity(PhdyDetailsActivity.class, open).setup().get();
        TextView ah = details.findViewById(R.id.tv_top_ah);
        Await.until(() -> ah.getText().length() > 0);
        assertEquals("(2026)苏05执1号", ah.getText().toString());
        // A question that has not been answered yet shows 待答复.
        assertEquals("待答复", ((TextView) details.findViewById(R.id.tv_top_zt)).getText().toString());
        assertEquals("何时执行？", ((TextView) details.findViewById(R.id.tv_sqnr)).getText().toString());
    }

    @Test
    public void anEmptyQuestionIsNotSent() {
        PhdySqActivity apply = applyFor("");
        // Draining the main looper runs any pending submit work before the checks, so a sent
        // question would already show up as a finished form or a stored row.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(apply.isFinishing());
        assertTrue(cases.questions.isEmpty());
    }
}
