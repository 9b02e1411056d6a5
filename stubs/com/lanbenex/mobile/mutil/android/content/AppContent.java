package com.lanbenex.mobile.mutil.android.content;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the MMP content library (served by no registry): fetches a page of a column from
 * the MMP server, blocking, so callers run it off the main thread. A failed call gives a content
 * whose result is false.
 */
public class AppContent {

    /**
     * The rows of column dm of the court fydm in site channel, from row position on, at most rows;
     * keyword, type, startTime and endTime narrow it when not null.
     */
    public static MContent getResourceList(String mmpUrl, String channel, String fydm, String dm, String keyword,
                                           String type, String startTime, String endTime, String position,
                                           String rows, boolean withPicture) {
        StringBuilder query = new StringBuilder(mmpUrl).append("/resource/list?withPicture=").append(withPicture);
        String[] names = {"channel", "fydm", "dm", "keyword", "type", "startTime", "endTime", "position", "rows"};
        String[] values = {channel, fydm, dm, keyword, type, startTime, endTime, position, rows};
        try {
            for (int i = 0; i < names.length; i++) {
                if (values[i] != null) {
                    query.append('&').append(names[i]).append('=').append(URLEncoder.encode(values[i], "UTF-8"));
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(query.toString()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                MContent content = JSON.parseObject(body.toString("UTF-8"), MContent.class);
                return content != null ? content : new MContent();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return new MContent();
        }
    }
}
