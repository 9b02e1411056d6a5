package com.elrotro.eden.gdjanusclient.janus;

import java.util.List;

import org.webrtc.PeerConnection;

/**
 * The session's callbacks and settings: where the gateway is, the ICE servers of its peer
 * connections; onSuccess once the session is created, onDestroy once it is gone.
 */
public interface IJanusGatewayCallbacks extends IJanusCallbacks {
    void onSuccess();

    void onDestroy();

    String getServerUri();

    List<PeerConnection.IceServer> getIceServers();

    Boolean getIpv6Support();

    /**
     * Events one long poll may fetch (the HTTP transport's setting; the WebSocket transport pushes
     * events and does not read it).
     */
    Integer getMaxPollEvents();
}
