/*
 * Checks the start, main and second-level screens and the web screens against the shared court
 * server. Set-up clears all UserPrefs, so each test starts with no login and no stored menu. The
 * tests seed the server's areas or the preferences, build a screen, then check the intents it
 * starts, the URLs its WebViews load and the dialogs it shows. The tests that use PageBridge call
 * a bridge method the way the page would and check that the dialog it asks for is showing once the
 * call returns.
 */
package com.lanbenex.ssfw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw.root.activity.MainActivity;
import com.lanbenex.ssfw.root.activity.SecondFunActivity;
import com.lanbenex.ssfw.root.activity.WelcomeActivity;
import com.lanbenex.ssfw.root.activity.business.wsjf.WsJfListActivity;
import com.lanbenex.ssfw.root.activity.user.LoginActivity;
import com.lanbenex.ssfw.root.activity.web.CommonBusinessWebActivity;
import com.lanbenex.ssfw.root.activity.web.WebGcActivity;
import com.lanbenex.ssfw.root.activity.web.WebSqTjActivity;
import com.lanbenex.ssfw.root.data.bean.ServiceFunctionBean;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.cytaza.UrlConstants;
import app.home.WebFragment;
import config.ServerConfig;
import court.Await;
import court.CourtServer;
import court.PageBridge;
import court.SsfwArea;
import court.WslaArea;
import session.UserPrefs;
import support.PathUtils;

