/*
 * Holds a JSON message to send through a plugin handle and returns it from getMessage. The error,
 * synchronous-success and asynchronous-success callbacks do nothing.
 */
package com.elrotro.eden.gdjanusclient.janus;

import org.json.JSONObject;

public class PluginHandleSendMessageCallbacks implements IPluginHandleSendMessageCallbacks {
    private final JSONObject message;

    public PluginHandleSendMessageCallbacks(JSONObject message) {
        this.message = message;
    }

    /**
     * @return 要发送的消息
     */
    @Override
    public JSONObject getMessage() {
        return message;
    }

    @Override
    public void onCallbackError(String error) {

    }

    @Override
    public void onSuccessSynchronous(JSONObject json) {

    }

    @Override
    public void onSuccesAsynchronous() {

    }
}
