package com.elrotro.eden.gdjanusclient.janus;

/**
 * What every callback of the gateway client has: a failed request's reason.
 */
public interface IJanusCallbacks {
    void onCallbackError(String error);
}
