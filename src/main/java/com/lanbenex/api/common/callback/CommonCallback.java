package com.lanbenex.api.common.callback;

/**
 * Answer handlers of the court API calls.
 */
public class CommonCallback {

    /** The parsed answer, or why the call failed. */
    public interface ReqCallback<T> {
        void onSuccess(T bean);

        void onFail(Throwable e);
    }
}
