package com.lanbenex.ssfw_commonlib.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewScreensTest {

    private static Intent page(Class<?> screen, String title, String url) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("title", title).putExtra("url", url);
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
