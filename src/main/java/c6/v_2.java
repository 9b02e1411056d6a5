// The SDK's shaded http client: the client (builds an okhttp3.OkHttpClient); b the dispatcher, g the event listener factory, n the pinner.
package c6;

import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class v_2 {
    public final OkHttpClient a;
    public final l_2 b = new l_2();
    public final o_2 g = new o_2(EventListener.NONE);
    public final f_2 n;

    public v_2(b_2 builder) {
        OkHttpClient.Builder ok = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS);
        for (Interceptor interceptor : builder.interceptors) {
            ok.addInterceptor(interceptor);
        }
        if (builder.cookieJar != null) {
            ok.cookieJar(builder.cookieJar);
        }
        if (builder.sslSocketFactory != null) {
            ok.sslSocketFactory(builder.sslSocketFactory, platformTrustManager());
        }
        a = ok.build();
        n = new f_2(a.certificatePinner());
    }

    /** The platform's default trust manager; the client uses it to clean certificate chains. */
    static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) return (X509TrustManager) manager;
            }
            throw new IllegalStateException("no X509TrustManager");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The client builder; timeouts in milliseconds (10 s each unless set). */
    public static class b_2 extends httpclient.FaceHttpClient.Builder {
        public SSLSocketFactory sslSocketFactory;

        public b_2 a(SSLSocketFactory factory) {
            sslSocketFactory = factory;
            return this;
        }
    }
}
