/*
 * Leaves a message to the judge through LyfgSqActivity and reads the reply. The test first makes a
 * picture-code check fail and then pass. It confirms that the stored message and the recorded
 * yyfgsq request carry the typed text, case number and phone. After RequestsArea.answerMessage it
 * opens the tabbed list and its answered tab, then the details screen, and expects exactly one
 * answer.
 */
package com.lanbenex.ssfw_business.lyfg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import court.Await;
import court.CasesArea;
import court.CourtServer;
import court.RequestsArea;
import lib.core.common.util.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class LyfgTest {

    @Test
    public void leavesAMessageWithThePictureCodeAndReadsTheJudgesAnswer() throws Exception {
        RequestsArea area = CourtServer.shared().area(RequestsArea.class);
        CourtServer.shared().area(CasesArea.class).add("AJ3", "(2026)苏05民初3号", "a3", "p3");
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit()
                .putString("xyyhdm", "U-lyfg").putString("yhxm", "周八").putString("yhsjh", "13900000000").commit();
        LyfgSqActivity form = Robolectric.buildActivity(LyfgSqActivity.class).setup().get();
        // Runs main-looper work posted within 600 ms, so the form's startup work is done before
        // the case picker is used.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        form.findViewById(R.id.tv_ah).performClick();
        WdajListResponse.DataBean picked = new WdajListResponse.DataBean();
        picked.setAh("(2026)苏05民初3号");
        picked.setLsh("AJ3");
        // The picker's result is delivered directly with request code 100 and the chosen case
        // under "select".
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 100, new Intent().putExtra("select", picked));
        form.<EditText>findViewById(R.id.et_sqnr).setText("请问何时开庭");
        form.<EditText>findViewById(R.id.tv_sjh).setText("13911112222");

        // This picks a code that can never match: 1111 when the captcha is 0000, and 0000
        // otherwise.
        form.<EditText>findViewById(R.id.yzm).setText("0000".equals(form.captchaHelper.getCode()) ? "1111" : "0000");
        form.findViewById(R.id.btn_tj).performClick();
        assertEquals("验证码不正确！", ShadowToast.getTextOfLatestToast());
        // Typing captchaHelper's own code makes the second submit pass the check.
        form.<EditText>findViewById(R.id.yzm).setText(form.captchaHelper.getCode()); // as read off the picture
        form.findViewById(R.id.btn_tj).performClick();
        Await.until(form::isFinishing);

        JSONObject message = area.messages.get(area.messages.size() - 1);
        assertEquals("请问何时开庭", message.getString("yynr"));
        assertEquals("(2026)苏05民初3号", message.getString("ah"));
        // received is streamed while holding its own lock, so it is not read while another holder
        // of that lock changes it.
        synchronized (CourtServer.shared().received) {
            // The sjhm sent must be the number typed into tv_sjh, not the yhsjh preference
            // 13900000000.
            assertTrue(CourtServer.shared().received.stream().anyMatch(r -> r.path.endsWith("/service/yyfgsq") && "13911112222".equals(r.get("sjhm"))));
        }
        // The answer changes the message's zt to "2", which the answered tab filters on below.
        area.answerMessage(message, "下月开庭");

        // The hasTab extra makes the list show its tabs, including rb_lyfg_ydf.
        Intent answered = new Intent().putExtra("hasTab", true);
        LyfgListActivity list = Robolectric.buildActivity(LyfgListActivity.class, answered).setup().get();
        ListView rows = list.findViewById(R.id.base_list_view);
        list.findViewById(R.id.rb_lyfg_ydf).performClick();
        Await.until(() -> list.dataList.size() == 1 && "2".equals(list.dataList.get(0).getZt()));
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        LyfgDetailActivity detail = Robolectric.buildActivity(LyfgDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ListView answers = detail.findViewById(R.id.listView_lyfg_detail);
        // The details screen lists answers, and exactly one is expected here.
        Await.until(() -> answers.getAdapter().getCount() == 1);
        TextView text = answers.getAdapter().getView(0, null, answers).findViewById(R.id.nr);
        assertEquals("下月开庭", text.getText().toString());
    }
}
