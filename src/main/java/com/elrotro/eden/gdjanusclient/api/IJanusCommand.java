package com.elrotro.eden.gdjanusclient.api;

import com.elrotro.eden.gdjanusclient.app.webrtc.IJansuCommand;

/**
 * The room's commands (mute, isolation, court open, leaving, ...) as the engine hands them on:
 * the same commands as IJansuCommand.
 */
public interface IJanusCommand extends IJansuCommand {
}
