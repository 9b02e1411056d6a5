/*
 * Drives a video room. In JanusEngine, initializeEngine must run first, because it builds what
 * joinRoom, enableAudio, sendMessage and destory use.
 */
package com.elrotro.eden.gdjanusclient.api;

import android.content.Context;

import org.json.JSONObject;

/**
 * The video room engine the hearing screen drives.
 */
public interface IJanusEngine {
    void initializeEngine(Context context, IJanusEngineEventHanlder handler, IJanusConfig config, IJanusCommand command);

    void joinRoom();

    void enableAudio(boolean enable);

    void sendMessage(JSONObject message);

    void destory();
}
