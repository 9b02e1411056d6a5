/*
 * Robolectric tests of the application hub and its application screens, run against the shared
 * in-process CourtServer. Its PublicArea holds the materials forms, user cases, parties and stored
 * applications that the app fetches and posts. Each test seeds the area, signs a user in with
 * PublicListsTest.signIn, builds a screen and polls with Await.until until server answers reach
 * the views. The helpers fill an application the way a user would, in this order: the materials
 * form loads first, then a case comes back as an activity result, then a party is picked from the
 * code dialog before submitting.
 */
package com.lanbenex.ssfw_business;

import static com.lanbenex.ssfw_business.PublicListsTest.list;
import static com.lanbenex.ssfw_business.PublicListsTest.row;
import static com.lanbenex.ssfw_business.PublicListsTest.rows;
import static com.lanbenex.ssfw_business.PublicListsTest.signIn;
import static com.lanbenex.ssfw_business.PublicListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_business.wysq.WysqActivity;
import com.lanbenex.ssfw_business.wysq.cssq.activity.CsClListActivity;
import com.lanbenex.ssfw_business.wysq.cssq.activity.CsSqActivity;
import com.lanbenex.ssfw_business.wysq.cssq.activity.CsSqListActivity;
import com.lanbenex.ssfw_business.wysq.fssq.activity.FsSqListActivity;
import com.lanbenex.ssfw_business.wysq.gxyysq.activity.GxyySqActivity;
import com.lanbenex.ssfw_business.wysq.gxyysq.activity.GxyySqListActivity;
import com.lanbenex.ssfw_business.wysq.hbsq.activity.HbSqListActivity;
import com.lanbenex.ssfw_business.wysq.sssq.activity.SsSqActivity;
import com.lanbenex.ssfw_business.wysq.sssq.activity.SsSqListActivity;
import com.lanbenex.susong.sz.R;

