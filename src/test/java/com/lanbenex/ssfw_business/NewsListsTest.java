/*
 * Robolectric tests of the news screens and the preservation web page, fed from the shared
 * CourtServer's PublicArea. The list tests seed news rows and build either a list activity or a
 * fragment inside a plain FragmentActivity. They wait with Await.until for the adapter count, then
 * click a row and check the url and title extras of the started intent. The preservation tests
 * sign a user in, or use PageBridge to call the page's JavaScript interface and answer its file
 * chooser the way the page would.
 */
package com.lanbenex.ssfw_business;

import static com.lanbenex.ssfw_business.PublicListsTest.click;
import static com.lanbenex.ssfw_business.PublicListsTest.fydm;
import static com.lanbenex.ssfw_business.PublicListsTest.list;
import static com.lanbenex.ssfw_business.PublicListsTest.row;
import static com.lanbenex.ssfw_business.PublicListsTest.rows;
import static com.lanbenex.ssfw_business.PublicListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenex.ssfw_business.mmp_news.activity.MMPListActivity;
import com.lanbenex.ssfw_business.mmp_news.activity.MMPNewsListActivity;
import com.lanbenex.ssfw_business.mmp_news.activity.NewDetailActivity;
import com.lanbenex.ssfw_business.mmp_news.fragment.MMPNewsFragment;
import com.lanbenex.ssfw_business.mmp_news.fragment.NewsSubFragment;
import com.lanbenex.ssfw_business.ssbq.activity.SsbqWebActivity;
import com.lanbenex.ssfw_business.common.BusinessInit;
import android.webkit.WebView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.lanbenex.susong.sz.R;

