/*
 * Checks the two web screens, each built from an intent with title and url extras. The plain
 * screen loads an http address itself, hands an https address to the secure screen and finishes,
 * and sends tel links to the dialer. A file offered through its JavaScript bridge is downloaded
 * after a confirm dialog and then opened. A local HTTP server serves that file, so the download
 * runs over a real socket. Another test expects an offer made through PageBridge to leave the
 * dialog showing, and the last checks that the secure screen loads its own url.
 */
package com.lanbenex.ssfw_commonlib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.R;
import com.sun.net.httpserver.HttpServer;

import lib.common.core.util.AppStorageConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import court.Await;
import court.PageBridge;

@RunWith(RobolectricTestRunner.class)
public class WebViewScreensTest {

    /**
     * Builds the explicit intent each screen is started with, carrying the title and url extras.
     */
    private static Intent page(Class<?> screen, String title, String url) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("title", title).putExtra("url", url);
    }

    @Test
    public void webScreenLoadsItsUrlAndHandsHttpsOn() {
        String url = "http://court-service.example/ssfw/guide.html";
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class,
                page(CommonWebViewActivity.class, "诉讼指南", url)).setup().get();
        // The WebView shadow reports the last url passed to loadUrl, since Robolectric's WebView
        // does not render pages.
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.show)).getLastLoadedUrl());
        assertEquals("诉讼指南", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        CommonWebViewActivity https = Robolectric.buildActivity(CommonWebViewActivity.class,
                page(CommonWebViewActivity.class, "", "https://court-service.example/a.html")).setup().get();
        // For an https url the plain screen starts the secure screen with the same url and
        // finishes itself.
        Intent next = shadowOf(https).getNextStartedActivity();
        assertEquals(CommonHttpsWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://court-service.example/a.html", next.getStringExtra("url"));
        assertTrue(https.isFinishing());
    }

    @Test
    public void aTelLinkOpensTheDialer() {
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class,
                page(CommonWebViewActivity.class, "", "http://court-service.example/")).setup().get();
        WebView web = activity.findViewById(R.id.show);
        // A true result means the client handled the link itself; the last loaded url below must
        // still be the page's own.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:12368"));
        // The dialer is reached through ACTION_VIEW on the tel uri.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:12368", dial.getDataString());
        assertEquals("http://court-service.example/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aFileThePageOffersIsDownloadedAndOpened() throws Exception {
        // Port 0 lets the system pick a free port, read back from getAddress when the url is
        // built; a backlog of 0 uses the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ws.pdf", exchange -> {
            // The handler sends a fixed body with its exact length, then closes the exchange to
            // end the response.
            byte[] body = "%PDF-1.4 judgement".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class,
                    page(CommonWebViewActivity.class, "", "http://court-service.example/")).setup().get();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ws.pdf";
            // Calls the bridge method directly, as the page's script would, with a file name and
            // the local url.
            activity.new JsBridge().openFileAction("ws.pdf", url);
            // Presses the confirm button of the dialog the offer opens, which begins the download.
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

            // The download finishes off the test's thread, so it polls until the application
            // records a started activity.
            Await.until(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
            Intent view = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/pdf", view.getType());
            // convertPath maps the file name to the storage location where the download is
            // expected, so its bytes can be compared with what the server sent.
            File saved = new File(AppStorageConfig.convertPath("ws.pdf"));
            assertEquals("%PDF-1.4 judgement", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aFileOfferedFromTheBridgeThreadIsAskedAboutOnTheMainThread() throws Exception {
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class,
                page(CommonWebViewActivity.class, "", "http://court-service.example/")).setup().get();
        // The offer is made through PageBridge and must return null; the dialog must then already
        // be showing.
        assertNull(PageBridge.callFromThePage(() -> activity.new JsBridge().openFileAction("ws.pdf", "http://court-service.example/ws.pdf")));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void httpsScreenLoadsItsUrlAndShowsItsTitle() {
        String url = "https://court-service.example/ssfw/page.html";
        CommonHttpsWebViewActivity activity = Robolectric.buildActivity(CommonHttpsWebViewActivity.class,
                page(CommonHttpsWebViewActivity.class, "诉讼指南", url)).setup().get();
        WebView web = activity.findViewById(R.id.show);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("诉讼指南", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }
}
