/*
 * Shows one news item passed as a Serializable "data" extra in the base web view. A non-empty
 * content title becomes the page title. Non-empty contents are wrapped in a viewport-fixed HTML
 * shell, img tags are resized by fitImages, and the result is loaded with loadDataWithBaseURL.
 */
package com.lanbenex.ssfw_business.mmp_news.activity;

import android.text.TextUtils;

import com.lanbenex.ssfw_business.mmp_news.bean.NewsResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseWebViewActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * description :新闻详情页
 */
public class NewDetailActivity extends BaseWebViewActivity{
    private NewsResponse.Item newsItem;

    @Override
    protected void loadContent() {
        // The cast throws ClassCastException if the extra holds another type; a missing extra
        // leaves the page unchanged.
        newsItem = (NewsResponse.Item) getIntent().getSerializableExtra("data");
        if (newsItem != null) {
            if (!TextUtils.isEmpty(newsItem.getContent_title())) {
                setPageTitle(newsItem.getContent_title());
            }
            if (!TextUtils.isEmpty(newsItem.getContents())) {
                String contents = newsItem.getContents();
                // With a null base URL, relative links and image paths in contents do not resolve
                // against any site.
                webView.loadDataWithBaseURL(null, fitImages("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"></head>" + contents + "</html>"), "text/html", "UTF-8", null);
            }
        }
    }

    /**
     * 适配图片
     */
    public static String fitImages(String input) {
        // Jsoup.parse builds a full document and adds any missing html, head or body tags, so the
        // output is always a complete page.
        Document jsp = Jsoup.parse(input);
        Elements elements = jsp.getElementsByTag("img");
        for (Element element : elements) {
            // Overwrites existing sizes: for example, img width="640" height="480" becomes
            // width="100%" height="auto", which scales images to the screen width.
            element.attr("width", "100%").attr("height", "auto");
        }
        return jsp.toString();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }
}
