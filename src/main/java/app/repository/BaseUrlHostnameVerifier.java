package app.repository;

import text.StringSearch;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import org.jetbrains.annotations.Nullable;

public final class BaseUrlHostnameVerifier implements HostnameVerifier {
    public final ApiConfig config;

    public BaseUrlHostnameVerifier(ApiConfig config) {
        this.config = config;
    }

    @Override public boolean verify(@Nullable String hostname, @Nullable SSLSession session) {
        return hostname != null && StringSearch.contains(config.baseUrl, hostname, false, 2);
    }
}