/** The ssfw version's start, main and second-level screens and its web screens, against the court server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class SsfwScreensTest {
    /**
     * These fields are reset in every set-up, and the server and its areas are the same shared
     * objects each time.
     */
    CourtServer server;
    SsfwArea area;
    UserPrefs prefs;

    @Before
    public void setUp() throws Exception {
        server = CourtServer.shared();
        area = server.area(SsfwArea.class);
        prefs = UserPrefs.getInstance(RuntimeEnvironment.getApplication());
        // Clearing the preferences removes the login flag, the token and the stored menu left by
        // earlier tests.
        prefs.prefs.edit().clear().commit();
    }

    /**
     * Every field is a string, loginFlag is always "0", and JSONObject(true) keeps the keys in the
     * order given.
     */
    private static JSONObject function(String name, String code, String url, String routerType) {
        return new JSONObject(true).fluentPut("name", name).fluentPut("functionCode", code)
                .fluentPut("url", url).fluentPut("routerType", routerType).fluentPut("loginFlag", "0");
    }

    @Test
    public void startScreenStoresTheCourtsMenuAndOpensTheMainScreen() {
        // The start screen asks for the menu of court "320500", so the menu is seeded under that
        // code.
        area.menus.put("320500", Collections.singletonList(new JSONObject(true).fluentPut("name", "诉讼服务")
                .fluentPut("childs", Collections.singletonList(function("诉讼指南", "SSZN-1", "/szfyapp/#/guide", "1")))));
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The start screen stores the fetched menu as text in UserPrefs, and the test waits until
        // the function name shows up in it.
        Await.until(() -> prefs.getAppMenu().contains("诉讼指南"));
        // Two seconds of clock let the start screen's delayed move to the main screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comingBackToTheAppRefreshesTheUsersInfoAlsoAfterAScreenWasOnlyPaused() {
        // Only the login flag is set, with no token; the check is that the user-info request is
        // sent at all.
        prefs.prefs.edit().putBoolean("isLogin", true).commit();
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        // A pause followed by resume, without a stop, comes first; the count is taken only after
        // the stop, so the wait counts only requests caused by the later restart.
        screen.pause().resume();
        screen.pause().stop();
        long before = server.requests("user/getUserInfo");
        screen.start().resume();
        Await.until(() -> server.requests("user/getUserInfo") > before);
    }

    @Test
    public void mainScreenShowsTheMenuAndItsTabsOpenTheirPages() {
        // The main screen reads its menu from the preferences in the code-and-data shape, so no
        // server answer is needed for the tabs.
        JSONObject menu = new JSONObject(true).fluentPut("code", "0").fluentPut("data", Collections.singletonList(
                new JSONObject(true).fluentPut("name", "诉讼服务").fluentPut("childs",
                        Collections.singletonList(function("诉讼指南", "SSZN-1", "/szfyapp/#/guide", "1")))));
        prefs.prefs.edit().putString("appMenu", menu.toJSONString()).commit();
        // The news item is dated today, in yyyy-MM-dd, so it falls inside what the news tab asks
        // for.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(new Date());
        area.news.put("1", Collections.singletonList(new JSONObject(true).fluentPut("content_ID", "n1")
                .fluentPut("content_title", "法院开放日").fluentPut("queryDate", today)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TextView name = activity.findViewById(R.id.tv_name_fun);
        assertEquals("诉讼指南", name.getText().toString());
        ((View) name.getParent()).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonBusinessWebActivity.class.getName(), page.getComponent().getClassName());
        String server = ServerConfig.getServerUrl();
        assertEquals(server.substring(0, server.length() - 1) + "/szfyapp/#/guide?from=tdhApp", page.getStringExtra("url"));

        activity.findViewById(R.id.ll_news).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The news fragment builds its list after the tab is shown, so the test waits for both the
        // view and at least one item.
        Await.until(() -> activity.newsFragment.getView().findViewById(R.id.recyclerView) != null
                && !((app.home.NewsTabFragment) activity.newsFragment).items.isEmpty());
        activity.findViewById(R.id.ll_gc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The square tab's WebView loads the app's home URL constant.
        assertEquals(UrlConstants.homeUrl, shadowOf((WebView) activity.gcFragment.getView().findViewById(R.id.web_view)).getLastLoadedUrl());
        // my page wants a login
        activity.findViewById(R.id.ll_me).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The "me" tab only starts the login screen, so the index stays at the square tab's 2.
        assertEquals(2, activity.currentFragmentIndex);
    }

    @Test
    public void mainScreenKeepsItsTabWhenRecreated() {
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().findViewById(R.id.ll_gc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() rebuilds the activity, and the new instance still shows tab 2.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.get().currentFragmentIndex);
    }

    @Test
    public void secondLevelScreenListsItsFunctionsAndOpensTheFees() {
        ServiceFunctionBean fees = new ServiceFunctionBean();
        fees.setFunName("网上缴费");
        fees.setFunCode("WSJF-1");
        fees.setFunIconUrl("/icon/wsjf.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondFunActivity.class)
                .putExtra("data", new ArrayList<>(Collections.singletonList(fees)));
        SecondFunActivity activity = Robolectric.buildActivity(SecondFunActivity.class, intent).setup().get();
        LinearLayout rows = activity.findViewById(R.id.ll_root);
        // One function in the intent's list yields one row in the root layout.
        assertEquals(1, rows.getChildCount());
        assertEquals("网上缴费", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WsJfListActivity.class.getName(), next.getComponent().getClassName());
        // The fees screen receives the function's name as its title.
        assertEquals("网上缴费", next.getStringExtra("title"));
    }

    @Test
    public void webScreensLoadTheirPagesAndTheDownloadDialogSavesTheFileOffered() throws Exception {
        WebGcActivity square = Robolectric.buildActivity(WebGcActivity.class).setup().get();
        assertEquals(UrlConstants.listUrl, shadowOf((WebView) square.findViewById(R.id.web_view)).getLastLoadedUrl());

        WslaArea files = server.area(WslaArea.class);
        // The server's file bytes are swapped for a short text and put back in finally, because
        // other tests share this area.
        byte[] before = files.apk;
        files.apk = "调解申请书".getBytes(StandardCharsets.UTF_8);
        try {
            String address = System.getProperty("court.service.ip");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebSqTjActivity.class)
                    .putExtra("title", "申请调解").putExtra("url", address + "/lassen/apply");
            WebSqTjActivity activity = Robolectric.buildActivity(WebSqTjActivity.class, intent).setup().get();
            assertEquals(address + "/lassen/apply", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
            // the page offers a file through its bridge; confirming opens the download dialog
            ((WebSqTjActivity.WebSqTjJsBridge) activity.createJsBridge()).download(address + "/ssfw_app/apk/susong.apk", "申请书", "txt");
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The file is saved in the app directory under the given name plus "." plus the given
            // type.
            File saved = new File(PathUtils.getAppDir(activity) + "申请书.txt");
            // The download finishes in the background, so the test waits until the file reaches
            // the full length before comparing bytes.
            Await.until(() -> saved.length() == files.apk.length);
            assertArrayEquals(files.apk, Files.readAllBytes(saved.toPath()));
        } finally {
            files.apk = before;
        }
    }

    @Test
    public void aFileThePageOffersFromTheBridgeThreadIsAskedAboutOnTheMainThread() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebSqTjActivity.class)
                .putExtra("title", "申请调解").putExtra("url", "http://court-service.example/lassen/apply");
        WebSqTjActivity activity = Robolectric.buildActivity(WebSqTjActivity.class, intent).setup().get();
        WebSqTjActivity.WebSqTjJsBridge page = (WebSqTjActivity.WebSqTjJsBridge) activity.createJsBridge();
        // The download call returns nothing, so the wrapper returns null once it has run.
        assertNull(PageBridge.callFromThePage(() -> page.download("http://court-service.example/ssfw_app/apk/susong.apk", "申请书", "txt")));
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(asked.isShowing());
        assertEquals(activity.getString(R.string.need_download_file), shadowOf(asked).getMessage().toString());
    }

    @Test
    public void theSquaresCodeOfferedFromTheBridgeThreadIsAskedAboutOnTheMainThread() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ll_gc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebFragment.JsBridge page = (WebFragment.JsBridge) ((WebFragment) activity.gcFragment).createJsBridge();
        // The square page's code image takes the same route as the file download: it is asked
        // about in a dialog with its own message.
        assertNull(PageBridge.callFromThePage(() -> page.downloadImg("苏州中院", "http://court-service.example/gzh.jpg")));
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(asked.isShowing());
        assertEquals(activity.getString(R.string.need_download_gzh_code), shadowOf(asked).getMessage().toString());
    }

    @Test
    public void thePagesFileChooserIsAnsweredOnceForEachPick() {
        WebGcActivity activity = Robolectric.buildActivity(WebGcActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        List<Uri[]> answers = new ArrayList<>();
        // answers::add stands in for the page's file callback, so each answer the screen gives
        // adds one entry.
        activity.mChromeClient.onShowFileChooser(web, answers::add, null);
        // the image picker comes back with nothing picked
        activity.onActivityResult(101, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", new ArrayList<>()));
        assertEquals(1, answers.size());
        activity.mChromeClient.onShowFileChooser(web, answers::add, null);
        // Request code 102 answers with the single path given in the result extra.
        activity.onActivityResult(102, Activity.RESULT_OK, new Intent().putExtra("result", "/sdcard/a.pdf"));
        // a later result of another request answers nothing more
        activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
        // The path string is turned into a Uri whose path is the same text.
        assertEquals("/sdcard/a.pdf", answers.get(1)[0].getPath());
    }
}
