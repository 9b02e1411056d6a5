/*
 * Locks auto white balance on the camera parameters, printing and swallowing any exception;
 * ExposureCompensationRestorer unlocks it again.
 */
package app.sybero;

import android.hardware.Camera;

import cameraconfig.CameraController;
import cameraconfig.CameraParamsConfigurator;

public class WhiteBalanceLockSetter implements CameraParamsConfigurator {


    public WhiteBalanceLockSetter(SybeRoFragment fragment) {
    }

    @Override
    public void apply(Camera.Parameters param, CameraController manager) {
        try {
            param.setAutoWhiteBalanceLock(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
