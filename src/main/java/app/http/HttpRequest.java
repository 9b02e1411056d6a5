// A request of the http layer, with the callbacks it reports to.
package app.http;

import java.io.IOException;

public interface HttpRequest<T> {
    HttpRequest enqueue(Class<T> type, HttpCallback<T> callback);

    default HttpRequest execute(Class type, HttpCallback callback) {
        return enqueue(type, callback);
    }

    /** Sends the request with a ResponseCallback: success, failure and finish go to its methods. */
    default HttpRequest execute(Class type, final ResponseCallback callback) {
        final HttpRequest request = this;
        return enqueue(type, new HttpCallback<T>() {
            @Override
            public void onSuccess(HttpRequest http, T result) {
                callback.onConfigLoaded(http, result);
            }

            @Override
            public void onFailed(HttpRequest http, int type, int code, String msg, IOException e) {
                callback.onConfigError(http, type, code, msg, e);
            }

            @Override
            public void onFinish() {
                callback.onFinish(request);
            }
        });
    }

    /** What the response handler reports through (CallbackState). */
    interface CallbackDispatcher {
    }

    /**
     * A request's callback. onStart(request) goes on to onStart(), onFailed to onFailure; the
     * callers override either form.
     */
    interface HttpCallback<T> {
        default void onStart(HttpRequest request) {
            onStart();
        }

        default void onStart() {
        }

        void onSuccess(HttpRequest request, T result);

        default void onFailed(HttpRequest request, int type, int code, String msg, IOException e) {
            onFailure(request, type, code, msg, e);
        }

        default void onFailure(HttpRequest request, int type, int code, String msg, IOException e) {
        }

        default void onFinish() {
        }

        default void onFinish(HttpRequest request) {
        }
    }

    /** The callback form CdnConfigCallback takes. */
    interface ResponseCallback {
        void onCancel();

        void onFinish(HttpRequest request);

        void onConfigLoaded(HttpRequest request, Object result);

        void onConfigError(HttpRequest request, int type, int code, String msg, IOException e);
    }
}
