/*
 * Restores the exposure compensation that ExposureCompensationSetter saved through FRSetISObackup
 * and unlocks auto white balance, undoing ExposureCompensationSetter and WhiteBalanceLockSetter.
 */
package app.sybero;

import android.hardware.Camera;

import com.tencent.youtuface.YoutuFaceReflect;

import cameraconfig.CameraController;
import cameraconfig.CameraParamsConfigurator;

public class ExposureCompensationRestorer implements CameraParamsConfigurator {


    public ExposureCompensationRestorer(SybeRoFragment fragment) {
    }
    @Override
    public void apply(Camera.Parameters param, CameraController manager) {

        int restoreValue = (int)YoutuFaceReflect.a().FRGetISObackup();
        // A failure is printed and swallowed; if the exposure call throws, the white-balance
        // unlock is skipped.
        try {
            param.setExposureCompensation(restoreValue);
            param.setAutoWhiteBalanceLock(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
