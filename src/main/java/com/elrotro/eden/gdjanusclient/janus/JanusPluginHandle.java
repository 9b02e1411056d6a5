/*
 * Wraps one handle id that the gateway gave on attach. Messages and trickled candidates go out
 * through the JanusServer with that id, and the server routes events, hangups and detaches back
 * into onMessage, onCleanup and onDetached. Offers and answers are built on WebrtcManager's single
 * executor. negotiate replaces the PeerConnectionHelper and creates a peer connection whose
 * Observer trickles each candidate. It then chains Sdp observers so that a created description is
 * set locally before its jsep reaches the caller. handleRemoteJsep works on the helper that an
 * earlier negotiation made.
 */
package com.elrotro.eden.gdjanusclient.janus;

import com.elrotro.eden.gdjanusclient.webrtc.PeerConnectionHelper;
import com.elrotro.eden.gdjanusclient.webrtc.WebrtcManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * One attached plugin handle: sends its messages through the session, and negotiates its peer
 * connection (offer, answer, remote jsep, trickled candidates) with the WebrtcManager's factory.
 */
public class JanusPluginHandle {
    private final JanusServer server;
    private final IJanusPluginCallbacks callbacks;
    private final long id;
    /**
     * Null until the first createOffer or createAnswer, and replaced on each one, so
     * handleRemoteJsep and getPeerConnectionHelper see the latest negotiation.
     */
    private PeerConnectionHelper peerConnectionHelper;

    JanusPluginHandle(JanusServer server, IJanusPluginCallbacks callbacks, long id) {
        this.server = server;
        this.callbacks = callbacks;
        this.id = id;
    }

    public void sendMessage(IPluginHandleSendMessageCallbacks message) {
        server.sendMessage(id, message);
    }

    public void createOffer(IPluginHandleWebRTCCallbacks webrtcCallbacks) {
        negotiate(webrtcCallbacks, true);
    }

    public void createAnswer(IPluginHandleWebRTCCallbacks webrtcCallbacks) {
        negotiate(webrtcCallbacks, false);
    }

    /** Applies the remote answer to the offer this handle made. */
    public void handleRemoteJsep(IPluginHandleWebRTCCallbacks webrtcCallbacks) {
        // With no earlier negotiation there is no connection to apply the jsep to, and the call
        // returns without telling the callbacks.
        if (peerConnectionHelper == null) {
            return;
        }
        try {
            // This Sdp has no chained answer and creates nothing, so once the remote description
            // is set its onSetSuccess does nothing more; a set failure still reaches the
            // callbacks. A jsep without type or sdp throws JSONException here.
            peerConnectionHelper.setRemoteDescription(new Sdp(webrtcCallbacks, null), description(webrtcCallbacks.getJsep()));
        } catch (JSONException e) {
            webrtcCallbacks.onCallbackError(e.getMessage());
        }
    }

    public PeerConnectionHelper getPeerConnectionHelper() {
        return peerConnectionHelper;
    }

    public void close() {
        if (peerConnectionHelper != null) {
            peerConnectionHelper.close();
        }
    }

    void onMessage(JSONObject data, JSONObject jsep) {
        callbacks.onMessage(data, jsep);
    }

    void onDetached() {
        callbacks.onDetached();
    }

    void onCleanup() {
        callbacks.onCleanup();
    }

