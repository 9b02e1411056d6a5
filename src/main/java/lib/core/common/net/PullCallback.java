package lib.core.common.net;

import android.app.Dialog;

/**
 * An answer handler that is also the hook of a pull-to-refresh list: requestFinished gets the body
 * with flag 200, or the failure's message with its code (the HTTP status, or the library's error
 * code); the result it returns is the caller's own. onRefresh and onLoadmore are called when the
 * list is pulled down or up.
 */
public class PullCallback extends HttpClient.DialogCallback<String> {

    public PullCallback() {
        this(null);
    }

    public PullCallback(Dialog dialog) {
        super(dialog);
    }

    public void onRefresh() {
    }

    public void onLoadmore() {
    }

    /** @return whether the answer was one the caller could use */
    public boolean requestFinished(String result, int flag) {
        return true;
    }

    @Override
    protected void onSuccess(String result) {
        requestFinished(result, 200);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        requestFinished(msg, errorCode);
    }
}
