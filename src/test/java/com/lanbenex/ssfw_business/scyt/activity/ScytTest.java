/*
 * Tests the property interview screens. Each test starts from a one-page questionnaire with one
 * two-option question, one prefix entry and a stored signature for the user. The list picks a
 * court through its picker result. answer opens the survey from the list, passes the basic page,
 * optionally picks the second option, and submits. The tests check the stored interview and its
 * ysah, that the list and details show it, that a resubmit after the signature screen stores each
 * answer once, and that an unanswered question blocks submission.
 */
package com.lanbenex.ssfw_business.scyt.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.wsla.bean.Fylb2Response;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import court.Await;
import court.CasesArea;
import court.CourtServer;
import court.WslaArea;
import lib.core.common.util.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Interviews on property (scyt): the list of the court chosen, a new interview answered and signed, its details. */
@RunWith(RobolectricTestRunner.class)
public class ScytTest {
    /**
     * Reassigned before each test.
     */
    private CasesArea cases;

    @Before
    public void questionnaireAndUser() throws Exception {
        cases = CourtServer.shared().area(CasesArea.class);
        cases.interviews.clear();
        cases.interviewPages.clear();
        cases.interviewDz.clear();
        // One page with one question Q1 whose options are 有 (pxh 1) and 无 (pxh 2).
        cases.interviewPages.add(JSON.parseObject("{\"pxh\":\"1\",\"zlbbt\":\"财产情况\",\"zlbbtdm\":\"01\",\"wdlist\":[{\"pxh\":\"1\",\"wtdm\":\"Q1\","
                + "\"wtnr\":\"是否有房产\",\"cyhdnr\":[{\"nr\":\"有\",\"pxh\":\"1\"},{\"nr\":\"无\",\"pxh\":\"2\"}]}]}"));
        // The ajmc 执 of this entry is what the survey shows in dzEt and puts into ysah.
        cases.interviewDz.add(JSON.parseObject("{\"ajbm\":\"Z\",\"ajmc\":\"执\"}"));
        UserInfo user = new UserInfo(RuntimeEnvironment.getApplication());
        user.getPreferences().edit().putString("zjhm", "320888").putString("yhxm", "张三").putString("yhsjh", "13800000000").commit();
        WslaArea wsla = CourtServer.shared().area(WslaArea.class);
        wsla.files.put("SIGN-SCYT", new byte[]{1, 2, 3});
        // The signature is keyed by phone, status type and organization code joined with "|",
        // pointing at the stored file SIGN-SCYT; without this entry the survey goes to a signature
        // screen instead of finishing.
        wsla.signatures.put(user.getPhone() + "|" + user.getStatusType() + "|" + user.getOrganizationCode(), "SIGN-SCYT");
    }

    private ScytListActivity listOfTheCourt() {
        ScytListActivity list = Robolectric.buildActivity(ScytListActivity.class).setup().get();
        Fylb2Response.DataBean.ZyBean.JcfyBean court = new Fylb2Response.DataBean.ZyBean.JcfyBean();
        court.setFydm("F1");
        court.setFymc("第一法院");
        court.setFyjc("苏05");
        // The list starts its court picker on setup; request code 101 carries the court, whose
        // fyjc 苏05 ends up in ysah.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), 101, new Intent().putExtra("select", court));
        return list;
    }

    /** The survey opened from the list's right button, its basic page passed and its question answered (or not). */
    private ScytInitActivity answer(ScytListActivity list, boolean choose) {
        list.findViewById(R.id.funTv).performClick();
        // funTv starts the survey asynchronously, so polling waits for the intent.
        Await.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        ScytInitActivity survey = Robolectric.buildActivity(ScytInitActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView prefix = survey.findViewById(R.id.dzEt);
        // dzEt showing 执 means the interviewDz data has loaded.
        Await.until(() -> "执".equals(prefix.getText().toString()));
        survey.findViewById(R.id.nextTv).performClick();
        Await.until(() -> {
            RecyclerView page = survey.findViewById(R.id.recyclerView);
            if (page == null) {
                return false;
            }
            // The RecyclerView creates no children until it is measured and laid out, so a fixed
            // 480 by 2000 pass is forced on each poll until the three children exist.
            page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 480, 2000);
            return page.getChildCount() == 3;
        });
        RecyclerView questions = survey.findViewById(R.id.recyclerView);
        if (choose) {
            ((RadioGroup) ((LinearLayout) questions.getChildAt(1)).getChildAt(1)).getChildAt(1).performClick();
        }
        // Child 2 of the page submits the survey.
        questions.getChildAt(2).performClick();
        return survey;
    }

    @Test
    public void anInterviewAnsweredAndSignedIsListedForTheUserWithItsAnswers() {
        // An interview for another sfzhm is stored first, so the new one lands at index 1 and the
        // list for zjhm 320888 must hold exactly one row.
        JSONObject other = new JSONObject();
        other.put("sfzhm", "320000");
        other.put("sqid", "YT9");
        cases.interviews.add(other);
        ScytListActivity list = listOfTheCourt();
        ScytInitActivity survey = answer(list, true);
        Await.until(survey::isFinishing);
        JSONObject stored = cases.interviews.get(1);
        // ysah is built as "(" + nd + ")" + fyjc + ajmc; with nd 2026 that is (2026)苏05执.
        assertEquals("(" + stored.getString("nd") + ")苏05执", stored.getString("ysah"));
        assertEquals("无", stored.getJSONArray("zxccjdMxs").getJSONObject(0).getString("nr"));

        // The survey's result code is handed back to the list as its activity result, which makes
        // the list reload its data.
        shadowOf(list).receiveResult(new Intent(list, ScytInitActivity.class), shadowOf(survey).getResultCode(), null);
        Await.until(() -> list.dataList.size() == 1);
        ListView rows = list.findViewById(R.id.base_list_view);
        shadowOf(rows).performItemClick(rows.getHeaderViewsCount());
        ScytDetailActivity details = Robolectric.buildActivity(ScytDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ExpandableListView answers = details.expandListView;
        Await.until(() -> answers.getExpandableListAdapter() != null);
        // Each detail child is a map whose "text" is the question wtnr, a full-width colon, and
        // the chosen nr.
        assertEquals("是否有房产：无", ((Map<?, ?>) answers.getExpandableListAdapter().getChild(0, 0)).get("text"));
    }

    @Test
    public void submittingAgainAfterTheSignatureScreenSendsEachAnswerOnce() throws Exception {
        Map<String, String> signatures = CourtServer.shared().area(WslaArea.class).signatures;
        Map<String, String> kept = new java.util.HashMap<>(signatures);
        // With no signature on record, the first submit starts another activity instead of
        // finishing; the entries are restored afterwards so the second submit can finish.
        signatures.clear();
        ScytInitActivity survey = answer(listOfTheCourt(), true);
        Await.until(() -> shadowOf(survey).peekNextStartedActivity() != null);
        signatures.putAll(kept);
        ((RecyclerView) survey.findViewById(R.id.recyclerView)).getChildAt(2).performClick();
        Await.until(survey::isFinishing);
        // The second submit must not append the answer again, so the stored interview holds
        // exactly one answer.
        assertEquals(1, cases.interviews.get(0).getJSONArray("zxccjdMxs").size());
    }

    @Test
    public void anUnansweredQuestionKeepsTheSurveyOpen() {
        ScytInitActivity survey = answer(listOfTheCourt(), false);
        // Draining the main looper runs any pending submit work; with no option chosen, the survey
        // stays open and no interview is stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(survey.isFinishing());
        assertEquals(0, cases.interviews.size());
    }
}