import court.Await;
import court.CourtServer;
import court.PageBridge;
import court.PublicArea;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsListsTest {
    static PublicArea area;

    @BeforeClass
    public static void server() throws Exception {
        area = CourtServer.shared().area(PublicArea.class);
    }

    static void column(String dm, int count) {
        for (int i = 1; i <= count; i++) {
            area.mmpNews.add(row("fydm", fydm(), "dm", dm, "title", dm + "新闻" + i, "url", "http://news/" + dm + "/" + i,
                    "releaseTime", "2024-07-0" + (i % 9 + 1)));
        }
    }

    @Test
    public void courtNewsAreFetchedByRowPosition() {
        // C2 rows share the same court, so the list must keep only the C1 column named in the dm
        // extra.
        column("C1", 25);
        column("C2", 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MMPListActivity.class)
                .putExtra("dm", "C1").putExtra("title", "法院新闻");
        MMPListActivity activity = Robolectric.buildActivity(MMPListActivity.class, intent).setup().get();
        // The first page holds 20 rows. The view at position 20 is the load-more footer, and
        // clicking it fetches the remaining 5.
        Await.until(() -> rows(activity) == 20);
        list(activity).getAdapter().getView(20, null, list(activity)).performClick();
        Await.until(() -> rows(activity) == 25);
        assertEquals("C1新闻25", text(activity, 24, R.id.tv_item_tpxw_title));

        // The click helper shifts by the header count, so row 24 is the last news item, whose url
        // must be passed to the detail screen.
        click(activity, 24);
        assertEquals("http://news/C1/25", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void newsListShowsItsColumnAndOpensAnItem() {
        column("C3", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MMPNewsListActivity.class)
                .putExtra("dm", "C3").putExtra("title", "审判动态");
        Activity activity = Robolectric.buildActivity(MMPNewsListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_mmp_list);
        // This screen uses its own lv_mmp_list rather than base_list_view, so the shared row
        // helpers cannot be used here.
        Await.until(() -> list.getAdapter().getCount() == 2);
        assertEquals("C3新闻1", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.tv_item_tpxw_title)).getText().toString());

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://news/C3/2", opened.getStringExtra("url"));
        // The opened page is titled with the column title from the extra, not with the item's own
        // title.
        assertEquals("审判动态", opened.getStringExtra("title"));
    }

    @Test
    public void recreatedNewsSectionStillFetchesItsColumnAndTitlesTheOpenedPage() {
        column("C4", 2);
        // A bare FragmentActivity hosts the fragment, so only the fragment's own behaviour is
        // under test.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MMPNewsFragment("C4", "通知公告"), "news").commitNow();
        // After recreate() the fragment manager builds a new fragment instance without this
        // constructor call. C4 and 通知公告 therefore have to come back from the fragment's saved
        // state.
        host.recreate();
        ListView list = host.get().getSupportFragmentManager().findFragmentByTag("news").getView().findViewById(R.id.lv_news_def);
        Await.until(() -> list.getAdapter().getCount() == 2);

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent opened = shadowOf(host.get()).getNextStartedActivity();
        assertEquals("http://news/C4/2", opened.getStringExtra("url"));
        assertEquals("通知公告", opened.getStringExtra("title"));
    }

    @Test
    public void newsTabShowsTheColumnOfThePastYearAndOpensTheDetail() {
        // Only N1 should show: N0 has an old queryDate and N2 belongs to column 5.
        area.newsItems.add(row("column", "4", "content_ID", "N1", "content_title", "巡回审判进社区", "contents",
                "<p>正文<img src=\"a.png\"></p>", "queryDate", "2999-01-01"));
        area.newsItems.add(row("column", "4", "content_ID", "N0", "content_title", "旧闻", "queryDate", "2000-01-01"));
        area.newsItems.add(row("column", "5", "content_ID", "N2", "content_title", "别的栏目", "queryDate", "2999-01-01"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsSubFragment fragment = new NewsSubFragment();
        Bundle args = new Bundle();
        // The integer under TYPE_DATA picks the column the tab shows, here column 4.
        args.putInt(NewsSubFragment.TYPE_DATA, 4);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment is marked visible to the user before the test waits on its adapter.
        fragment.setUserVisibleHint(true);
        RecyclerView news = fragment.getView().findViewById(R.id.recyclerView);
        Await.until(() -> news.getAdapter().getItemCount() == 1);

        // A RecyclerView creates child views only when it is measured and laid out, so child 0
        // exists for the click.
        news.measure(0, 0);
        news.layout(0, 0, 480, 800);
        news.getChildAt(0).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        NewDetailActivity detail = Robolectric.buildActivity(NewDetailActivity.class, intent).setup().get();
        assertEquals("巡回审判进社区", ((TextView) detail.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void preservationOpensThePlatformForAUserWithAnAccountOnly() {
        PublicListsTest.signIn("320500197001012222");
        // Only the first id has a preservation account. That user's page loads B_SSBQ_URL, while
        // the second user gets a toast instead.
        area.preservationAccounts.add("320500197001012222");
        SsbqWebActivity activity = Robolectric.buildActivity(SsbqWebActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.show);
        Await.until(() -> BusinessInit.B_SSBQ_URL.equals(shadowOf(page).getLastLoadedUrl()));

        PublicListsTest.signIn("320500197001013333");
        Robolectric.buildActivity(SsbqWebActivity.class).setup();
        Await.until(() -> "账号不存在，请先注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDownloadThePreservationPageAsksForFromTheBridgeThreadIsOfferedOnTheMainThread() throws Exception {
        SsbqWebActivity activity = Robolectric.buildActivity(SsbqWebActivity.class).setup().get();
        // The page's JavaScript interface is fetched from the WebView shadow under the name
        // android.
        Object bridge = shadowOf((WebView) activity.findViewById(R.id.show)).getJavascriptInterface("android");
        Method download = bridge.getClass().getMethod("downloadFile", String.class, String.class);
        // setAccessible lets the method be invoked even if the bridge class itself is not public.
        download.setAccessible(true);
        // Method.invoke returns null for a void method. The download offer must then appear as a
        // showing dialog.
        assertNull(PageBridge.callFromThePage(() -> download.invoke(bridge, "http://court-service.example/doc/report.pdf", "判决书")));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusingTheCameraAnswersThePreservationPagesFileChooserWithNothing() {
        SsbqWebActivity activity = Robolectric.buildActivity(SsbqWebActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.show);
        List<Uri[]> answers = new ArrayList<>();
        // answers::add serves as the ValueCallback and collects whatever the chooser delivers; the
        // params argument is null.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, null);
        // Refusing camera and storage must answer the pending chooser exactly once, with null
        // rather than an array of URIs.
        PageBridge.refuseCameraAndStorage(activity.getApplication());
        Await.until(() -> answers.size() == 1);
        assertNull(answers.get(0));
    }
}
