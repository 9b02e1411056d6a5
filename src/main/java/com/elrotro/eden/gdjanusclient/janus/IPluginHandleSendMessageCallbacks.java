package com.elrotro.eden.gdjanusclient.janus;

import org.json.JSONObject;

/**
 * A message for a plugin ({"message":{...}} with an optional "jsep") and how its transaction
 * ends: answered at once (synchronous), acknowledged with the answer to come as an event
 * (asynchronous), or failed.
 */
public interface IPluginHandleSendMessageCallbacks extends IJanusCallbacks {
    JSONObject getMessage();

    void onSuccessSynchronous(JSONObject json);

    void onSuccesAsynchronous();
}
