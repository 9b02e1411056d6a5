// Stand-in for the unserved library cn.finalteam:okhttpfinal: only the members this project calls.
package cn.finalteam.okhttpfinal;

import java.util.LinkedHashMap;
import java.util.Map;

import lib.base.client.core.manager.ClientManager;
import okhttp3.OkHttpClient;

/** Holds the configuration; requests go through the app's shared client from {@link ClientManager}. */
public class OkHttpFinal {
    private static final OkHttpFinal INSTANCE = new OkHttpFinal();
    private OkHttpFinalConfiguration configuration = new OkHttpFinalConfiguration();

    public static OkHttpFinal getInstance() {
        return INSTANCE;
    }

    /** Replaces the configuration, which drops common headers set before. */
    public synchronized void init(OkHttpFinalConfiguration configuration) {
        this.configuration = configuration;
    }

    public synchronized void updateCommonHeader(String key, String value) {
        configuration.commonHeaders.put(key, value);
    }

    /** A new builder from the shared client, for a one-off client (e.g. other TLS settings). */
    public OkHttpClient.Builder getOkHttpClientBuilder() {
        return getClient().newBuilder();
    }

    OkHttpClient getClient() {
        return ClientManager.getInstance().getClient();
    }

    synchronized Map<String, String> getCommonHeaders() {
        return new LinkedHashMap<>(configuration.commonHeaders);
    }
}
