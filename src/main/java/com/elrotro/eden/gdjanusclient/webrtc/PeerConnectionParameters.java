package com.elrotro.eden.gdjanusclient.webrtc;

/**
 * The camera capture size and frame rate of the local video.
 */
public class PeerConnectionParameters {
    final int videoWidth;
    final int videoHeight;
    final int videoFps;

    public PeerConnectionParameters(int videoWidth, int videoHeight, int videoFps) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoFps = videoFps;
    }

    public static PeerConnectionParameters getDefaultParameters() {
        return new PeerConnectionParameters(640, 480, 15);
    }
}
