/*
 * Holds the four media switches that JanusPluginHandle's negotiation reads: it passes them to
 * PeerConnectionHelper, and sendVideo and sendAudio decide whether a local stream is reported.
 * Every switch starts true.
 */
package com.elrotro.eden.gdjanusclient.janus;

/**
 * The media a handle's peer connection sends and receives. A null video sends no video.
 */
public class JanusMediaConstraints {
    private Boolean video = true;
    private boolean recvAudio = true;
    private boolean recvVideo = true;
    private boolean sendAudio = true;

    public void setVideo(Boolean video) {
        this.video = video;
    }

    public void setRecvAudio(boolean recvAudio) {
        this.recvAudio = recvAudio;
    }

    public void setRecvVideo(boolean recvVideo) {
        this.recvVideo = recvVideo;
    }

    public void setSendAudio(boolean sendAudio) {
        this.sendAudio = sendAudio;
    }

    /**
     * A null video counts as false, so setVideo(null) and setVideo(false) both turn sending video
     * off.
     */
    boolean sendVideo() {
        return video != null && video;
    }

    boolean recvAudio() {
        return recvAudio;
    }

    boolean recvVideo() {
        return recvVideo;
    }

    boolean sendAudio() {
        return sendAudio;
    }
}
