/*
 * Holds the reused OkHttp client and the cross-thread cancel flag.
 */
package app.download;

import okhttp3.OkHttpClient;

public class DownloadState {
    public OkHttpClient client;
    public volatile boolean cancelled = false;

    public DownloadState() {
    }
}
