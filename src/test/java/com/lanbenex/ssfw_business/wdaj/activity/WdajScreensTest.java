/*
 * Exercises the case screens against a shared court server: the user's case list, binding a case
 * by account, password and captcha, the details pager, and the tip screen. Binding and listing
 * meet in PublicArea.userCases, whose rows copy a case's fields and add the owner's zjhm. Tests
 * add such rows directly, or create them by binding, and isBound reads them back. The server is
 * not reset between tests, so the list tests that count rows log in under ids of their own.
 */
package com.lanbenex.ssfw_business.wdaj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import com.alibaba.fastjson.JSONObject;

import court.AccountArea;
import court.Await;
import court.CasesArea;
import court.CourtServer;
import court.PublicArea;
import lib.core.common.util.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class WdajScreensTest {
    /**
     * Both areas are set once in startServer and shared by every test.
     */
    private static CasesArea cases;
    private static PublicArea court;

    @BeforeClass
    public static void startServer() throws Exception {
        cases = CourtServer.shared().area(CasesArea.class);
        court = CourtServer.shared().area(PublicArea.class);
    }

    @Before
    public void login() {
        // isBound looks for bindings of this id, so binding tests keep it.
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit()
                .putString("zjhm", "320888").putString("yhxm", "张三").commit();
    }

    @Test
    public void listShowsOnlyTheCasesBoundToTheUser() {
        // a user of their own, so that cases bound in the other tests do not show
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit().putString("zjhm", "320777").commit();
        // cases.add returns the case object, and bound copies it with an owner id. Only the L1 row
        // belongs to this user, so exactly one row is listed.
        court.userCases.add(bound(cases.add("L1", "(2026)苏05民初1号", "a1", "p1"), "320777"));
        court.userCases.add(bound(cases.add("L2", "(2026)苏05民初2号", "a2", "p2"), "999"));
        WdajListActivity activity = Robolectric.buildActivity(WdajListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.base_list_view);
        Await.until(() -> activity.dataList.size() == 1);
        // Position 0 is read as the first case row, with no header count added as in the delivery
        // lists.
        TextView ah = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_top_ah);
        assertEquals("(2026)苏05民初1号", ah.getText().toString());
    }

    @Test
    public void openedToPickACaseTheListHandsTheTappedRowBack() {
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit().putString("zjhm", "320666").commit();
        court.userCases.add(bound(cases.add("L6", "(2026)苏05民初6号", "a6", "p6"), "320666"));
        // With isJzcySelect set, tapping a row hands it back instead of opening details. The
        // screen returns code 100 with the row's bean as the "select" extra, and then finishes.
        WdajListActivity activity = Robolectric.buildActivity(WdajListActivity.class,
                new Intent().putExtra("isJzcySelect", true)).setup().get();
        ListView list = activity.findViewById(R.id.base_list_view);
        Await.until(() -> activity.dataList.size() == 1);
        list.performItemClick(null, 0, 0);
        assertEquals(100, shadowOf(activity).getResultCode());
        assertEquals("L6", ((WdajListResponse.DataBean) shadowOf(activity).getResultIntent()
                .getSerializableExtra("select")).getLsh());
        assertTrue(activity.isFinishing());
    }

    /**
     * Both comparisons start from the non-null side, so a row missing zjhm or lsh simply does not
     * match.
     */
    private static boolean isBound(String lsh) {
        for (JSONObject row : court.userCases) {
            if ("320888".equals(row.getString("zjhm")) && lsh.equals(row.getString("lsh"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the case's fields into a new object, so the binding row is separate from the case
     * object in the cases area. putAll copies only the top level, so nested arrays stay shared.
     */
    private static JSONObject bound(JSONObject c, String zjhm) {
        JSONObject row = new JSONObject();
        row.putAll(c);
        row.put("zjhm", zjhm);
        return row;
    }

    @Test
    public void bindingWithTheCasesAccountBindsItAndAWrongPasswordIsRefused() {
        JSONObject c = cases.add("L3", "(2026)苏05民初3号", "acc", "pw");
        BindAjActivity activity = Robolectric.buildActivity(BindAjActivity.class).setup().get();
        // Runs the main looper's tasks due within one second, after which the captcha code is read
        // from captchaLoader.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) activity.findViewById(R.id.et_zh)).setText("acc");
        ((EditText) activity.findViewById(R.id.et_mm)).setText("wrong");
        ((EditText) activity.findViewById(R.id.et_yzm)).setText(activity.captchaLoader.getCode());
        activity.findViewById(R.id.tv_qr).performClick();
        // A refused attempt shows as the captcha field being emptied. The case stays unbound and
        // the screen stays open.
        Await.until(() -> ((EditText) activity.findViewById(R.id.et_yzm)).getText().length() == 0);
        assertFalse(isBound("L3"));
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_mm)).setText("pw");
        ((EditText) activity.findViewById(R.id.et_yzm)).setText(activity.captchaLoader.getCode());
        activity.findViewById(R.id.tv_qr).performClick();
        // The right password finishes the screen and adds a binding row for the default user.
        Await.until(activity::isFinishing);
        assertTrue(isBound("L3"));
    }

    @Test
    public void aCaseALawyerBindsIsListedForTheLawyer() throws Exception {
        // The account's lawyerNumber and yhdm match the zyzh and xyyhdm written to the preferences
        // below with isLsLogin set.
        CourtServer.shared().area(AccountArea.class).accounts.put("13800000006",
                new JSONObject().fluentPut("yhdm", "U-ls6").fluentPut("lawyerNumber", "LS6"));
        cases.add("L6", "(2026)苏05民初6号", "acc6", "pw6");
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit()
                .putBoolean("isLsLogin", true).putString("zyzh", "LS6").putString("xyyhdm", "U-ls6").commit();
        BindAjActivity bind = Robolectric.buildActivity(BindAjActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) bind.findViewById(R.id.et_zh)).setText("acc6");
        ((EditText) bind.findViewById(R.id.et_mm)).setText("pw6");
        ((EditText) bind.findViewById(R.id.et_yzm)).setText(bind.captchaLoader.getCode());
        bind.findViewById(R.id.tv_qr).performClick();
        Await.until(bind::isFinishing);

        // Built while logged in as the lawyer, the list shows the case just bound, matched by its
        // case number.
        WdajListActivity list = Robolectric.buildActivity(WdajListActivity.class).setup().get();
        Await.until(() -> list.dataList.size() == 1);
        assertEquals("(2026)苏05民初6号", list.dataList.get(0).getAh());
    }

    @Test
    public void aWrongCaptchaSendsNothing() {
        JSONObject c = cases.add("L4", "(2026)苏05民初4号", "acc", "pw");
        BindAjActivity activity = Robolectric.buildActivity(BindAjActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) activity.findViewById(R.id.et_zh)).setText("acc");
        ((EditText) activity.findViewById(R.id.et_mm)).setText("pw");
        ((EditText) activity.findViewById(R.id.et_yzm)).setText("!!!!");
        // The count of requests the server received must be unchanged after the click and an idle
        // of the main looper, so no request went out.
        int before = CourtServerHolder.received();
        activity.findViewById(R.id.tv_qr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, CourtServerHolder.received());
        assertFalse(isBound("L4"));
    }

    /**
     * Turns a checked exception from CourtServer.shared() into an AssertionError, so the count can
     * be read inside plain expressions.
     */
    private static final class CourtServerHolder {
        static int received() {
            try {
                return CourtServer.shared().received.size();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void detailsShowTheCaseAndItsTabs() {
        // Case L5 gets a cause, a status and one hearing entry; the details screen opens it by
        // lsh.
        JSONObject c = cases.add("L5", "(2026)苏05民初5号", "a", "p");
        c.put("ayms", "买卖合同纠纷");
        c.put("zt", "审理中");
        c.getJSONArray("ktxx").add(new JSONObject().fluentPut("ktrq", "2026-03-02").fluentPut("ktft", "第五法庭"));
        Intent intent = new Intent().putExtra("lsh", "L5");
        WdajDetailsActivity activity = Robolectric.buildActivity(WdajDetailsActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_slaj);
        Await.until(() -> pager.getAdapter() != null);
        // case info, parties, the node light tab (the app's court is one of the two with it), online review
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("(2026)苏05民初5号", ((TextView) activity.findViewById(R.id.tv_top_title)).getText().toString());
        assertEquals("买卖合同纠纷", ((TextView) activity.findViewById(R.id.tv_top_name)).getText().toString());
        // The hearing room view is in a pager page that is inflated later, so the test waits until
        // findViewById finds it.
        Await.until(() -> activity.findViewById(R.id.tv_ktft) != null);
        assertEquals("第五法庭", ((TextView) activity.findViewById(R.id.tv_ktft)).getText().toString());
    }

    @Test
    public void recreatedDetailsStillShowTheCaseThePartiesAndTheProgress() {
        JSONObject c = cases.add("L6", "(2026)苏05民初6号", "a", "p");
        c.put("ayms", "借款合同纠纷");
        c.getJSONArray("dsrxx").add(new JSONObject().fluentPut("xinm", "李四").fluentPut("ssdw", "原告").fluentPut("dz", "苏州"));
        c.getJSONArray("lcjd").add(new JSONObject().fluentPut("hddc", "立案").fluentPut("kssj", "2026-01-05"));
        // The controller is kept so that the same screen can be recreated. recreate rebuilds the
        // activity, and the pager's adapter is awaited again on the new instance returned by
        // screen.get().
        ActivityController<WdajDetailsActivity> screen =
                Robolectric.buildActivity(WdajDetailsActivity.class, new Intent().putExtra("lsh", "L6")).setup();
        Await.until(() -> ((ViewPager) screen.get().findViewById(R.id.vp_slaj)).getAdapter() != null);
        screen.recreate();
        Await.until(() -> ((ViewPager) screen.get().findViewById(R.id.vp_slaj)).getAdapter() != null);

        assertEquals("借款合同纠纷", ((TextView) screen.get().findViewById(R.id.tv_ay)).getText().toString());
        ListView parties = screen.get().findViewById(R.id.lv_dsr);
        // A party row shows the name, then the role in full-width parentheses.
        assertEquals("李四（原告）", ((TextView) parties.getAdapter().getView(0, null, parties)
                .findViewById(R.id.tv_name_dw)).getText().toString());
        ListView progress = screen.get().findViewById(R.id.lv_bajd);
        // With one progress entry added, the check is only that the progress list carries one
        // header view.
        assertEquals(1, progress.getHeaderViewsCount());
    }

    @Test
    public void theTipLeadsOnToBinding() {
        WdtjTipActivity activity = Robolectric.buildActivity(WdtjTipActivity.class).setup().get();
        // The tip screen's next button starts the binding screen.
        activity.findViewById(R.id.tv_next).performClick();
        assertEquals(BindAjActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
