package com.elrotro.eden.gdjanusclient.api;

import java.util.List;

import org.webrtc.EglBase;

/**
 * What the engine needs to join a room: the gateway host, the STUN servers, the room and the user,
 * the speech recognition server and the shared EglBase.
 */
public interface IJanusConfig {
    String getJanusService();

    List<String> getIceServerUri();

    String getRoomId();

    String getUserId();

    String getToken();

    String getAlinIp();

    String getAlinPort();

    EglBase getEglBase();

    boolean isV2Janus();
}
