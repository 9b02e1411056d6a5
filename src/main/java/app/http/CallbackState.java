/*
 * Holds a callback together with the per-method thread choices taken from @RunInBackground, and
 * runs onFinish once onSuccess or onFailed has been dispatched.
 */
package app.http;

public class CallbackState implements HttpRequest.CallbackDispatcher {
    public final HttpRequest.HttpCallback callback;
    public final boolean finishToMain;
    public final boolean successToMain;
    public final boolean failureToMain;
    public boolean responded;

    public CallbackState(BaseRequest request, HttpRequest.HttpCallback callback, boolean finishToMain, boolean successToMain, boolean failureToMain) {
        this.callback = callback;
        this.finishToMain = finishToMain;
        this.successToMain = successToMain;
        this.failureToMain = failureToMain;
        this.responded = false;
    }

    public void finish() {
        if (finishToMain) UploadRunnable.runOnMainThread(new FinishRunnable(this));
        else {
            // When onFinish runs here on the current thread but the matching outcome callback was
            // posted to the main handler, that posted call may still be pending, so this
            // combination is rejected; responded picks which flag applies.
            if (responded && successToMain || !responded && failureToMain) {
                throw new IllegalStateException("不支持onFinish()在主线程执行,但onSuccess或onFailed在非主线程执行");
            }
            callback.onFinish();
        }
    }
}
