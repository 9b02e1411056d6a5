/*
 * Robolectric tests of the public list screens, plus the shared helpers the other test classes
 * import. row builds an ordered JSON row from key and value pairs. list, rows, text and click work
 * on the base_list_view these screens share. fydm reads the app's configured court code, and
 * signIn stores a user in the susong preferences. Each test seeds the shared CourtServer's
 * PublicArea, builds a screen and polls with Await.until for the server's answer to reach the
 * adapter. It then checks which rows the screen kept and what a click starts or returns.
 */
package com.lanbenex.ssfw_business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.fyxz.activity.FyxzListActivity;
import com.lanbenex.ssfw_business.jianxun.activity.JianXunListActivity;
import com.lanbenex.ssfw_business.sdgg.activity.SdggListActivity;
import com.lanbenex.ssfw_business.sdgg.activity.SdggXqActivity;
import com.lanbenex.ssfw_business.sxbg.activity.SxbgListActivity;
import com.lanbenex.ssfw_business.ktgg.activity.KtggListActivity;
import com.lanbenex.ssfw_business.cpws.activity.CpwsListActivity;
import com.lanbenex.ssfw_business.ajcx.activity.AjcxListActivity;
import com.lanbenex.ssfw_business.ajxz.activity.GrajSelectActivity;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import android.content.Context;
import com.lanbenex.ssfw_business.lcgk.activity.LcgkListActivity;
import com.lanbenex.ssfw_business.lcgk.activity.LcgkDetailsActivity;
import com.alibaba.fastjson.JSONArray;
import android.widget.EditText;
import com.lanbenex.ssfw_business.wsla.bean.Fylb2Response;
import com.lanbenex.susong.sz.R;

