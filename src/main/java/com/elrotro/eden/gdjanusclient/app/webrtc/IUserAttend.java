/*
 * Receives a video track paired with its feed id when that feed attends or leaves.
 */
package com.elrotro.eden.gdjanusclient.app.webrtc;

import org.webrtc.VideoTrack;

public interface IUserAttend {
    void useAttend(String feedId, VideoTrack videoTrack);
    void userLeave(String feedId, VideoTrack videoTrack);
}
