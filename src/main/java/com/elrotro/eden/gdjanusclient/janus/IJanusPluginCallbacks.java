package com.elrotro.eden.gdjanusclient.janus;

import org.json.JSONObject;
import org.webrtc.MediaStream;

/**
 * One plugin handle's callbacks: attached (success), the plugin's events with their jsep, the
 * media of its peer connection, its end.
 */
public interface IJanusPluginCallbacks extends IJanusCallbacks {
    void success(JanusPluginHandle handle);

    /** The handle's peer connection is connected. */
    void onConnection(JanusPluginHandle handle);

    void onMessage(JSONObject msg, JSONObject jsep);

    void onLocalStream(MediaStream stream);

    void onRemoteStream(MediaStream stream);

    void onDataOpen(Object data);

    void onData(Object data);

    void onCleanup();

    void onDetached();

    JanusSupportedPluginPackages getPlugin();
}
