/*
 * Shared request settings: base URL, default headers and query params, the converter, the
 * certificate pinning switch, and the lazily built client. getClient builds the client once and
 * installs a TLS socket factory whose trust manager is a PinningTrustManager reading this config.
 * getConverter likewise creates its converter on first use.
 */
package app.http;

import app.faceverify.report.MultiTypeHolder;

import c6.v_2;

import com.webank.mbank.wehttp.WeWebViewCookie;

import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class HttpConfig {
    public String baseUrl;
    public v_2.b_2 clientBuilder;
    public volatile v_2 client;
    public Map<String, String> headers = new HashMap<>();
    public Map<String, String> params = new HashMap<>();
    public WeWebViewCookie cookies;
    public HttpInterceptor eventListener;
    public volatile MultiTypeHolder converter;
    public boolean pinCertificates = true;

    /**
     * Double-checked locking on the class lock, with client volatile, builds the client once even
     * when several threads make the first call at the same time; the lock is shared by every
     * HttpConfig instance.
     */
    public v_2 getClient() {
        if (client == null) {
            synchronized (HttpConfig.class) {
                if (client == null) {
                    v_2.b_2 builder = getClientBuilder();
                    SSLSocketFactory socketFactory = null;
                    try {
                        SSLContext context = j6.b_2.a.g();
                        // The trust manager keeps this config and reads pinCertificates at each
                        // server check.
                        context.init(null, new X509TrustManager[]{new PinningTrustManager(this)}, null);
                        socketFactory = context.getSocketFactory();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    builder.a(socketFactory);

                    builder = getClientBuilder();
                    client = new v_2(builder);
                }
            }
        }
        return client;
    }

    public MultiTypeHolder getConverter() {
        if (converter == null) {
            synchronized (this) {
                if (converter == null) {
                    converter = new MultiTypeHolder(10);
                }
            }
        }
        return converter;
    }

    /**
     * Created on first use without locking.
     */
    public v_2.b_2 getClientBuilder() {
        if (clientBuilder == null) {
            clientBuilder = new v_2.b_2();
        }
        return clientBuilder;
    }
}
