/*
 * Declares callbacks for room-control commands, most taking a user id and/or an on/off flag, plus
 * argument-free record refresh and quit.
 */
package com.elrotro.eden.gdjanusclient.app.webrtc;

public interface IJansuCommand {
    void refreshRecord();

    void noPlay(String userId, boolean flag);

    void quit();

    void openCourt(boolean isOpenCourt);

    void isolation(String userId, boolean flag);

    void mute(String userId, boolean flag);

    void muteAll(boolean flag);

    void leving(String userId);

    void playDisciplineVideo(boolean flag);
}
