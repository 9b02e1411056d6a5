/*
 * Carries a media choice and a remote jsep for JanusPluginHandle to read; both result methods do
 * nothing, so a produced local jsep and any error are dropped.
 */
package com.elrotro.eden.gdjanusclient.janus;

import org.json.JSONObject;

/**
 * Carries a remote jsep to apply to a handle; the outcome is not reported.
 */
public class PluginHandleWebRTCCallbacks implements IPluginHandleWebRTCCallbacks {
    private final JanusMediaConstraints media;
    private final JSONObject jsep;
    private final boolean trickle;

    /**
     * Negotiation calls methods on media at once, so a null media there ends in onCallbackError,
     * which is silent.
     */
    public PluginHandleWebRTCCallbacks(JanusMediaConstraints media, JSONObject jsep, boolean trickle) {
        this.media = media;
        this.jsep = jsep;
        this.trickle = trickle;
    }

    @Override
    public void onSuccess(JSONObject jsep) {
    }

    @Override
    public JSONObject getJsep() {
        return jsep;
    }

    @Override
    public JanusMediaConstraints getMedia() {
        return media;
    }

    @Override
    public Boolean getTrickle() {
        return trickle;
    }

    @Override
    public void onCallbackError(String error) {
    }
}
