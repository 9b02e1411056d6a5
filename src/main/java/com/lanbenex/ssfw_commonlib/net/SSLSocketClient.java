/*
 * Both factories come from trusting. A null keystore makes the trust manager factory use the
 * platform's default trust store, while a keystore holding one certificate makes that certificate
 * the only trust anchor. Hostname checks stay with the platform's default verifier.
 */
package com.lanbenex.ssfw_commonlib.net;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * TLS settings for the https calls: the system's trusted authorities, or only the certificate
 * the caller gives.
 */
public class SSLSocketClient {

    public static SSLSocketFactory getSSLSocketFactory() {
        return trusting(null);
    }

    /**
     * Trusts the servers whose chain ends in the given X.509 certificate (PEM or DER).
     */
    public static SSLSocketFactory getSSLSocketFactory(InputStream certStream) {
        try {
            // Reads one certificate from the stream; the stream is not closed here, so the caller
            // still owns it.
            Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(certStream);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) creates an empty keystore, which must happen before an entry can be
            // set.
            keyStore.load(null, null);
            // The alias is only a key within this single-entry store.
            keyStore.setCertificateEntry("server", cert);
            return trusting(keyStore);
        } catch (Exception e) {
            // Any parse or keystore failure surfaces as one unchecked exception.
            throw new IllegalStateException("bad certificate", e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    private static SSLSocketFactory trusting(KeyStore keyStore) {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is sent; a null random source makes the
            // context use the default.
            context.init(null, tmf.getTrustManagers(), null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
