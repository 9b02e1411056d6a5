/*
 * Wraps one PeerConnection. The constructor records which local media to send and builds SDP
 * constraints for what to receive. init then attaches the connection and adds local audio and
 * video tracks taken from WebrtcManager. The offer, answer and description calls are queued on
 * WebrtcManager's executor, and each becomes a no-op while no connection is set or isError is
 * true, so init must come first. close disposes the connection once and clears it. Remote video
 * comes either from the receivers' tracks, cached after the first hit, or from a stored remote
 * stream.
 */
package com.elrotro.eden.gdjanusclient.webrtc;

import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Collections;
import java.util.List;

import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoTrack;

public class PeerConnectionHelper {

    private static final String TAG = PeerConnectionHelper.class.getCanonicalName();
    private MediaStream remoteStream;
    /**
     * Cache filled lazily by getReceiveVideoTrack from the connection's receivers.
     */
    private VideoTrack remoteVideoTrack;
    private WebrtcManager webrtcManager;
    private MediaConstraints sdpMediaConstraints;
    private PeerConnection pc;
    private boolean isInitiator;
    private boolean isError;
    boolean isSendAudio;
    boolean isSendVideo;
    /**
     * Set by close so that a second close returns at once.
     */
    boolean isclose = false;

    /**
     * Send flags come video first, audio second, and the receive flags come video then audio, but
     * they are passed to createMediaConstraintsInternal in audio-then-video order.
     */
    public PeerConnectionHelper(WebrtcManager pCFactoryHelper, boolean isSendVideo, boolean isSendAudio, boolean receiveVideo, boolean receiveAudio) {
        this.webrtcManager = pCFactoryHelper;
        this.isSendAudio = isSendAudio;
        this.isSendVideo = isSendVideo;
        createMediaConstraintsInternal(receiveAudio, receiveVideo);
    }

    public MediaStream getRemoteStream() {
        return remoteStream;
    }

    public void setRemoteStream(MediaStream remoteStream) {
        this.remoteStream = remoteStream;
    }

    public void init(PeerConnection pc) {
        this.pc = pc;

        // Both local tracks get the same stream label, so the remote side sees them as one stream.
        List<String> mediaStreamLabels = Collections.singletonList("ARDAMS");
        if (isSendAudio) {
            pc.addTrack(webrtcManager.createAudioTrack(), mediaStreamLabels);
        }
        if (isSendVideo) {
            pc.addTrack(webrtcManager.createVideoTrack(), mediaStreamLabels);
        }
    }

    /**
     * Returns a fresh Observer whose onSuccessful does nothing; it does not call init.
     */
    public PCCreated getPCCreated() {
        return new Observer();
    }

    public class Observer implements PCCreated {

        @Override
        public void onSuccessful(PeerConnection pc) {

        }
    }

    public void createMediaConstraintsInternal(boolean receiveAudio, boolean receiveVideo) {
        // Create SDP constraints.
        sdpMediaConstraints = new MediaConstraints();

        // Values are the strings "true" or "false"; for example, receiveAudio true and
        // receiveVideo false yield OfferToReceiveAudio=true and OfferToReceiveVideo=false.
        sdpMediaConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveAudio", Boolean.toString(receiveAudio)));
        sdpMediaConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveVideo", Boolean.toString(receiveVideo)));

    }

    public void createOffer(SdpObserver sdpObserver) {
        WebrtcManager.getExecutor().execute(() -> {
            // Checked inside the task rather than before queuing, so a close that runs before the
            // task executes turns it into a no-op.
            if (pc == null || isError) {
                return;
            }
            Log.d(TAG, "PC create ANSWER");
            isInitiator = false;
            pc.createOffer(sdpObserver, sdpMediaConstraints);
        });
    }

    public void createAnswer(SdpObserver sdpObserver) {
        WebrtcManager.getExecutor().execute(() -> {
            if (pc == null || isError) {
                return;
            }
            Log.d(TAG, "PC create ANSWER");
            isInitiator = false;
            pc.createAnswer(sdpObserver, sdpMediaConstraints);
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        WebrtcManager.getExecutor().execute(() -> {
            if (pc == null || isError) {
                return;
            }
            Log.d(TAG, "Set remote SDP.");
            // The observer's callbacks report success or failure; nothing here waits for them.
            pc.setRemoteDescription(sdpObserver, description);
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription localDescription) {
        WebrtcManager.getExecutor().execute(() -> {
            if (pc == null || isError) {
                return;
            }
            Log.d(TAG, "Set local SDP from " + localDescription.type);
            pc.setLocalDescription(sdpObserver, localDescription);
        });
    }

    @Nullable
    private VideoTrack getRemoteVideoTrack() {
        // Returns the first transceiver whose receiver carries a video track, or null if none
        // does. Callers must ensure pc is non-null.
        for (RtpTransceiver transceiver : pc.getTransceivers()) {
            MediaStreamTrack track = transceiver.getReceiver().track();
            if (track instanceof VideoTrack) {
                return (VideoTrack) track;
            }
        }
        return null;
    }

    public void close() {
        if (isclose) return;
        // Dispose is skipped when signaling is already CLOSED, but pc is cleared and the flag set
        // either way, so queued SDP tasks that run later return early. This runs on the caller's
        // thread, not the executor.
        if (pc != null && pc.signalingState() != PeerConnection.SignalingState.CLOSED) {
            pc.dispose();
        }
        pc = null;
        isclose = true;
    }

    public SessionDescription getLocalDescription() {
        // Null before init and after close.
        if (pc == null) return null;

        return pc.getLocalDescription();
    }

    public VideoTrack getLocalVideoTrack() {
        return webrtcManager.getLocalVideoTrack();
    }

    public VideoTrack getReceiveVideoTrack() {
        // A null result is not cached, so each later call searches again until a video track
        // appears.
        if (remoteVideoTrack == null && pc != null) {
            remoteVideoTrack = getRemoteVideoTrack();
        }
        return remoteVideoTrack;
    }

    public VideoTrack getRemoteStreamVideoTrack() {
        if (remoteStream == null) {
            return null;
        }
        // Only the first video track of the stored stream is used. Null comes back when no stream
        // was set or the stream holds no video.
        if (remoteStream.videoTracks.size() > 0) {
            return remoteStream.videoTracks.get(0);
        } else {
            return null;
        }
    }
}
