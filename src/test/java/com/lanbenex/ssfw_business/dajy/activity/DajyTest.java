/*
 * Tests archive lending: apply for an archive chosen through the case picker, then check the
 * records tab, the unread feedback count and the details screen. Setup fills the shared case area
 * with two archives from court F1, and apply() goes through the picker, filters it by party and
 * passes the pick back to the form. The second test marks one archive as unscanned and checks that
 * the application is not sent.
 */
package com.lanbenex.ssfw_business.dajy.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.dajy.fragment.DajySqjlFragment;
import com.lanbenex.ssfw_business.dajy.fragment.DajyXxFragment;
import com.lanbenex.ssfw_commonlib.ui.SingleInputView;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import court.Await;
import court.CasesArea;
import court.CourtServer;
import lib.core.common.util.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Archive lending (dajy): apply for an archive found in DaSelectAhActivity, then the records and feedback tabs. */
@RunWith(RobolectricTestRunner.class)
public class DajyTest {
    /**
     * Every archive is filed under the current year.
     */
    private static final String YEAR = String.valueOf(LocalDate.now().getYear());
    private CasesArea cases;

    @Before
    public void userAndArchives() throws Exception {
        cases = CourtServer.shared().area(CasesArea.class);
        // Archives, lendings and feedback are cleared so each test starts with just the two
        // archives below.
        cases.archives.clear();
        cases.lendings.clear();
        cases.feedback.clear();
        cases.archives.add(archive("DA1", "(2020)苏05民1号", "张三", "1"));
        cases.archives.add(archive("DA2", "(2020)苏05民2号", "李四", "1"));
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit()
                .putString("zjhm", "320888").putString("yhxm", "张三").putString("yhsjh", "13800000000").commit();
    }

    /**
     * Builds one archive row. xh is dhdm without its first two characters, for example DA1 gives
     * 1, and scanned goes into SFSM.
     */
    private static JSONObject archive(String dhdm, String ah, String party, String scanned) {
        JSONObject a = new JSONObject();
        a.put("fydm", "F1");
        a.put("nndd", YEAR);
        a.put("dabm", "B1");
        a.put("damc", "一号库");
        a.put("xh", dhdm.substring(2));
        a.put("DHDM", dhdm);
        a.put("AH", ah);
        a.put("DSR", party);
        a.put("AY", "合同纠纷");
        a.put("SFSM", scanned);
        return a;
    }

    /** The form with its court, the archive of the party found in DaSelectAhActivity, and the reader's kind. */
    private DajySqXqActivity apply(String party) {
        Intent sq = new Intent(RuntimeEnvironment.getApplication(), DajySqXqActivity.class).putExtra("type", "sq");
        DajySqXqActivity form = Robolectric.buildActivity(DajySqXqActivity.class, sq).setup().get();
        // The court code F1 matches the fydm on both archives.
        form.courtSelect.setSelectValue("第一法院", "F1");
        form.caseSelect.showSelector();
        Intent find = shadowOf(form).getNextStartedActivity();
        DaSelectAhActivity picker = Robolectric.buildActivity(DaSelectAhActivity.class, find).setup().get();
        // Both archives load first. Filtering by party should then leave exactly one.
        Await.until(() -> picker.dataList.size() == 2);
        picker.partyFilter = party;
        picker.refresh();
        Await.until(() -> picker.dataList.size() == 1);
        ListView rows = picker.findViewById(R.id.base_list_view);
        // Passing the header count as the position clicks the first data row.
        shadowOf(rows).performItemClick(rows.getHeaderViewsCount());
        picker.findViewById(R.id.funTv).performClick();
        // The picker's result is handed back to the form under the intent that opened the picker.
        shadowOf(form).receiveResult(find, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        form.partyTypeInput.setInputText("诉讼案件当事人");
        // The form is returned right after the click, so each caller checks for itself whether it
        // was sent.
        form.findViewById(R.id.btn_sq).performClick();
        return form;
    }

    @Test
    public void aLendingAppliedForShowsInTheRecordsTabAndTheFeedbackTabCountsUnread() {
        // Filtering on 李四 leaves archive DA2.
        DajySqXqActivity form = apply("李四");
        Await.until(form::isFinishing);
        assertEquals("DA2", cases.lendings.get(0).getString("DHDM"));
        assertEquals("320888", cases.lendings.get(0).getString("zjhm"));
        // A copy under another user's ID is stored, so the records tab showing one row proves it
        // filters by user.
        JSONObject other = (JSONObject) cases.lendings.get(0).clone();
        other.put("zjhm", "320000");
        cases.lendings.add(other);
        JSONObject message = new JSONObject();
        message.put("zjhm", "320888");
        // The message is tied to the lending through the WJLSH the server gave it.
        message.put("wjlsh", cases.lendings.get(0).getString("WJLSH"));
        message.put("DHDM", "DA2");
        message.put("FKXX", "请到档案室阅卷");
        // The message is marked as answered and unread, which is why the unread badge should show
        // 1.
        message.put("SFFK", "1");
        message.put("SFLL", "0");
        cases.feedback.add(message);

        DajyMainActivity main = Robolectric.buildActivity(DajyMainActivity.class).setup().get();
        DajySqjlFragment records = (DajySqjlFragment) main.sqFragment;
        ListView recordRows = records.getView().findViewById(R.id.base_list_view);
        Await.until(() -> recordRows.getAdapter().getCount() == 1);
        TextView ah = recordRows.getAdapter().getView(0, null, recordRows).findViewById(R.id.tv_ah);
        assertEquals("(2020)苏05民2号", ah.getText().toString());
        TextView unread = main.findViewById(R.id.tv_xx_num);
        Await.until(() -> "1".equals(unread.getText().toString()));

        main.findViewById(R.id.xxfk).performClick();
        Await.until(() -> main.listFragment != null && main.listFragment.getView() != null);
        DajyXxFragment messages = (DajyXxFragment) main.listFragment;
        ListView messageRows = messages.getView().findViewById(R.id.base_list_view);
        Await.until(() -> messageRows.getAdapter().getCount() == 1);
        shadowOf(messageRows).performItemClick(0);
        // The message object is the one stored in the feedback list, so clicking the row must
        // change its SFLL to 1 there.
        Await.until(() -> "1".equals(message.getString("SFLL")));

        shadowOf(recordRows).performItemClick(0);
        Intent open = shadowOf(main).getNextStartedActivity();
        DajySqXqActivity details = Robolectric.buildActivity(DajySqXqActivity.class, open).setup().get();
        // The details load asynchronously, and the phone number comes from the user set in setup.
        Await.until(() -> "13800000000".equals(details.phoneInput.getInputText()));
        assertEquals("诉讼案件当事人", details.partyTypeInput.getInputText());
    }

    @Test
    public void anUnscannedArchiveCannotBeChosenAndAFormWithoutItIsNotSent() {
        // Index 1 is DA2, the archive 李四 will pick. Its SFSM of 0 should stop it from being
        // chosen.
        cases.archives.get(1).put("SFSM", "0");
        DajySqXqActivity form = apply("李四");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        assertEquals(0, cases.lendings.size());
    }
}
