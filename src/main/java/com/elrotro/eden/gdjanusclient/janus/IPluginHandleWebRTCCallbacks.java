package com.elrotro.eden.gdjanusclient.janus;

import org.json.JSONObject;

/**
 * An offer, answer or remote description to negotiate: the media to send and receive, the remote
 * jsep (for an answer) and where the local jsep goes (onSuccess).
 */
public interface IPluginHandleWebRTCCallbacks extends IJanusCallbacks {
    void onSuccess(JSONObject jsep);

    JSONObject getJsep();

    JanusMediaConstraints getMedia();

    Boolean getTrickle();
}
