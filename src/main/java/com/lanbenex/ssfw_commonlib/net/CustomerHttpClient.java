/*
 * Builds the url-encoded body, opens the connection with fixed timeouts, writes the body, accepts
 * only status 200, then reads the whole answer and decodes it as UTF-8. Checked exceptions are
 * wrapped in RuntimeException, and runtime ones pass through as they are. The call blocks, so on
 * Android it must run off the main thread.
 */
package com.lanbenex.ssfw_commonlib.net;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * A blocking form POST: the pairs go url-encoded (UTF-8) and the answer comes back as text. A
 * failed request throws a RuntimeException, which CommonService.postRequest declares.
 */
public class CustomerHttpClient {
    /**
     * Milliseconds, applied both to connecting and to each read.
     */
    private static final int TIMEOUT = 10000;

    public static String post(String url, List<NameValuePair> params) {
        try {
            StringBuilder body = new StringBuilder();
            for (NameValuePair pair : params) {
                // Puts '&' before every pair but the first, so two pairs give a=1&b=2.
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try {
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(body.toString().getBytes("UTF-8"));
                } finally {
                    out.close();
                }
                // Any other status, 204 included, throws with the code in its message.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new RuntimeException("HTTP " + conn.getResponseCode());
                }
                InputStream in = conn.getInputStream();
                try {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buf = new byte[1024];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        bytes.write(buf, 0, n);
                    }
                    // Decodes as UTF-8 whatever charset the response declares.
                    return new String(bytes.toByteArray(), "UTF-8");
                } finally {
                    in.close();
                }
            } finally {
                // Runs even when writing or reading throws, so the connection is always released.
                conn.disconnect();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