import court.Await;
import court.CourtServer;
import court.PublicArea;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublicListsTest {
    static PublicArea area;

    @BeforeClass
    public static void server() throws Exception {
        area = CourtServer.shared().area(PublicArea.class);
    }

    /**
     * Arguments are key then value, and new JSONObject(true) keeps insertion order. An odd number
     * of arguments throws ArrayIndexOutOfBoundsException. A repeated key keeps its last value.
     */
    static JSONObject row(String... pairs) {
        JSONObject row = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            row.put(pairs[i], pairs[i + 1]);
        }
        return row;
    }

    /**
     * Every screen used with these helpers must keep its rows in the view with id base_list_view.
     * If it does not, findViewById returns null and the helpers throw.
     */
    static ListView list(Activity activity) {
        return activity.findViewById(R.id.base_list_view);
    }

    /**
     * The adapter count includes header and footer views such as the load-more footer, so both are
     * subtracted. For example, 20 items plus one footer gives 21 - 0 - 1 = 20.
     */
    static int rows(Activity activity) {
        ListView list = list(activity);
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * row counts data rows only. The header count is added, so row 0 is the first item after any
     * header.
     */
    static String text(Activity activity, int row, int id) {
        ListView list = list(activity);
        View view = list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Clicks with the built row view and the header-shifted position, which is what a tap on that
     * row reports to the item listener.
     */
    static void click(Activity activity, int row) {
        ListView list = list(activity);
        int position = row + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Rows seeded with this code belong to the app's court; rows with another code, such as X, are
     * expected to be filtered out.
     */
    static String fydm() {
        return com.lanbenex.ssfw_business.common.AppConfig.fydm;
    }

    @Test
    public void courtGuideListsTheCourtsBelowAndHandsTheChosenOneBack() {
        // Only courts whose sjfydm is the app's court may be listed. That is K01 and K02, not the
        // court itself and not K99.
        area.courts.clear();
        area.courts.add(row("fydm", fydm(), "fymc", "市中级人民法院"));
        area.courts.add(row("fydm", "K01", "fymc", "甲区人民法院", "sjfydm", fydm()));
        area.courts.add(row("fydm", "K02", "fymc", "乙区人民法院", "sjfydm", fydm()));
        area.courts.add(row("fydm", "K99", "fymc", "外省法院", "sjfydm", "X"));
        Activity activity = Robolectric.buildActivity(FyxzListActivity.class).setup().get();
        Await.until(() -> rows(activity) == 2);
        // Row 1 being K02 means the list keeps the seeded order.
        assertEquals("乙区人民法院", text(activity, 1, R.id.tv_item_fy_title));

        click(activity, 1);
        // A click hands the chosen court back with result code 101 and the JcfyBean under select.
        assertEquals(101, shadowOf(activity).getResultCode());
        Fylb2Response.DataBean.ZyBean.JcfyBean chosen = (Fylb2Response.DataBean.ZyBean.JcfyBean)
                shadowOf(activity).getResultIntent().getSerializableExtra("select");
        assertEquals("K02", chosen.getFydm());
    }

    @Test
    public void newsFlashesShowTheirKindOnly() {
        // Only J1 has lb 1, matching the lb extra, and only J1 has a djr, shown as 登记人： followed
        // by the name.
        area.newsFlashes.add(row("lsh", "J1", "lb", "1", "fydm", fydm(), "bt", "审判动态", "fbrq", "2024-05-01", "zy", "摘要", "djr", "张三"));
        area.newsFlashes.add(row("lsh", "J2", "lb", "2", "fydm", fydm(), "bt", "队伍建设", "fbrq", "2024-05-02"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JianXunListActivity.class)
                .putExtra("title", "简讯").putExtra("lb", "1");
        Activity activity = Robolectric.buildActivity(JianXunListActivity.class, intent).setup().get();
        Await.until(() -> rows(activity) == 1);
        assertEquals("审判动态", text(activity, 0, R.id.tv_item_jianxun_title));
        assertEquals("登记人：张三", text(activity, 0, R.id.tv_item_jianxun_djr));

        click(activity, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The detail url ends with the jxxqNew path and the flash's lsh as the query.
        assertEquals(true, detail.getStringExtra("url").endsWith("/ssfw_app/app/jxxqNew?lsh=J1"));
    }

    @Test
    public void deliveryNoticesArePagedAndOpenTheirDetail() {
        area.notices.clear();
        for (int i = 1; i <= 25; i++) {
            area.notices.add(row("ggsdid", "G" + i, "fydm", fydm(), "ggbt", "公告" + i, "ah", "(2024)案" + i,
                    "fymc", "市中院", "mc", "李四", "ggrq", "2024-06-01", "ggnr", "请于三十日内领取文书"));
        }
        // This notice is for another court and must never count toward the 25.
        area.notices.add(row("ggsdid", "OTHER", "fydm", "X", "ggbt", "别院公告"));
        Activity activity = Robolectric.buildActivity(SdggListActivity.class).setup().get();
        Await.until(() -> rows(activity) == 20);
        // The footer at position 20 is a TextView, and its text must change to 没有更多了 once all 25
        // notices are loaded.
        TextView more = (TextView) list(activity).getAdapter().getView(20, null, list(activity));
        more.performClick();
        Await.until(() -> rows(activity) == 25);
        assertEquals("公告25", text(activity, 24, R.id.tv_bt));
        assertEquals("没有更多了", more.getText().toString());

        click(activity, 24);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(SdggXqActivity.class, intent).setup().get();
        Await.until(() -> "(2024)案25".equals(((TextView) detail.findViewById(R.id.tv_top_ah)).getText().toString()));
        // The detail shows the notice content indented by eight spaces.
        assertEquals("        请于三十日内领取文书", ((TextView) detail.findViewById(R.id.tv_content_text)).getText().toString());
    }

    @Test
    public void aNoticeTheServerLacksIsAnErrorAnswer() {
        // NONE matches no seeded notice, so the server's error message must surface as a toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SdggXqActivity.class).putExtra("ggid", "NONE");
        Robolectric.buildActivity(SdggXqActivity.class, intent).setup();
        Await.until(() -> "公告不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void defaultersAreSearchedByCaseNumberAndAnEmptySearchShowsNone() {
        // Both defaulters are under the app's court in slfy, so the unfiltered list shows 2.
        // Searching 执200 narrows it to one, and 执999 to none.
        area.defaulters.add(row("slfy", fydm(), "ah", "(2024)执100号", "fymc", "市中院", "xm", "王五", "zjzl", "身份证", "zjhm", "1"));
        area.defaulters.add(row("slfy", fydm(), "ah", "(2024)执200号", "fymc", "市中院", "xm", "赵六", "zjzl", "身份证", "zjhm", "2"));
        SxbgListActivity activity = Robolectric.buildActivity(SxbgListActivity.class).setup().get();
        Await.until(() -> rows(activity) == 2);

        ((EditText) activity.findViewById(R.id.et_search_top)).setText("执200");
        activity.findViewById(R.id.tv_search).performClick();
        Await.until(() -> rows(activity) == 1 && "赵六".equals(text(activity, 0, R.id.tv_bzxr)));

        ((EditText) activity.findViewById(R.id.et_search_top)).setText("执999");
        activity.findViewById(R.id.tv_search).performClick();
        // A search with no hits must clear the previous row, not keep it.
        Await.until(() -> rows(activity) == 0);
    }

    @Test
    public void hearingsAreThoseOfTheAppsCourtFromTodayOn() {
        // Only the first hearing counts: the second's ktrq has passed and the third belongs to
        // court X.
        area.hearings.add(row("fydm", fydm(), "ah", "(2099)民初1号", "ktrq", "2099-01-01", "ay", "合同纠纷", "spz", "陈法官", "ktft", "第一法庭", "fymc", "市中院"));
        area.hearings.add(row("fydm", fydm(), "ah", "(2000)民初2号", "ktrq", "2000-01-01"));
        area.hearings.add(row("fydm", "X", "ah", "(2099)民初3号", "ktrq", "2099-01-01"));
        KtggListActivity activity = Robolectric.buildActivity(KtggListActivity.class).setup().get();
        Await.until(() -> rows(activity) == 1);
        assertEquals("(2099)民初1号", text(activity, 0, R.id.tv_ah));
        assertEquals("第一法庭", text(activity, 0, R.id.tv_slft));
    }

    @Test
    public void judgementsOfTheRegionAreSearchedByCaseNumber() {
        // The region is the first four characters of the app's court code. L1 and L2 fall inside
        // it and L3's 990000 does not. A code shorter than four characters would make substring
        // throw.
        String region = fydm().substring(0, 4);
        area.judgements.add(row("lsh", "L1", "swwsxh", "1", "fydm", region + "01", "ah", "(2024)苏05民终1号", "fymc", "甲院", "swwsmc", "民事判决书", "fbrq", "2024-03-01", "dsr", "甲"));
        area.judgements.add(row("lsh", "L2", "swwsxh", "1", "fydm", region + "02", "ah", "(2024)苏05刑初9号", "fymc", "乙院", "swwsmc", "刑事判决书", "fbrq", "2024-03-02", "dsr", "乙"));
        area.judgements.add(row("lsh", "L3", "swwsxh", "1", "fydm", "990000", "ah", "(2024)外1号", "fymc", "外院", "swwsmc", "判决书"));
        CpwsListActivity activity = Robolectric.buildActivity(CpwsListActivity.class).setup().get();
        Await.until(() -> rows(activity) == 2);

        ((EditText) activity.findViewById(R.id.et_search_top)).setText("刑初");
        activity.findViewById(R.id.tv_search).performClick();
        Await.until(() -> rows(activity) == 1 && "刑事判决书".equals(text(activity, 0, R.id.tv_wsmc)));
    }

    /**
     * Builds a case of the app's court with a fixed cause and fixed dates in yyyyMMdd form. The
     * query test expects tv_larq to show the sqrq value with dashes, not larq.
     */
    static JSONObject someCase(String lsh, String ah, String ajlx, String nd, String dsrc) {
        return row("lsh", lsh, "fydm", fydm(), "ah", ah, "ajlx", ajlx, "nd", nd, "ayms", "借款合同纠纷",
                "larq", "20240105", "sqrq", "20240101", "dsrc", dsrc, "zt", "审理中");
    }

    @Test
    public void caseQueryListsThisYearsCasesAndSearchesByParty() {
        area.cases.clear();
        // The year is taken at run time because the screen lists only this year's cases, which
        // leaves A3 out.
        String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
        area.cases.add(someCase("A1", "(" + year + ")民初11号", "1", year, "孙七"));
        area.cases.add(someCase("A2", "(" + year + ")民初12号", "2", year, "周八"));
        area.cases.add(someCase("A3", "(2001)民初13号", "1", "2001", "孙七"));
        AjcxListActivity activity = Robolectric.buildActivity(AjcxListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_ajcx_list);
        Await.until(() -> list.getAdapter().getCount() == 2);

        ((EditText) activity.findViewById(R.id.et_search_top_dsr)).setText("周八");
        // Searching by party must narrow the two current cases to the one whose dsrc matches.
        activity.findViewById(R.id.iv_search_dsr).performClick();
        Await.until(() -> list.getAdapter().getCount() == 1);
        View shown = list.getAdapter().getView(0, null, list);
        assertEquals("(" + year + ")民初12号", ((TextView) shown.findViewById(R.id.tv_ah)).getText().toString());
        assertEquals("2024-01-01", ((TextView) shown.findViewById(R.id.tv_larq)).getText().toString());
    }

    @Test
    public void processDisclosureOpensACaseWithItsSteps() {
        area.cases.clear();
        String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
        // Steps go under lcjd: the first has both a start and an end, the second only a start.
        JSONObject execution = someCase("E1", "(" + year + ")执5号", "8", year, "吴九");
        JSONArray steps = new JSONArray();
        steps.add(row("hddc", "立案", "kssj", "2024-01-05", "jssj", "2024-01-05"));
        steps.add(row("hddc", "分案", "kssj", "2024-01-09"));
        execution.put("lcjd", steps);
        area.cases.add(execution);
        LcgkListActivity activity = Robolectric.buildActivity(LcgkListActivity.class).setup().get();
        Await.until(() -> rows(activity) == 1);

        click(activity, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        LcgkDetailsActivity detail = Robolectric.buildActivity(LcgkDetailsActivity.class, intent).setup().get();
        Await.until(() -> ((TextView) detail.findViewById(R.id.tv_top_title)).getText().length() > 0);
        assertEquals("(" + year + ")执5号", ((TextView) detail.findViewById(R.id.tv_top_title)).getText().toString());
        // Both steps appear in lv_lcjd, and the jdd_js node below must show its time.
        assertEquals(2, ((ListView) detail.findViewById(R.id.lv_lcjd)).getAdapter().getCount());
        View accepted = detail.findViewById(R.id.jdd_js);
        assertEquals(View.VISIBLE, accepted.findViewById(R.id.tv_jdd_time).getVisibility());
    }

    @Test
    public void aRecycledStepRowShowsNoEndOfTheStepBefore() {
        JSONObject done = someCase("E2", "(2024)执6号", "8", "2024", "吴九");
        JSONArray steps = new JSONArray();
        steps.add(row("hddc", "立案", "kssj", "2024-01-05", "jssj", "2024-01-05"));
        steps.add(row("hddc", "分案", "kssj", "2024-01-09"));
        done.put("lcjd", steps);
        area.cases.add(done);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LcgkDetailsActivity.class).putExtra("lsh", "E2");
        LcgkDetailsActivity detail = Robolectric.buildActivity(LcgkDetailsActivity.class, intent).setup().get();
        ListView list = detail.findViewById(R.id.lv_lcjd);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Row 0's view is passed in as the convertView for row 1, so the adapter reuses it. Row 1
        // has no jssj, so the end field must be reset to empty instead of keeping row 0's value.
        View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        assertEquals("", ((TextView) row.findViewById(R.id.tv_jssj)).getText().toString());
    }

    /**
     * Writes the signed-in user with commit, so the next screen built reads it. xyyhdm is U- plus
     * the id number, the owner that seeded applications are matched against, and isLsLogin is
     * false.
     */
    static void signIn(String zjhm) {
        RuntimeEnvironment.getApplication().getSharedPreferences("susong", Context.MODE_PRIVATE).edit()
                .putString("zjhm", zjhm).putString("xyyhdm", "U-" + zjhm).putBoolean("isLsLogin", false).commit();
    }

    @Test
    public void choosingACaseOffersTheUsersTrialsWithinTheStatusBounds() {
        signIn("320500199001011234");
        // Only 民初1号 should be offered. 民初2号 has zt 9, above maxZt 5; 执3号 has ajlb 8, which type 1
        // does not list; 民初4号 belongs to another user.
        area.userCases.add(row("zjhm", "320500199001011234", "ah", "(2024)民初1号", "zt", "3", "ajlb", "2"));
        area.userCases.add(row("zjhm", "320500199001011234", "ah", "(2024)民初2号", "zt", "9", "ajlb", "2"));
        area.userCases.add(row("zjhm", "320500199001011234", "ah", "(2024)执3号", "zt", "3", "ajlb", "8"));
        area.userCases.add(row("zjhm", "OTHER", "ah", "(2024)民初4号", "zt", "3", "ajlb", "2"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrajSelectActivity.class)
                .putExtra("type", 1).putExtra("minZt", 1).putExtra("maxZt", 5);
        GrajSelectActivity activity = Robolectric.buildActivity(GrajSelectActivity.class, intent).setup().get();
        Await.until(() -> rows(activity) == 1);

        click(activity, 0);
        // The chosen case comes back with result code 100 and the bean under select.
        assertEquals(100, shadowOf(activity).getResultCode());
        WdajListResponse.DataBean chosen = (WdajListResponse.DataBean) shadowOf(activity).getResultIntent().getSerializableExtra("select");
        assertEquals("(2024)民初1号", chosen.getAh());
    }
}
