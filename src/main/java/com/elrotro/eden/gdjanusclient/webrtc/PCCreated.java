/*
 * Callback that receives a PeerConnection through onSuccessful.
 */
package com.elrotro.eden.gdjanusclient.webrtc;

import org.webrtc.PeerConnection;

public interface PCCreated {
    public void onSuccessful(PeerConnection pc);
}
