/*
 * Tests the queue screens against a fake server whose queue state is reset before each test. Setup
 * registers two courts and takes two tickets at Q1, and the stored ID number matches the second
 * ticket. The tests check the count ahead and the list, the called-window banner once calls reach
 * the user, a scanned ticket switching the list to another court, and the court list leading to
 * the ticket screen.
 */
package com.lanbenex.ssfw_business.zsjh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import court.Await;
import court.CasesArea;
import court.CourtServer;
import lib.core.common.util.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class ZsjhScreensTest {
    /**
     * Shared server area holding tickets and queue courts; because it outlives a single test,
     * setup clears it each time.
     */
    private CasesArea queue;

    @Before
    public void userBehindAnother() throws Exception {
        queue = CourtServer.shared().area(CasesArea.class);
        // Clearing both maps first makes every test start from exactly two courts and two tickets.
        queue.tickets.clear();
        queue.queueCourts.clear();
        queue.queueCourts.put("Q1", "甲法院");
        queue.queueCourts.put("Q2", "乙法院");
        // Order matters: this ticket is taken first, so it is ahead of the user's, which gives the
        // one-person count asserted later.
        queue.take("Q1", "A", "李四", "320111");
        queue.take("Q1", "A", "张三", "320888");
        // The stored ID number equals the second ticket's, and the screens are expected to find
        // the user's ticket by it.
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit().putString("zjhm", "320888").commit();
    }

    @Test
    public void theQueueShowsThoseAheadThenTheWindowThatCallsTheUser() {
        Intent intent = new Intent().putExtra("fydm", "Q1");
        ZsjhActivity waiting = Robolectric.buildActivity(ZsjhActivity.class, intent).setup().get();
        TextView ahead = waiting.findViewById(R.id.tv_time);
        // One ticket ahead gives "1人", and the list shows both tickets, hence the adapter count of
        // 2.
        Await.until(() -> "1人".equals(ahead.getText().toString()));
        assertEquals(2, ((ListView) waiting.findViewById(R.id.lv_zsjh_list)).getAdapter().getCount());

        // Two calls at window "3" are expected to reach first the ticket ahead and then the
        // user's, after which a freshly built screen shows the banner.
        queue.call("Q1", "A", "3");
        queue.call("Q1", "A", "3");
        ZsjhActivity called = Robolectric.buildActivity(ZsjhActivity.class, intent).setup().get();
        TextView tip = called.findViewById(R.id.tv_tip_success);
        Await.until(() -> "请至3号窗口办理业务".equals(tip.getText().toString()));
        assertEquals(View.VISIBLE, called.findViewById(R.id.ll_success).getVisibility());
    }

    @Test
    public void aScannedTicketReloadsTheQueueOfItsCourt() {
        ZsjhActivity waiting = Robolectric.buildActivity(ZsjhActivity.class, new Intent().putExtra("fydm", "Q1")).setup().get();
        ListView rows = waiting.findViewById(R.id.lv_zsjh_list);
        Await.until(() -> rows.getAdapter().getCount() == 2);
        // the ticket's court Q2 has nobody queuing
        waiting.onActivityResult(301, android.app.Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "{\"name\":\"王五\",\"num\":\"B001\",\"fydm\":\"Q2\"}"));
        // After the scan result names Q2, the list is reloaded for that court, so the count
        // dropping from 2 to 0 shows the switch happened.
        Await.until(() -> rows.getAdapter().getCount() == 0);
    }

    @Test
    public void theCourtWhereTheUserQueuesOpensTheirTicket() {
        SelectJhFyActivity courts = Robolectric.buildActivity(SelectJhFyActivity.class).setup().get();
        ListView rows = courts.findViewById(R.id.base_list_view);
        // Only data rows are counted, and the two expected are the two courts registered in setup.
        Await.until(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 2);
        // Clicks the first data row; the intent this starts must carry sfpd set to true.
        rows.performItemClick(rows.getChildAt(0), rows.getHeaderViewsCount(), 0);
        Intent next = shadowOf(courts).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("sfpd", false));

        PdjhActivity ticket = Robolectric.buildActivity(PdjhActivity.class, next).setup().get();
        TextView number = ticket.findViewById(R.id.tv_hm);
        // The user's ticket is the second one taken at window A, so it is expected to read "A002",
        // with "1" in tv_rs for the person ahead.
        Await.until(() -> "A002".equals(number.getText().toString()));
        assertEquals("1", ((TextView) ticket.findViewById(R.id.tv_rs)).getText().toString());
    }
}
