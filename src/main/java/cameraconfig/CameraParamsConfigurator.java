// The face SDK's camera observer that sets the opened camera's parameters.
package cameraconfig;

import android.hardware.Camera;

public interface CameraParamsConfigurator extends CameraObserver {
    void apply(Camera.Parameters param, CameraController manager);
}
