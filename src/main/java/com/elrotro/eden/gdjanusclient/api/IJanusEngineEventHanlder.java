package com.elrotro.eden.gdjanusclient.api;

import org.webrtc.VideoTrack;

/**
 * The engine's events: it is ready to join, and a person's video has arrived.
 */
public interface IJanusEngineEventHanlder {
    void onInitSuccessful();

    void onJoinSuccess(String userId, VideoTrack videoTrack);
}
