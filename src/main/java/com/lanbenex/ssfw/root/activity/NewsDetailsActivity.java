/*
 * Shows one news item passed in the intent extra "data": its title becomes the screen title, and
 * its HTML body goes into the web view after Jsoup adjusts images and span fonts. Nothing loads
 * when the extra is missing or the body is empty.
 */
package com.lanbenex.ssfw.root.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import app.viewmodel.BaseViewModel;
import app.viewmodel.DefaultViewModel;
import app.web.BaseWebActivity;

import com.lanbenex.ssfw.root.net.response.NewsResponse;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 新闻详情
 */
public class NewsDetailsActivity extends BaseWebActivity<DefaultViewModel> {

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        NewsResponse.Item data = (NewsResponse.Item) getIntent().getSerializableExtra("data");
        if (null != data) {
            updateTitle(data.getContent_title());

            if (!TextUtils.isEmpty(data.getContents())) {
                // The viewport meta fits the page to the device width and turns off zooming.
                String htmlMargin = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"></head>" + data.getContents()
                        + "</html>";
                WebView webView = this.webView;
                Document doc = Jsoup.parse(htmlMargin);
                for (Element element : doc.getElementsByTag("img")) {
                    // Images stretch to the full view width, with height following the image's
                    // aspect ratio.
                    element.attr("width", "100%").attr("height", "auto");
                }

                for (Element element : doc.getElementsByTag("span")) {
                    // Overwrites any inline style each span already had.
                    element.attr("style", ";font-family:仿宋_GB2312;font-size:16px");
                }

                // With a null base URL, relative links in the body have no page address to resolve
                // against.
                webView.loadDataWithBaseURL(null, doc.toString(), "text/html", "UTF-8", null);
            }
        }
    }

    @Override
    public void initViewModel(BaseViewModel viewModel) {
        DefaultViewModel presenter = (DefaultViewModel) viewModel;
    }
}
