/*
 * Builds a WebrtcManager and a VideoRoom from the config, and reports readiness only if the room's
 * media context initialises. joinRoom then starts the room, at most once. Videos that arrive
 * through the room's IUserAttend callback go to the handler's onJoinSuccess, and userLeave does
 * nothing. enableAudio and sendMessage forward to the manager and the room, so they need
 * initializeEngine to have run. destory stops the room and then closes the manager.
 */
package com.elrotro.eden.gdjanusclient.api.impl;

import android.content.Context;

import com.elrotro.eden.gdjanusclient.api.IJanusCommand;
import com.elrotro.eden.gdjanusclient.api.IJanusConfig;
import com.elrotro.eden.gdjanusclient.api.IJanusEngine;
import com.elrotro.eden.gdjanusclient.api.IJanusEngineEventHanlder;
import com.elrotro.eden.gdjanusclient.app.model.ServerInfo;
import com.elrotro.eden.gdjanusclient.app.webrtc.IUserAttend;
import com.elrotro.eden.gdjanusclient.app.webrtc.VideoRoom;
import com.elrotro.eden.gdjanusclient.webrtc.PeerConnectionParameters;
import com.elrotro.eden.gdjanusclient.webrtc.WebrtcManager;

import org.json.JSONObject;
import org.webrtc.VideoTrack;

/**
 * Runs the hearing's video room (VideoRoom) for the configured gateway, room and user, and hands
 * the people's videos to the event handler.
 */
public class JanusEngine implements IJanusEngine {
    private VideoRoom videoRoom;
    private WebrtcManager webrtcManager;
    /**
     * Set by the first joinRoom and never cleared, so later joinRoom calls, including any after
     * destory, do not start the room again.
     */
    private boolean joined;

    @Override
    public void initializeEngine(Context context, final IJanusEngineEventHanlder handler, IJanusConfig config, IJanusCommand command) {
        webrtcManager = new WebrtcManager(context, config.getEglBase(), PeerConnectionParameters.getDefaultParameters(), false);
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.setJanusHost(config.getJanusService());
        serverInfo.setAlinUrl(config.getAlinIp());
        serverInfo.setAlinPort(config.getAlinPort());
        // The room id must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException. For example, "1024" gives 1024, while "room-1" throws before any
        // room is built.
        videoRoom = new VideoRoom(Integer.parseInt(config.getRoomId()), config.getUserId(), serverInfo, command, webrtcManager, new IUserAttend() {
            @Override
            public void useAttend(String feedId, VideoTrack videoTrack) {
                handler.onJoinSuccess(feedId, videoTrack);
            }

            @Override
            public void userLeave(String feedId, VideoTrack videoTrack) {
            }
        });
        // When initializeMediaContext returns false, the handler gets no call at all.
        if (videoRoom.initializeMediaContext(context, true, true, true, null)) {
            handler.onInitSuccessful();
        }
    }

    /** Connects to the gateway once; the room joins when the session is there. */
    @Override
    public void joinRoom() {
        if (videoRoom != null && !joined) {
            joined = true;
            videoRoom.start();
        }
    }

    @Override
    public void enableAudio(boolean enable) {
        webrtcManager.setAudioEnabled(enable);
    }

    @Override
    public void sendMessage(JSONObject message) {
        videoRoom.sendMessage(message);
    }

    @Override
    public void destory() {
        // Does nothing if initializeEngine never ran, since the room is then still null.
        if (videoRoom != null) {
            videoRoom.stop();
            webrtcManager.close();
        }
    }
}
