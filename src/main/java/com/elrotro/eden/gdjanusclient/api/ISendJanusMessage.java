package com.elrotro.eden.gdjanusclient.api;

import org.json.JSONObject;

/**
 * Sends a plugin message ({"message":{...}}) through a handle.
 */
public interface ISendJanusMessage {
    void sendJanusMessage(JSONObject msg);
}
