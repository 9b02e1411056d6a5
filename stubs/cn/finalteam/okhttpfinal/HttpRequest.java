// Stand-in for the unserved library cn.finalteam:okhttpfinal: only the members this project calls.
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asynchronous requests, each tagged with its url so {@link #cancel(String)} can stop it.
 * Failure codes: the HTTP status for a non-2xx answer, else the codes below.
 * A cancelled request reports nothing more.
 */
public class HttpRequest {
    static final int ERROR_URL = 1001;   // the url cannot be parsed
    static final int ERROR_PARSE = 1002; // the body does not fit the callback's type
    static final int ERROR_HTTP = 1003;  // no answer (network or I/O failure)
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void get(String url, BaseHttpRequestCallback<?> callback) {
        send(OkHttpFinal.getInstance().getClient(), url, null, callback);
    }

    public static void post(String url, RequestParams params, BaseHttpRequestCallback<?> callback) {
        send(OkHttpFinal.getInstance().getClient(), url, params, callback);
    }

    /** Sends through a client built from the given builder. */
    public static void post(String url, RequestParams params, OkHttpClient.Builder builder,
                            BaseHttpRequestCallback<?> callback) {
        send(builder.build(), url, params, callback);
    }

    public static void download(String url, final File file, final FileDownloadCallback callback) {
        download(url, null, file, callback);
    }

    /** A POST of the params' body when params is not null, else a GET; the answer goes to file. */
    public static void download(String url, RequestParams params, final File file, final FileDownloadCallback callback) {
        MAIN.post(callback::onStart);
        Request request = build(url, params);
        if (request == null) {
            MAIN.post(callback::onFailure);
            return;
        }
        OkHttpFinal.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    MAIN.post(callback::onFailure);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = file.getParentFile();
                    if (dir != null) {
                        dir.mkdirs();
                    }
                    long total = body.contentLength();
                    long written = 0;
                    int last = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            written += n;
                            final int percent = total > 0 ? (int) (written * 100 / total) : -1;
                            if (percent != last) {
                                last = percent;
                                MAIN.post(() -> callback.onProgress(percent));
                            }
                        }
                    }
                    MAIN.post(callback::onDone);
                } catch (IOException e) {
                    file.delete();
                    onFailure(call, e);
                }
            }
        });
    }

    /** Cancels the queued and running requests made for this url. */
    public static void cancel(String url) {
        if (url == null) {
            return;
        }
        Dispatcher dispatcher = OkHttpFinal.getInstance().getClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (url.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (url.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** A GET when params is null, else a POST of the params' body; null for a bad url. */
    private static Request build(String url, RequestParams params) {
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url).tag(url);
        } catch (RuntimeException e) {
            return null;
        }
        for (Map.Entry<String, String> h : OkHttpFinal.getInstance().getCommonHeaders().entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        if (params != null) {
            for (Map.Entry<String, String> h : params.headers.entrySet()) {
                builder.header(h.getKey(), h.getValue());
            }
            builder.post(params.toRequestBody());
        }
        return builder.build();
    }

    private static <T> void send(OkHttpClient client, String url, RequestParams params,
                                 final BaseHttpRequestCallback<T> callback) {
        MAIN.post(callback::onStart);
        Request request = build(url, params);
        if (request == null) {
            fail(callback, ERROR_URL, "bad url: " + url);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    fail(callback, ERROR_HTTP, "http exception");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        fail(callback, response.code(), response.message());
                        return;
                    }
                    text = body.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                final T data;
                try {
                    data = callback.parse(text);
                } catch (RuntimeException e) {
                    fail(callback, ERROR_PARSE, "parse exception: " + e.getMessage());
                    return;
                }
                if (call.isCanceled()) {
                    return;
                }
                MAIN.post(() -> {
                    callback.onSuccess(data);
                    callback.onFinish();
                });
            }
        });
    }

    private static void fail(final BaseHttpRequestCallback<?> callback, final int code, final String msg) {
        MAIN.post(() -> {
            callback.onFailure(code, msg);
            callback.onFinish();
        });
    }
}
