/*
 * Checks the matters calendar for the logged-in user against a shared court server. The calendar
 * loads the month's matters, marks their days, lists a tapped day's hearings and service matters,
 * opens their detail screens, and refuses to send a personal matter until a time and content are
 * given. Matters live in the cases area as rows with an owner in sfzh and a compact date in rq.
 * Hearings come from cases bound to the user in the public area. Tests read the private
 * matterDates list by reflection to see marked days, tap the grid with touch events, and bind
 * adapter rows by hand to inspect them.
 */
package com.lanbenex.ssfw_business.wdsx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.haibin.calendarview.MonthView;
import com.lanbenex.ssfw_business.wdsx.bean.WdsxListBean;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import court.Await;
import court.CasesArea;
import court.CourtServer;
import court.PublicArea;
import lib.core.common.util.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class WdsxTest {
    private static CourtServer server;
    private static CasesArea cases;
    private static PublicArea court;
    // a day of this month that is not today, so that it has to be picked on the calendar
    private final LocalDate day = LocalDate.now().withDayOfMonth(LocalDate.now().getDayOfMonth() == 10 ? 11 : 10);
    /**
     * BASIC_ISO_DATE gives yyyyMMdd, the form used by the matters' rq field and by the entries of
     * matterDates.
     */
    private final String compact = day.format(DateTimeFormatter.BASIC_ISO_DATE);

    @BeforeClass
    public static void server() throws Exception {
        server = CourtServer.shared();
        cases = server.area(CasesArea.class);
        court = server.area(PublicArea.class);
    }

    @Before
    public void login() {
        // The first test's case binding and service matter belong to this id.
        user("330101");
    }

    private static void user(String zjhm) {
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit()
                .putString("zjhm", zjhm).putString("yhxm", "李四").commit();
    }

    @SuppressWarnings("unchecked")
    private static List<String> marked(WdsxCalendarActivity activity) throws Exception {
        // The field may still be null before the month's answer arrives, which every caller allows
        // for.
        Field field = WdsxCalendarActivity.class.getDeclaredField("matterDates");
        field.setAccessible(true);
        return (List<String>) field.get(activity);
    }

    /** Waits until the calendar marks the day that has a matter. */
    private void awaitMarked(WdsxCalendarActivity activity) {
        // The lambda cannot throw the checked reflection exceptions, so they are wrapped in an
        // unchecked AssertionError.
        Await.until(() -> {
            try {
                return marked(activity) != null && marked(activity).contains(compact);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    private static View row(WdsxCalendarActivity activity, int position) {
        // Each call makes a new holder with view type 0 and a throwaway FrameLayout parent, then
        // binds the position, so each row view is fresh. The colour check relies on binding one
        // holder leaving an earlier row's background unchanged.
        RecyclerView.ViewHolder holder = activity.adapter.createViewHolder(new android.widget.FrameLayout(activity), 0);
        activity.adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Taps the day's cell on the month grid (weeks start on Sunday). */
    private void tapDay(WdsxCalendarActivity activity) {
        // The calendar view's second child is taken as the month grid.
        MonthView month = (MonthView) ((ViewGroup) activity.calendarView).getChildAt(1);
        // getDayOfWeek is 1 for Monday through 7 for Sunday, so %7 makes Sunday column 0. Adding
        // the day minus one gives the cell index. For a month starting on Wednesday (3), day 10
        // gives 3 + 9 = 12: row 1, column 5.
        int index = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // Each touch aims at the cell centre on a grid of 7 columns and 6 rows. Index 12 gives x =
        // 5.5 × width / 7 and y = 1.5 × height / 6.
        float x = (index % 7 + 0.5f) * month.getWidth() / 7, y = (index / 7 + 0.5f) * month.getHeight() / 6;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time act as a tap.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void calendarMarksTheDayOfTheUsersMattersAndOpensTheirDetails() throws Exception {
        JSONObject c = cases.add("WS1", "(2026)苏05民初801号", "wsa", "wsp");
        // One hearing of the case falls on the chosen day, and bound attaches the case to this
        // user with a copied row.
        JSONObject hearing = new JSONObject();
        hearing.put("xh", "1");
        hearing.put("ktrq", day.toString());
        hearing.put("kssj", "09:30");
        hearing.put("jssj", "11:00");
        hearing.put("ftmc", "第三法庭");
        c.getJSONArray("ktxx").add(hearing);
        JSONObject bound = new JSONObject();
        bound.putAll(c);
        bound.put("zjhm", "330101");
        court.userCases.add(bound);
        // A service matter (fwlx "2") of the same user on the same day, with an empty start time
        // and one progress step.
        JSONObject service = new JSONObject();
        service.put("fwlx", "2");
        service.put("fwbh", "FW801");
        service.put("sfzh", "330101");
        service.put("rq", compact);
        service.put("kssj", "");
        service.put("sqnr", "退费申请");
        JSONObject step = new JSONObject();
        step.put("clsj", "2026-12-01 10:00:00");
        step.put("czms", "已受理");
        step.put("clr", "王五");
        step.put("clfy", "苏州中院");
        service.put("steps", new JSONArray(java.util.Collections.singletonList(step)));
        cases.matters.add(service);

        WdsxCalendarActivity activity = Robolectric.buildActivity(WdsxCalendarActivity.class).setup().get();
        awaitMarked(activity);
        tapDay(activity);
        // After the tap the day lists both entries: the service matter as row 0 and the hearing as
        // row 1.
        Await.until(() -> activity.adapter.getItemCount() == 2);
        assertEquals("退费申请", ((TextView) row(activity, 0).findViewById(R.id.sxNrTv)).getText().toString());
        assertEquals("09:30", ((TextView) row(activity, 1).findViewById(R.id.timeTv)).getText().toString());
        // each row's flag keeps its own colour when the next row is bound
        View serviceRow = row(activity, 0);
        row(activity, 1);
        assertEquals(activity.getResources().getColor(R.color.sx_service_color),
                ((GradientDrawable) serviceRow.findViewById(R.id.flag).getBackground()).getColor().getDefaultColor());

        // Clicking a freshly bound row starts a details screen, and that started intent is used to
        // build the details activity so what it loads can be checked.
        row(activity, 1).performClick();
        Intent hearingIntent = shadowOf(activity).getNextStartedActivity();
        WdsxKtsxXqActivity details = Robolectric.buildActivity(WdsxKtsxXqActivity.class, hearingIntent).setup().get();
        Await.until(() -> "(2026)苏05民初801号".equals(details.caseNoView.getText().toString()));
        assertEquals("第三法庭", details.courtroomView.getText().toString());

        row(activity, 0).performClick();
        Intent serviceIntent = shadowOf(activity).getNextStartedActivity();
        WdsxFwsxXqActivity progress = Robolectric.buildActivity(WdsxFwsxXqActivity.class, serviceIntent).setup().get();
        ListView steps = progress.findViewById(R.id.lv_bljd_list);
        Await.until(() -> progress.items.size() == 1);
        View first = steps.getAdapter().getView(1, null, steps);
        assertEquals("已受理", ((TextView) first.findViewById(R.id.tv_jdmc)).getText().toString());
    }

    @Test
    public void aPersonalMatterAddedIsStoredForTheUserAndMarked() throws Exception {
        user("330102");
        court.userCases.add(new JSONObject().fluentPut("zjhm", "330102").fluentPut("lsh", "WS2")); // a case with no hearings
        // Type 1 with a date opens the add screen for that day; checking all day leaves the start
        // time empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WdsxGrsxAddXqActivity.class)
                .putExtra("type", 1).putExtra("date", day.toString());
        WdsxGrsxAddXqActivity add = Robolectric.buildActivity(WdsxGrsxAddXqActivity.class, intent).setup().get();
        add.findViewById(R.id.allDayCheckbox).performClick();
        ((EditText) add.findViewById(R.id.nrEt)).setText("交材料");
        add.findViewById(R.id.funTv).performClick();
        Await.until(add::isFinishing);
        // Saving returns code 30 and appends a matter holding the user's id, the compact date, an
        // empty start time and the entered text.
        assertEquals(30, shadowOf(add).getResultCode());
        JSONObject stored = cases.matters.get(cases.matters.size() - 1);
        assertEquals("330102", stored.getString("sfzh"));
        assertEquals(compact, stored.getString("rq"));
        assertEquals("", stored.getString("kssj"));
        assertEquals("交材料", stored.getString("sqnr"));

        // A new calendar for the same user marks the day of the stored matter.
        WdsxCalendarActivity calendar = Robolectric.buildActivity(WdsxCalendarActivity.class).setup().get();
        awaitMarked(calendar);
    }

    @Test
    public void anotherUsersMattersAreNotListedAndAnEmptyMatterIsNotSent() throws Exception {
        user("330103");
        // A matter on the chosen day owned by a different id.
        JSONObject other = new JSONObject();
        other.put("fwlx", "1");
        other.put("uuid", "X1");
        other.put("sfzh", "330999");
        other.put("rq", compact);
        other.put("kssj", "");
        other.put("sqnr", "他人事项");
        cases.matters.add(other);
        WdsxCalendarActivity calendar = Robolectric.buildActivity(WdsxCalendarActivity.class).setup().get();
        // the month's answer has come (its dialog shown and closed): it marks no day of the other user
        Await.until(() -> answered("330103") && shadowOf(calendar.loadingDialog).hasBeenDismissed()
                && !calendar.loadingDialog.isShowing());
        // Once this user's month request has been received and the loading dialog closed, the
        // other user's day must be unmarked and nothing listed.
        assertTrue(marked(calendar) == null || !marked(calendar).contains(compact));
        assertEquals(0, calendar.adapter.getItemCount());

        // Both refused saves below must leave the number of stored matters unchanged.
        int stored = cases.matters.size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WdsxGrsxAddXqActivity.class)
                .putExtra("type", 1).putExtra("date", day.toString());
        WdsxGrsxAddXqActivity add = Robolectric.buildActivity(WdsxGrsxAddXqActivity.class, intent).setup().get();
        // With no time chosen the save is refused first; after checking all day, empty content is
        // refused next.
        add.findViewById(R.id.funTv).performClick();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.allDayCheckbox).performClick();
        add.findViewById(R.id.funTv).performClick();
        assertEquals("请输入事项内容", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, cases.matters.size());
    }

    @Test
    public void aLateAnswerForTheDayLeftDoesNotFillTheEmptyDayNowSelected() throws Exception {
        user("330104");
        cases.matters.add(new JSONObject().fluentPut("fwlx", "1").fluentPut("uuid", "L1").fluentPut("sfzh", "330104")
                .fluentPut("rq", compact).fluentPut("kssj", "").fluentPut("sqnr", "交证据"));
        WdsxCalendarActivity calendar = Robolectric.buildActivity(WdsxCalendarActivity.class).setup().get();
        awaitMarked(calendar);
        // today, which has no matter, is selected; the answer for the day tapped before comes now
        WdsxListBean.Item item = new WdsxListBean.Item();
        item.setFwlx("1");
        item.setSqnr("交证据");
        WdsxListBean late = new WdsxListBean();
        late.setCode("0");
        late.setData(java.util.Collections.singletonList(item));
        // handleMatterList gets the chosen day, false and a successful answer (code "0") with one
        // matter. Because another day is selected, the rows must stay empty.
        calendar.handleMatterList(day.toString(), false, late);
        assertEquals(0, calendar.adapter.getItemCount());
    }

    /**
     * Holds the lock on the received list while scanning it for a matterList request whose sqrzjhm
     * equals the id. This shows the month's matters were requested for this user.
     */
    private static boolean answered(String zjhm) {
        synchronized (server.received) {
            for (CourtServer.Request r : server.received) {
                if (r.path.endsWith("/ssfw_app/matterList") && zjhm.equals(r.get("sqrzjhm"))) {
                    return true;
                }
            }
        }
        return false;
    }
}
