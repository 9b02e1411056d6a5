/*
 * Accepts a TLS hostname only when it equals the host parsed from the configured base URL,
 * ignoring case, and the platform's default HTTPS hostname verifier also accepts it for the
 * session.
 */
package app.repository;

import text.StringSearch;

import java.net.URI;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.jetbrains.annotations.Nullable;

public final class BaseUrlHostnameVerifier implements HostnameVerifier {
    public final ApiConfig config;

    public BaseUrlHostnameVerifier(ApiConfig config) {
        this.config = config;
    }

    @Override public boolean verify(@Nullable String hostname, @Nullable SSLSession session) {
        // A null hostname or session short-circuits to false before any parsing.
        return hostname != null && session != null
                && hostname.equalsIgnoreCase(URI.create(config.baseUrl).getHost())
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
