/*
 * Checks the file-reading request screens. apply and post send JSON straight to the court server
 * over HttpURLConnection, with the base URL taken from the court.service.ip system property. The
 * test files two requests from different sqr values and approves one with an attached file. It
 * then checks that the list for xyyhdm U-jzcy shows only that request as 同意. Last, it follows the
 * row into the details screen and downloads the granted file into the activity's external Download
 * directory.
 */
package com.lanbenex.ssfw_business.jzcy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.jzcy.activity.JzcyDetailActivity;
import com.lanbenex.ssfw_business.jzcy.activity.JzcyListActivity;
import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import court.Await;
import court.CourtServer;
import court.RequestsArea;
import lib.core.common.util.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class JzcyTest {

    /** A request as the request form (JzcySqActivity) sends it. */
    static void apply(String sqr, String lsh, String text) throws Exception {
        // Only sqnr is encoded, as Base64 of the UTF-8 text; lsh and sqr are concatenated into the
        // JSON as plain strings.
        String json = "{\"cid\":\"c\",\"fydm\":\"320500\",\"sjly\":\"SSFWAPP\",\"sqxx\":{\"type\":\"1\",\"lsh\":\"" + lsh
                + "\",\"sqr\":\"" + sqr + "\",\"sqrmc\":\"孙七\",\"sqnr\":\""
                + Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)) + "\"},\"clxx\":[]}";
        post("/ssfw_app/app/wsyjsq", json);
    }

    /** A JSON request to the court server, as a screen not in this build would send it. */
    public static void post(String path, String json) throws Exception {
        // If court.service.ip is unset, the concatenation yields a URL starting with "null" and
        // the URL constructor throws MalformedURLException.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("court.service.ip") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // try-with-resources closes the body stream before getResponseCode() sends the request and
        // reads the status.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the calling test.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void listsMyRequestsAndDownloadsTheFileGranted() throws Exception {
        RequestsArea area = CourtServer.shared().area(RequestsArea.class);
        apply("U-jzcy", "AJ9", "查阅庭审笔录");
        apply("U-other", "AJ8", "不是我的");
        // With both requests appended in order, size() - 2 is the U-jzcy one, not the U-other one
        // added last.
        JSONObject request = area.fileReadings.get(area.fileReadings.size() - 2);
        // Approving (true) with a file name and bytes is what later makes the list show 同意 and
        // lets the details screen download 笔录.pdf containing "PDF".
        area.review(request, true, "书记员", "同意查阅", "笔录.pdf", "PDF".getBytes(StandardCharsets.UTF_8));
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit().putString("xyyhdm", "U-jzcy").commit();

        JzcyListActivity list = Robolectric.buildActivity(JzcyListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.base_list_view);
        Await.until(() -> rows.getAdapter().getCount() == 1 + rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        TextView state = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.tv_zt);
        assertEquals("同意", state.getText().toString());

        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        JzcyDetailActivity detail = Robolectric.buildActivity(JzcyDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // tv_wsmc existing means the details screen has loaded the request from the server.
        Await.until(() -> detail.findViewById(R.id.tv_wsmc) != null);
        assertEquals("查阅庭审笔录", detail.<TextView>findViewById(R.id.tv_nr).getText().toString());
        assertEquals("同意查阅", detail.<TextView>findViewById(R.id.tv_scyj).getText().toString());
        detail.findViewById(R.id.iv_download).performClick();
        // The toast is polled because the download finishes asynchronously; String.valueOf guards
        // against a null toast text before any toast has been shown.
        Await.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已下载"));
        File saved = new File(detail.getExternalFilesDir("Download"), "笔录.pdf");
        assertEquals("PDF", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }
}