import court.Await;
import court.CourtServer;
import court.PublicArea;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplicationsTest {
    /**
     * One id number serves both as the signed-in user and as the zjhm of the seeded cases, so the
     * case lookup and the stored applications all match this user.
     */
    static final String USER = "320500198001011111";
    /**
     * Set once per class and never cleared. The area keeps whatever earlier tests added, which is
     * why the assertions read the newest application or compare counts.
     */
    static CourtServer server;
    static PublicArea area;

    @BeforeClass
    public static void server() throws Exception {
        server = CourtServer.shared();
        area = server.area(PublicArea.class);
    }

    /**
     * Builds the materials form the server returns. Arguments come in pairs of material name and
     * isMust flag, and each row's value is C plus the pair's start index, so form("A", "0", "B",
     * "1") gives values C0 and C2. An odd argument count throws ArrayIndexOutOfBoundsException on
     * the last pair. sslx and ssfw each get a single option.
     */
    static JSONObject form(String... materials) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < materials.length; i += 2) {
            list.add(row("name", materials[i], "isMust", materials[i + 1], "value", "C" + i));
        }
        JSONObject form = new JSONObject();
        form.put("clList", list);
        form.put("sslx", JSONArray.parseArray("[{\"code\":\"1\",\"mc\":\"民事上诉\"}]"));
        form.put("ssfw", JSONArray.parseArray("[{\"code\":\"A\",\"mc\":\"全部\"}]"));
        return form;
    }

    /** A case of the user with one party, as the case screen hands it back. */
    static WdajListResponse.DataBean someCase(String lsh, String ah) {
        // Registers the case for USER with zt 3 and ajlb 2 and gives it one party with code P1, so
        // the party dialog later offers exactly that entry.
        area.userCases.add(row("zjhm", USER, "lsh", lsh, "ah", ah, "zt", "3", "ajlb", "2"));
        JSONObject parties = new JSONObject();
        parties.put("dsr", JSONArray.parseArray("[{\"code\":\"P1\",\"mc\":\"郑十\"}]"));
        area.caseParties.put(lsh, parties);
        // Only lsh and ah are set on the returned bean, which is all chooseCase passes back as the
        // select extra.
        WdajListResponse.DataBean chosen = new WdajListResponse.DataBean();
        chosen.setLsh(lsh);
        chosen.setAh(ah);
        return chosen;
    }

    static void chooseCase(Activity activity, WdajListResponse.DataBean chosen) {
        // Tapping the case field makes the screen start a chooser for a result. That intent is
        // then answered with code 100 and the bean under select, the same code and key that
        // GrajSelectActivity returns in PublicListsTest.
        activity.findViewById(R.id.select_ah).findViewById(R.id.tv_value).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(asked, 100, new Intent().putExtra("select", chosen));
    }

    static void chooseFirst(Activity activity, int selectId) {
        // The field is tapped again on every poll because the party list arrives asynchronously.
        // The loop ends only when the latest dialog holds an lv_dialog list with at least one row.
        Await.until(() -> {
            activity.findViewById(selectId).findViewById(R.id.tv_value).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ListView choices = dialog == null ? null : dialog.findViewById(R.id.lv_dialog);
            return choices != null && choices.getAdapter().getCount() > 0;
        });
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog);
        // Row 0's view comes from the adapter, so the first choice is clicked without the list
        // having to be laid out.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
    }

    @Test
    public void hubOpensEachKind() {
        Activity hub = Robolectric.buildActivity(WysqActivity.class).setup().get();
        // tiles and screens are parallel arrays: tapping tiles[i] must start screens[i].
        int[] tiles = {R.id.ll_wyss, R.id.ll_wyfs, R.id.ll_hbsq, R.id.ll_cssq, R.id.ll_gxyysq};
        Class<?>[] screens = {SsSqListActivity.class, FsSqListActivity.class, HbSqListActivity.class,
                CsSqListActivity.class, GxyySqListActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            hub.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own tap.
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withdrawalIsAppliedThenListedWithItsMaterials() {
        signIn(USER);
        // The withdrawal form has one optional material (isMust 0), so the screen shows a single
        // material row and submission goes through without an upload.
        area.applicationForms.put("cssq", form("撤诉申请书", "0"));
        WdajListResponse.DataBean chosen = someCase("L-CS", "(2024)民初7号");
        CsSqActivity apply = Robolectric.buildActivity(CsSqActivity.class).setup().get();
        // Choosing waits for the materials form, because ll_cl_root fills only after the server
        // answers.
        Await.until(() -> ((LinearLayout) apply.findViewById(R.id.ll_cl_root)).getChildCount() == 1);
        chooseCase(apply, chosen);
        chooseFirst(apply, R.id.select_csr);
        ((EditText) apply.findViewById(R.id.input_csly).findViewById(R.id.et_value)).setText("已和解");
        apply.findViewById(R.id.btn_tj).performClick();
        // Submission is asynchronous, and the screen finishes once the server has accepted it.
        Await.until(apply::isFinishing);
        // The newest stored application is read because the shared area may hold earlier ones. The
        // party code P1 must land in csrxh and the typed reason in csqq.
        JSONObject stored = area.applications.get(area.applications.size() - 1);
        assertEquals("P1", stored.getString("csrxh"));
        assertEquals("已和解", stored.getString("csqq"));

        CsSqListActivity list = Robolectric.buildActivity(CsSqListActivity.class).setup().get();
        Await.until(() -> rows(list) == 1);
        assertEquals("(2024)民初7号", text(list, 0, R.id.tv_ah));
        // getView builds a detached row, and its tv_ckcl button must still start the materials
        // screen for that application.
        View row = list(list).getAdapter().getView(0, null, list(list));
        row.findViewById(R.id.tv_ckcl).performClick();
        Intent materials = shadowOf(list).getNextStartedActivity();
        assertEquals(CsClListActivity.class.getName(), materials.getComponent().getClassName());
        // Building the materials screen with the started intent makes it query the server. The
        // wait ends when a getCssqInfo request carrying the stored application's id has been
        // received.
        Robolectric.buildActivity(CsClListActivity.class, materials).setup();
        Await.until(() -> area.applications.isEmpty() || server.received.stream()
                .anyMatch(r -> r.path.endsWith("/cssq/getCssqInfo") && stored.getString("id").equals(r.get("id"))));
    }

    @Test
    public void anApplicationLackingARequiredMaterialIsNotSent() {
        signIn(USER);
        // Here the only material is required (isMust 1) and nothing is uploaded.
        area.applicationForms.put("gxyy", form("管辖异议申请书", "1"));
        WdajListResponse.DataBean chosen = someCase("L-GX", "(2024)民初8号");
        GxyySqActivity apply = Robolectric.buildActivity(GxyySqActivity.class).setup().get();
        Await.until(() -> ((LinearLayout) apply.findViewById(R.id.ll_cl_root)).getChildCount() == 1);
        chooseCase(apply, chosen);
        chooseFirst(apply, R.id.select_sqr);
        ((EditText) apply.findViewById(R.id.input_sqly).findViewById(R.id.et_value)).setText("应由原告住所地法院管辖");
        int before = area.applications.size();
        apply.findViewById(R.id.btn_tj).performClick();
        // The check runs synchronously on the tap: a toast names the missing material and the
        // number of stored applications does not change.
        assertEquals("请上传管辖异议申请书", ShadowToast.getTextOfLatestToast());
        assertEquals(before, area.applications.size());
    }

    @Test
    public void recusalAndAppealListsShowTheUsersApplications() {
        signIn(USER);
        // Ownership is matched on the xyyhdm that signIn stores, U- plus the id number. S2, with
        // another owner, must stay out of the appeal list, leaving one row in each list.
        area.applications.add(row("kind", "hbsq", "id", "H1", "owner", "U-" + USER, "ah", "(2024)民初9号", "hbrxm", "钱法官", "ztmc", "待审查"));
        area.applications.add(row("kind", "sssq", "id", "S1", "owner", "U-" + USER, "caseNo", "(2024)民初10号", "appealStatusName", "退补"));
        area.applications.add(row("kind", "sssq", "id", "S2", "owner", "someone else", "caseNo", "(2024)民初11号"));
        Activity recusals = Robolectric.buildActivity(HbSqListActivity.class).setup().get();
        Await.until(() -> rows(recusals) == 1);
        assertEquals("钱法官", text(recusals, 0, R.id.tv_hbr));

        Activity appeals = Robolectric.buildActivity(SsSqListActivity.class).setup().get();
        Await.until(() -> rows(appeals) == 1);
        View row = list(appeals).getAdapter().getView(0, null, list(appeals));
        // The edit button of S1's row must be visible, and tapping it must open SsSqActivity with
        // S1's id as the id extra.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_xg).getVisibility());
        row.findViewById(R.id.tv_xg).performClick();
        Intent edit = shadowOf(appeals).getNextStartedActivity();
        assertEquals(SsSqActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("S1", edit.getStringExtra("id"));
    }
}
