package cameraparams;

import cameradevice.CameraWrapper;

/**
 * Chooses the display orientation of a camera for a screen rotation; a negative answer leaves it
 * to the computed one.
 */
public interface OrientationSelector {

    int select(CameraWrapper camera, int screenOrientation);
}
