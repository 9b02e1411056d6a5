/*
 * Assembles an HTTP request from shared config and per-request query parameters, queues it, and
 * routes the outcome to a caller callback. The constructor copies the config headers, addHeader
 * and addHeaders fill params, buildRequest resolves the URL and appends config params and then
 * request params, and each subclass builds the call in createCall. enqueue records in a
 * CallbackState which callbacks run on the main thread and queues a ResponseHandler, which reports
 * errors through dispatchFailure.
 */
package app.http;

import c6.d_2;
import c6.l_2;
import c6.r_2;
import c6.x_2;
import c6.y_2;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import util.SystemProperties;

public abstract class BaseRequest<T, R extends BaseRequest> implements HttpRequest<T> {
    public UploadRunnable client;
    public String method;
    public String url;
    public y_2.a_2 requestBuilder;
    public Map<String, String> params;
    /**
     * Created by the first enqueue and then reused, so body or parameter changes made after that
     * are not picked up, and a second enqueue throws.
     */
    public d_2 call;

    public BaseRequest(UploadRunnable client, String method, String url) {
        this.client = client;
        this.method = method;
        this.url = url;
        requestBuilder = new y_2.a_2();
        // Config headers are read once here; later edits to that map do not reach this request.
        Map<String, String> headers = client.getConfig().headers;
        if (headers != null && headers.size() != 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.b(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 添加一个URL查询参数
     */
    public final R addHeader(String key, String val) {
        // Fills the URL query map, not headers. A null key throws at trim, a blank key like "  "
        // is dropped, and a repeated key replaces the old value.
        if (params == null) {
            params = new HashMap<>();
        }
        if (!key.trim().equals("")) {
            params.put(key, val);
        }
        return (R) this;
    }

    /**
     * 添加一组URL查询参数
     */
    public final R addHeaders(Map<String, String> headerMap) {
        if (params == null) {
            params = new HashMap<>();
        }
        if (headerMap != null && headerMap.size() != 0) {
            params.putAll(headerMap);
        }
        return (R) this;
    }

    /**
     * 将map中的参数添加到HttpUrl中
     */
    public final r_2.a_2 addParams(r_2.a_2 builder, Map<String, String> params) {
        if (params != null && params.size() != 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                Objects.requireNonNull(key, "name == null");
                if (builder.g == null) {
                    builder.g = new ArrayList<>();
                }
                // Names and values go into g as one flat list, name then value, so {q: "a b"} adds
                // two elements; a null value stays as a null entry.
                builder.g.add(r_2.c(key, " !\"#$&'(),/:;<=>?@[]\\^`{|}~", false, false, true, true));
                builder.g.add(value != null ? r_2.c(value, " !\"#$&'(),/:;<=>?@[]\\^`{|}~", false, false, true, true) : null);
            }
        }
        return builder;
    }

    public abstract d_2 createCall();

    public final r_2.a_2 buildRequest() {
        HttpConfig config = client.getConfig();
        String fullUrl = url;
        Objects.requireNonNull(fullUrl, "url 不能为空");
        if (!fullUrl.startsWith("https://") && !fullUrl.startsWith("http://")) {
            if (fullUrl.startsWith("/")) {
                fullUrl = fullUrl.substring(1);
            }
            fullUrl = config.baseUrl + fullUrl;
        }
        r_2 httpUrl = null;
        // If parsing throws IllegalArgumentException, it is rethrown with the parse error as its
        // cause.
        try {
            r_2.a_2 parser = new r_2.a_2();
            parser.a(null, fullUrl);
            httpUrl = parser.b();
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("url 无效", e);
        }

        // Config params are appended before this request's params, so they come first in the
        // query.
        r_2.a_2 httpUrlBuilder = httpUrl.o();
        addParams(httpUrlBuilder, client.getConfig().params);
        addParams(httpUrlBuilder, params);
        return httpUrlBuilder;
    }

    @Deprecated
    public HttpRequest enqueue(Class<T> tClass, final HttpRequest.HttpCallback<T> callback) {
        // Each callback method is looked up on the callback's runtime class; @RunInBackground on
        // it makes that method run directly on the thread delivering the result instead of being
        // posted to the main handler. A missing method only prints a stack trace and keeps
        // main-thread delivery.
        boolean successToMain = true;
        try {
            Method m = callback.getClass().getMethod("onSuccess", HttpRequest.class, Object.class);
            if (m.isAnnotationPresent(RunInBackground.class)) {
                successToMain = false;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        boolean failureToMain = true;
        try {
            Method m = callback.getClass().getMethod("onFailed", HttpRequest.class, int.class, int.class, String.class, IOException.class);
            if (m.isAnnotationPresent(RunInBackground.class)) {
                failureToMain = false;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        boolean finishToMain = true;
        try {
            Method m = callback.getClass().getMethod("onFinish");
            if (m.isAnnotationPresent(RunInBackground.class)) {
                finishToMain = false;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        CallbackState state = new CallbackState(this, callback, finishToMain, successToMain, failureToMain);
        if (call == null) {
            call = createCall();
        }
        d_2 currentCall = call;
        // onStart runs on the calling thread before the executed check, so a repeated enqueue
        // still fires it before throwing.
        callback.onStart(this);
        ResponseHandler responseCallback = new ResponseHandler(this, state, tClass);
        x_2 realCall = (x_2) currentCall;
        // Setting the flag under the call's lock lets only one enqueue of this call go past this
        // point.
        synchronized (realCall) {
            if (realCall.h) {
                throw new IllegalStateException("Already Executed");
            }
            realCall.h = true;
        }
        realCall.c.c = j6.b_2.a.i("response.body().close()");
        l_2 dispatcher = realCall.b.b;
        x_2.b_2 asyncCall = realCall.new b_2(responseCallback);
        synchronized (dispatcher) {
            dispatcher.b.add(asyncCall);
        }
        dispatcher.a();
        return this;
    }

    /**
     * Clears responded so that finish() checks failureToMain. Then delivers onFailed with
     * errorCode mapped by errorTypeOf, either through the main handler or directly, and runs
     * finish() in both cases.
     */
    public static void dispatchFailure(BaseRequest request, HttpRequest.CallbackDispatcher state, int errorCode, int httpCode, String message, IOException exception) {
        ((CallbackState) state).responded = false;
        if (((CallbackState) state).failureToMain) {
            UploadRunnable.mainHandler.post(new FailureRunnable((CallbackState) state, request, errorCode, httpCode, message, exception));
        } else {
            ((CallbackState) state).callback.onFailed(request, SystemProperties.errorTypeOf(errorCode), httpCode, message, exception);
        }
        ((CallbackState) state).finish();
    }
}
