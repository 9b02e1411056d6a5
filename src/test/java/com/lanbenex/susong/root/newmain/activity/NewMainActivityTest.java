/*
 * Covers the main screen: its tabs filled from the server's public news, the home tab's function
 * grid, the more-functions list, and the mediation web page's bridge and file chooser. Every test
 * starts logged out; logIn() writes the session straight into preferences, as a party or a lawyer.
 * entries() walks a view tree depth first and collects each function cell in screen order, and
 * opened() reduces the next started activity to its simple class name, or "-" if none was started.
 * The grid test compares every cell with GRID twice, logged out and then logged in, so the
 * ordering of GRID must match the screen.
 */
package com.lanbenex.susong.root.newmain.activity;

import static com.lanbenex.susong.root.newmain.fragment.MainTabsTest.row;
import static com.lanbenex.susong.root.newmain.fragment.MainTabsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.susong.root.newmain.data.GroupFunItemBean;
import com.lanbenex.susong.root.newmain.data.NewMainFunData;
import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;
import com.lanbenex.susong.root.view.QuestionnaireDialog;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import court.Await;
import court.CourtServer;
import court.PageBridge;
import court.PublicArea;
import lib.core.common.util.UserInfo;

/** The main screen: its tabs with their content from the server, the home tab's function grid, more functions. */
@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {

    /** The grid's entries in order: name, the screen it opens ("-": none, a choice), "*" where it needs a login. */
    static final String[] GRID = {"申请调解 WebSqtjActivity *", "我的调解 WebWdtjActivity *", "调解流程 WebTjlcActivity *",
            "诉讼申请 WslaActivity *", "我的案件 WdajListActivity *", "材料提交 DjclListActivity *",
            "网上缴费 SsfSelectActivity *", "手机送达 SjsdQsListActivity *", "联系法官 LyfgListActivity *",
            "开庭排期 KtggListActivity", "异步质证 CommonWebViewActivity", "窗口排队 SelectJhFyActivity *",
            "线上庭审 WebWdtjActivity", "档案借阅 DajyMainActivity *", "我要申请 WysqActivity *",
            "首次约谈 ScytListActivity *", "执行申请 WslaActivity *", "我的执行 WdajListActivity *",
            "材料提交 DjclListActivity *", "执行悬赏 JianXunListActivity", "线索举报 XsjbSzListActivity *",
            "失信曝光 SxbgListActivity", "司法拍卖 CommonWebViewActivity", "我要履行 WsjfListActivity *",
            "执行谈话 WebWdtjActivity *", "财产申报 CcSbListActivity *", "诉讼常识 CommonWebViewActivity",
            "风险评估 FxpgAySelectActivty", "法律法规 CommonWebViewActivity", "智能问答 CommonWebViewActivity",
            "案例检索 CommonWebViewActivity", "流程公开 -", "文书公开 CpwsListActivity", "文书模板 MMPListActivity",
            "庭审直播 CommonWebViewActivity", "请您监督 ZxjyListActivity *", "计算工具 JsgjActivity"};

    /**
     * Robolectric's application context, shared by the preferences and the intents built here.
     */
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedOut() {
        // Clears the session before each test, so tests that never call logIn see a logged-out
        // user.
        new UserInfo(app).logout();
    }

    void logIn(boolean lawyer) {
        // The lawyer flag decides which greeting and offers appear; xyyhdm "U11" is the pjrId that
        // the questionnaire request must carry.
        new UserInfo(app).getPreferences().edit().putBoolean("isLogin", true).putBoolean("isLsLogin", lawyer)
                .putString("yhxm", "张三").putString("zjhm", "320500199001011234").putString("xyyhdm", "U11").commit();
    }

    /** The entries (name → the view a tap goes to) under view. */
    static void entries(View view, List<View> entries) {
        // A cell is the parent of a non-empty tv_name_fun, so padding cells with blank names are
        // not counted.
        if (view.getId() == R.id.tv_name_fun && ((TextView) view).length() > 0) {
            entries.add((View) view.getParent());
        }
        // Depth first and in child order, so the collected list follows the on-screen order that
        // GRID expects.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            entries(((ViewGroup) view).getChildAt(i), entries);
        }
    }

    static String name(View entry) {
        return ((TextView) entry.findViewById(R.id.tv_name_fun)).getText().toString();
    }

    static String opened(NewMainActivity main) {
        // Reading the next started intent takes it off the shadow's queue, so each call sees only
        // what the last tap started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Drops everything up to the last dot; for example, "a.b.KtggListActivity" becomes
        // "KtggListActivity".
        return intent == null ? "-" : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void eachTabShowsItsContentFromTheServer() throws Exception {
        logIn(true);
        PublicArea news = CourtServer.shared().area(PublicArea.class);
        news.mmpNews.clear();
        // The banner row carries a picture and the SSFW_101 code, which the service tab shows; the
        // SSFW_122 row belongs to the square tab.
        JSONObject banner = row("SSFW_101", "巡回法庭开庭", "http://127.0.0.1/news/2");
        banner.put("viewpic", "http://127.0.0.1/news/2.png");
        news.mmpNews.add(banner);
        news.mmpNews.add(row("SSFW_122", "律师协会年会召开", ""));
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // a lawyer is offered the year's questionnaire
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof QuestionnaireDialog);
        synchronized (CourtServer.shared().received) {
            assertTrue(CourtServer.shared().received.stream().anyMatch(r -> r.path.endsWith("/dcwj/getWjdata") && "U11".equals(r.get("pjrId"))));
        }
        // Dismissed so the open dialog does not stay over the tabs checked below.
        ShadowDialog.getLatestDialog().dismiss();

        ListView home = main.findViewById(R.id.lv_new_main);
        // Position 0 of the home list is the head; for a lawyer the greeting ends in "律师".
        View head = home.getAdapter().getView(0, null, home);
        assertTrue(texts(head).contains("欢迎您，张三律师"));

        View screen = main.findViewById(R.id.fl_main);
        main.findViewById(R.id.ll_service).performClick();
        Await.until(() -> texts(screen).contains("巡回法庭开庭"));
        main.findViewById(R.id.ll_guangchang).performClick();
        // Checking that the banner title is gone shows the square tab replaced the service tab's
        // content rather than adding to it.
        Await.until(() -> texts(screen).contains("律师协会年会召开") && !texts(screen).contains("巡回法庭开庭"));
        main.findViewById(R.id.rl_msb).performClick();
        Await.until(() -> texts(screen).contains("个人信息码"));
        main.findViewById(R.id.ll_me).performClick();
        Await.until(() -> texts(screen).contains("退出登录"));
    }

    @Test
    public void eachEntryOfTheFunctionGridOpensItsScreenAndLoggedOutTheLoginWhereItNeedsOne() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ListView home = main.findViewById(R.id.lv_new_main);
        List<View> entries = new ArrayList<>();
        // Header and footer rows are skipped, so only the grid rows are walked.
        for (int i = home.getHeaderViewsCount(); i < home.getAdapter().getCount() - home.getFooterViewsCount(); i++) {
            entries(home.getAdapter().getView(i, null, home), entries);
        }
        assertEquals(GRID.length, entries.size());
        for (boolean loggedIn : new boolean[]{false, true}) {
            if (loggedIn) {
                logIn(false);
            }
            // Each GRID entry is split on spaces, so any third part ("*") marks an entry that
            // needs a login. Logged out, such an entry opens NewLoginActivity instead of its own
            // screen.
            for (int i = 0; i < GRID.length; i++) {
                String[] entry = GRID[i].split(" ");
                assertEquals(entry[0], name(entries.get(i)));
                entries.get(i).performClick();
                assertEquals(entry[0], !loggedIn && entry.length > 2 ? "NewLoginActivity" : entry[1], opened(main));
            }
        }
        // 流程公开 starts no activity ("-"); it opens a choice dialog instead, which is still showing
        // after the loop.
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the choice of 流程公开
    }

    @Test
    public void moreFunctionsShowAGroupsWholeListAndOpenItsEntries() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Group 1 is given its whole child list as its more-list, matching the "pos" of 1 passed
        // to MoreFunActivity.
        GroupFunItemBean service = NewMainFunData.getGroupFunList().get(1);
        service.setMoreList(service.getChildList());
        Intent intent = new Intent(app, MoreFunActivity.class).putExtra("title", "诉讼服务").putExtra("pos", 1);
        MoreFunActivity more = Robolectric.buildActivity(MoreFunActivity.class, intent).setup().get();
        assertEquals("诉讼服务", ((TextView) more.findViewById(R.id.title)).getText().toString());
        List<View> entries = new ArrayList<>();
        entries(more.findViewById(R.id.ll_root), entries);
        // The service group lists 12 functions, with 开庭排期 at index 6.
        assertEquals(12, entries.size());
        assertEquals("开庭排期", name(entries.get(6)));
        entries.get(6).performClick();
        assertEquals("KtggListActivity", opened(main));
        more.findViewById(R.id.back).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void aFileTheMediationPageOffersFromTheBridgeThreadIsAskedAboutOnTheMainThread() throws Exception {
        WebSqtjActivity activity = Robolectric.buildActivity(WebSqtjActivity.class).setup().get();
        // The page's JavaScript bridge is registered under the name "android".
        Object bridge = shadowOf((WebView) activity.findViewById(R.id.show)).getJavascriptInterface("android");
        Method download = bridge.getClass().getMethod("download", String.class, String.class, String.class);
        download.setAccessible(true);
        // PageBridge runs the download call as the page would and returns its result, which is
        // null here; the confirm dialog must still appear.
        assertNull(PageBridge.callFromThePage(() -> download.invoke(bridge, "http://court-service.example/doc/apply", "调解申请书", "pdf")));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusingTheCameraAnswersTheMediationPagesFileChooserWithNothing() {
        WebSqtjActivity activity = Robolectric.buildActivity(WebSqtjActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.show);
        List<Uri[]> answers = new ArrayList<>();
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, null);
        // Refusing the permissions makes the page's file-chooser callback receive exactly one
        // answer, which is null.
        PageBridge.refuseCameraAndStorage(activity.getApplication());
        Await.until(() -> answers.size() == 1);
        assertNull(answers.get(0));
    }
}
