package cameraconfig;

import java.util.List;

import camera.CameraOption;

/**
 * A change to the running camera: a new focus mode and flash mode option (null keeps the current
 * one) and the setters to run.
 */
public class CameraObserverGroup {
    public final CameraOption focusModeOption;
    public final CameraOption flashModeOption;
    public final List<CameraObserver> observers;

    public CameraObserverGroup(CameraOption focusModeOption, CameraOption flashModeOption, List<CameraObserver> observers) {
        this.focusModeOption = focusModeOption;
        this.flashModeOption = flashModeOption;
        this.observers = observers;
    }
}
