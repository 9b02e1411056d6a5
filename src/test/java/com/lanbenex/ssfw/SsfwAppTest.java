/*
 * Checks the app's server-address setting, its network client, the refresh of a stored login, and
 * two web screens, all against the shared court server. The server's address comes from the
 * court.service.ip system property. Pointing the app at the server stores that address with a
 * trailing slash and runs Application.onCreate again, which rebuilds the client. Requests made
 * through the rebuilt client then appear in server.received, where the tests check their headers
 * and body.
 */
package com.lanbenex.ssfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw.root.activity.NewsDetailsActivity;
import com.lanbenex.ssfw.root.activity.test.XgNginxActivity;
import com.lanbenex.ssfw.root.activity.web.WebTjLcActivity;
import com.lanbenex.ssfw.root.net.request.GetAppMenuRequest;
import com.lanbenex.ssfw.root.net.response.GetAppMenuResponse;
import com.lanbenex.ssfw.root.net.response.NewsResponse;
import com.lanbenex.susong.sz.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import app.net.ApiService;
import app.repository.RetrofitHolder;
import config.NginxPrefs;
import config.ServerConfig;
import court.Await;
import court.CourtServer;
import court.SsfwArea;
import session.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class SsfwAppTest {
    /**
     * These are static because the server and its address are fetched once for the whole class.
     */
    static CourtServer server;
    static String address;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CourtServer.shared();
        // The property holds the address without a trailing slash, and every place that saves it
        // adds "/".
        address = System.getProperty("court.service.ip");
    }

    /** Saves the server's address as the app's address setting and starts the app's set-up again. */
    private static void pointAppAtServer() {
        // Its result is not used; the call comes before NginxPrefs.instance is used, both here and
        // in the test that clears the setting.
        ServerConfig.getServerUrl();
        NginxPrefs.instance.prefs.edit().putString("nginxUrl", address + "/").commit();
        // The client is built during the application's set-up, so a new address takes effect only
        // after onCreate runs again.
        RuntimeEnvironment.getApplication().onCreate();
    }

    /**
     * The service comes from the client that RetrofitHolder holds at the time of the call, so it
     * must be fetched after onCreate.
     */
    private static ApiService api() {
        return RetrofitHolder.Instance.INSTANCE.createService(ApiService.class);
    }

    /**
     * The court code is fixed at "3205". A null client id is used to get an error answer back from
     * the server.
     */
    private static GetAppMenuRequest menuRequest(String clientId) {
        GetAppMenuRequest request = new GetAppMenuRequest();
        request.setClientId(clientId);
        request.setCourtCode("3205");
        return request;
    }

    @Test
    public void addressScreenSavesTheAddressThatTheNextStartSendsTo() {
        XgNginxActivity activity = Robolectric.buildActivity(XgNginxActivity.class).setup().get();
        String saved = address.replace("127.0.0.1", "localhost") + "/";
        ((EditText) activity.findViewById(R.id.et_value)).setText(saved);
        activity.findViewById(R.id.tv_qd).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("设置成功", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog finishes the screen through posted work, so the looper is drained
        // before the check.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(saved, ServerConfig.getServerUrl());

        // the application's set-up reads the address when the app starts
        RuntimeEnvironment.getApplication().onCreate();
        // A menu is seeded for court "3205", the code that menuRequest sends.
        server.area(SsfwArea.class).menus.put("3205", Collections.singletonList(new JSONObject().fluentPut("name", "网上立案")));
        GetAppMenuResponse menu = api().getAppMenu(menuRequest(GetAppMenuRequest.CLIENT_ID)).blockingFirst();
        assertTrue(menu.isSuccessful());
        // The last request the server received is the menu call just made.
        CourtServer.Request request = server.received.get(server.received.size() - 1);
        // The host header starts with "localhost:", which shows that the rebuilt client took the
        // saved address.
        assertTrue(request.headers.get("host").startsWith("localhost:"));
        // the interceptor encrypts what goes under lawsuit/api/function/out
        assertFalse(request.body.contains(GetAppMenuRequest.CLIENT_ID));
    }

    @Test
    public void withNoAddressSavedTheAppStartsOnTheAddressSetting() {
        ServerConfig.getServerUrl();
        NginxPrefs.instance.prefs.edit().remove("nginxUrl").commit();
        // With the setting removed, the server URL falls back to the property's address plus "/".
        assertEquals(address + "/", ServerConfig.getServerUrl());
        // the app's own set-up builds its server client on it
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Test
    public void anAnswerWithAnErrorCodeReachesTheAppDecrypted() {
        pointAppAtServer();
        GetAppMenuResponse menu = api().getAppMenu(menuRequest(null)).blockingFirst();
        // The server answers a missing client id with an error, and the message is readable text,
        // so the answer was decrypted before it reached the response object.
        assertFalse(menu.isSuccessful());
        assertEquals("缺少客户端标识", menu.getMsg());
    }

    @Test
    public void anExpiredLoginIsClearedAndAValidOneStays() {
        pointAppAtServer();
        SharedPreferences prefs = UserPrefs.getInstance(RuntimeEnvironment.getApplication()).prefs;
        String token = server.area(SsfwArea.class).login("张三");
        prefs.edit().putBoolean("isLogin", true).putString("token", token).commit();
        // The request count is noted first, so the first request after it is the one the screen
        // sent.
        int before = server.received.size();
        // the first screen shown refreshes the user info of a logged-in user
        org.robolectric.android.controller.ActivityController<XgNginxActivity> first =
                Robolectric.buildActivity(XgNginxActivity.class).setup();
        Await.until(() -> server.received.size() > before);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(UserPrefs.getInstance(RuntimeEnvironment.getApplication()).isLogin());
        // The screen's first request carries the stored token as a Bearer authorization header.
        assertEquals("Bearer " + token, server.received.get(before).headers.get("authorization"));

        // The server did not issue "expired", so the next refresh should be refused.
        prefs.edit().putBoolean("isLogin", true).putString("token", "expired").commit();
        // leaving the app and coming back refreshes it again
        first.pause().stop();
        first.start().resume();
        Await.until(() -> !UserPrefs.getInstance(RuntimeEnvironment.getApplication()).isLogin());
    }

    @Test
    public void newsPageShowsTheItemWithFullWidthPictures() {
        NewsResponse.Item item = new NewsResponse.Item();
        item.setContent_title("法院新闻");
        // The screen rewrites the img tag in the content to full width, which the HTML passed to
        // the WebView shows.
        item.setContents("<p><img src=\"a.png\"></p>");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class).putExtra("data", item);
        NewsDetailsActivity activity = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        assertEquals("法院新闻", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        String html = shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("width=\"100%\""));
    }

    @Test
    public void mediationPageLoadsTheGivenUrl() {
        String url = address + "/etna-h5/mediateProcess";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebTjLcActivity.class)
                .putExtra("title", "调解流程").putExtra("url", url);
        WebTjLcActivity activity = Robolectric.buildActivity(WebTjLcActivity.class, intent).setup().get();
        // The URL from the intent is loaded unchanged.
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
