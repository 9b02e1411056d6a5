/*
 * Checks server certificate chains first against the platform's default trust store. Then, when
 * the config's pinCertificates is true, it passes the chain to the a method of the shared client's
 * n object for a fixed wildcard host pattern. A SSLPeerUnverifiedException from that check becomes
 * a CertificateException, which fails the handshake.
 */
package app.http;

import c6.f_2;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PinningTrustManager implements X509TrustManager {
    public final HttpConfig config;

    public PinningTrustManager(HttpConfig config) {
        this.config = config;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        if (x509Certificates != null && x509Certificates.length != 0) {
            // 先用系统信任的CA校验证书链,再做证书锁定校验
            systemTrustManager().checkServerTrusted(x509Certificates, s);
        }
        // With pinning off, the method returns here, after the system check has already run for a
        // non-empty chain.
        if (!config.pinCertificates) {
            return;
        }
        if (x509Certificates != null && x509Certificates.length != 0) {
            try {
                f_2 pinner = config.getClient().n;
                pinner.a("*.api.example", Arrays.asList(x509Certificates), false);
            } catch (SSLPeerUnverifiedException e) {
                throw new CertificateException("certificate pin check failed", e);
            }
        } else {
            // With pinning on, a null or empty chain is rejected outright.
            throw new CertificateException("x509Certificates is empty");
        }
    }

    /**
     * Builds a fresh factory on every call. Init with a null KeyStore loads the platform default
     * trust store, and the first X509TrustManager found is returned.
     */
    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException("no system trust manager", e);
        }
        throw new CertificateException("no system trust manager");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