    /**
     * Makes the peer connection with the media asked for, then the offer (or, for a remote offer,
     * sets it and makes the answer), sets it as local description and hands it on as a jsep. The
     * peer connection is native WebRTC: where its library can't be loaded the error goes to the
     * callbacks.
     */
    private void negotiate(final IPluginHandleWebRTCCallbacks webrtcCallbacks, final boolean offer) {
        // The method returns at once, and every outcome reaches webrtcCallbacks later from the
        // shared executor's thread.
        WebrtcManager.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JanusMediaConstraints media = webrtcCallbacks.getMedia();
                    WebrtcManager manager = server.getWebrtcManager();
                    // Any earlier peer connection is closed before the helper is replaced, so a
                    // second negotiation on this handle doesn't leave the first one open.
                    JanusPluginHandle.this.close();
                    peerConnectionHelper = new PeerConnectionHelper(manager, media.sendVideo(), media.sendAudio(), media.recvVideo(), media.recvAudio());
                    PeerConnection pc = manager.createPeerConnection(server.getGatewayCallbacks().getIceServers(), new Observer());
                    peerConnectionHelper.init(pc);
                    if (media.sendVideo() || media.sendAudio()) {
                        // The stream is reported as null whenever anything is sent; with both send
                        // switches false no call is made.
                        callbacks.onLocalStream(null);
                    }
                    // For an offer, this observer receives the created offer, sets it locally and
                    // hands on its jsep. For an answer, it is chained behind a second Sdp: once
                    // the remote offer is set, that one calls createAnswer with this one, which
                    // then sets and hands on the answer.
                    final Sdp local = new Sdp(webrtcCallbacks, null);
                    if (offer) {
                        peerConnectionHelper.createOffer(local);
                    } else {
                        peerConnectionHelper.setRemoteDescription(new Sdp(webrtcCallbacks, local), description(webrtcCallbacks.getJsep()));
                    }
                } catch (Throwable e) {
                    webrtcCallbacks.onCallbackError(e.toString());
                }
            }
        });
    }

    /**
     * Maps a jsep {"type":..., "sdp":...} to a SessionDescription; a missing field throws
     * JSONException.
     */
    private static SessionDescription description(JSONObject jsep) throws JSONException {
        return new SessionDescription(SessionDescription.Type.fromCanonicalForm(jsep.getString("type")), jsep.getString("sdp"));
    }

    /**
     * Follows one SDP step: a created description is set as local and then handed on; after a
     * remote description is set, the answer is made when one is waited for.
     */
    private class Sdp implements SdpObserver {
        private final IPluginHandleWebRTCCallbacks webrtcCallbacks;
        private final Sdp answer;
        /**
         * Set only by onCreateSuccess, it tells onSetSuccess that the description just set was
         * this observer's own and must be handed on.
         */
        private SessionDescription created;

        Sdp(IPluginHandleWebRTCCallbacks webrtcCallbacks, Sdp answer) {
            this.webrtcCallbacks = webrtcCallbacks;
            this.answer = answer;
        }

        @Override
        public void onCreateSuccess(SessionDescription description) {
            created = description;
            peerConnectionHelper.setLocalDescription(this, description);
        }

        @Override
        public void onSetSuccess() {
            // A set that follows this observer's own create was the local description, so its jsep
            // goes out. A set with nothing created was the remote offer, so the chained observer
            // now makes the answer.
            if (created != null) {
                JSONObject jsep = new JSONObject();
                try {
                    jsep.put("type", created.type.canonicalForm());
                    jsep.put("sdp", created.description);
                } catch (JSONException ignored) {
                }
                webrtcCallbacks.onSuccess(jsep);
            } else if (answer != null) {
                peerConnectionHelper.createAnswer(answer);
            }
        }

        @Override
        public void onCreateFailure(String error) {
            webrtcCallbacks.onCallbackError(error);
        }

        @Override
        public void onSetFailure(String error) {
            webrtcCallbacks.onCallbackError(error);
        }
    }

    private class Observer implements PeerConnection.Observer {
        @Override
        public void onIceCandidate(IceCandidate candidate) {
            // Each candidate goes to the gateway at once as a trickle for this handle, under the
            // names candidate, sdpMid and sdpMLineIndex.
            JSONObject json = new JSONObject();
            try {
                json.put("candidate", candidate.sdp);
                json.put("sdpMid", candidate.sdpMid);
                json.put("sdpMLineIndex", candidate.sdpMLineIndex);
            } catch (JSONException ignored) {
            }
            server.sendTrickle(id, json);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState state) {
            // When gathering ends, the gateway is told with {"completed":true} in place of a
            // candidate.
            if (state == PeerConnection.IceGatheringState.COMPLETE) {
                JSONObject completed = new JSONObject();
                try {
                    completed.put("completed", true);
                } catch (JSONException ignored) {
                }
                server.sendTrickle(id, completed);
            }
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
            // Only CONNECTED is reported; other states, such as failed or disconnected, are not
            // passed on.
            if (state == PeerConnection.IceConnectionState.CONNECTED) {
                callbacks.onConnection(JanusPluginHandle.this);
            }
        }

        @Override
        public void onAddStream(MediaStream stream) {
            callbacks.onRemoteStream(stream);
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
            // The DataChannel itself is handed over as the callbacks' data object.
            callbacks.onDataOpen(dataChannel);
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState state) {
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
        }

        @Override
        public void onRemoveStream(MediaStream stream) {
        }

        @Override
        public void onRenegotiationNeeded() {
        }

        @Override
        public void onAddTrack(RtpReceiver receiver, MediaStream[] streams) {
        }
    }
}
