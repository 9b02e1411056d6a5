/*
 * Runs a lawyer through the yearly court evaluation, from the offer to the sent answers. The test
 * marks a lawyer as logged in through preferences, takes this year's published questionnaire from
 * the server's MainArea, and shows it in QuestionnaireDialog over a plain host activity. Accepting
 * the dialog starts LsPjActivity, which is then built from the captured intent. The test checks
 * that an empty page is refused, answers three pages, confirms, and reads the last feedback the
 * server recorded.
 */
package com.lanbenex.susong.root.newmain.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.susong.root.newmain.bean.LsPjWjDataResponse;
import com.lanbenex.susong.root.view.QuestionnaireDialog;
import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Year;

import court.Await;
import court.CourtServer;
import court.MainArea;
import lib.core.common.util.UserInfo;

/** The lawyers' evaluation of the courts: offered in a dialog, filled in page by page, sent. */
@RunWith(RobolectricTestRunner.class)
public class LsPjActivityTest {

    @Test
    public void aLawyersEvaluationIsCheckedPageByPageAndSent() throws Exception {
        MainArea area = CourtServer.shared().area(MainArea.class);
        // isLsLogin marks the user as a lawyer; xyyhdm is the id that the sent evaluation carries
        // as pjrId.
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit().clear().putBoolean("isLogin", true)
                .putBoolean("isLsLogin", true).putString("xyyhdm", "LS7").putString("yhxm", "李律师").commit();
        // Questionnaires are keyed by the current year as a string, so the server must have one
        // published for the year the test runs in.
        JSONObject published = area.questionnaires.get(String.valueOf(Year.now().getValue()));
        LsPjWjDataResponse.DataBean data = JSON.parseObject(published.toJSONString(), LsPjWjDataResponse.DataBean.class);

        // A bare FragmentActivity is enough as the dialog's owner; the shadow records the activity
        // its OK button starts.
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new QuestionnaireDialog(main, data).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        LsPjActivity pj = Robolectric.buildActivity(LsPjActivity.class, opened).setup().get();
        assertEquals("年度律师评价法院问卷", ((TextView) pj.findViewById(R.id.title)).getText().toString());

        pj.findViewById(R.id.tv_next_0).performClick();
        // Pressing next with no answer chosen is refused with a toast, and the page does not
        // change.
        pj.findViewById(R.id.tv_next).performClick();
        assertEquals("最少选择1项", ShadowToast.getTextOfLatestToast());
        for (int page = 0; page < 3; page++) {
            ViewGroup answers = pj.findViewById(R.id.ll_answer);
            // Page n picks the answer at child index n, one choice per page, which produces three
            // answers.
            answers.getChildAt(page).findViewById(R.id.ll_click).performClick();
            pj.findViewById(R.id.tv_next).performClick();
        }
        // The last dialog asks to confirm sending; the activity closes once the server has
        // answered.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Await.until(pj::isFinishing);

        // The newest feedback entry is the one this test sent.
        JSONObject sent = area.feedback.get(area.feedback.size() - 1);
        assertEquals("LS7", sent.getString("pjrId"));
        assertEquals(3, sent.getJSONArray("lspjVO").size());
        assertEquals("FY03", sent.getJSONArray("lspjVO").getJSONObject(2).getString("pjxxbh"));
    }
}
