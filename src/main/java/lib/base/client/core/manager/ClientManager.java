package lib.base.client.core.manager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Holds the app's shared OkHttpClient; interceptors added here apply to every request made
 * through it (cn.finalteam.okhttpfinal sends through this client).
 */
public class ClientManager {
    private static final ClientManager INSTANCE = new ClientManager();
    private OkHttpClient client = new OkHttpClient();

    public static ClientManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addInterceptor(Interceptor interceptor) {
        client = client.newBuilder().addInterceptor(interceptor).build();
    }

    public synchronized OkHttpClient getClient() {
        return client;
    }
}
