/*
 * Saves the current exposure compensation into the YoutuFaceReflect backup, then drives exposure
 * to the camera's minimum compensation; ExposureCompensationRestorer later reads that backup to
 * undo it.
 */
package app.sybero;

import android.hardware.Camera;

import com.tencent.youtuface.YoutuFaceReflect;

import cameraconfig.CameraController;
import cameraconfig.CameraParamsConfigurator;
import logging.Logger;

public class ExposureCompensationSetter implements CameraParamsConfigurator {

    public ExposureCompensationSetter(SybeRoFragment fragment) {
    }

    @Override
    public void apply(Camera.Parameters param, CameraController manager) {
        // Stays 0 if reading the current value throws, so 0 is what gets backed up in that case.
        int minExposureCompensation = 0;
        try {
            minExposureCompensation = param.getExposureCompensation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        YoutuFaceReflect.a().FRSetISObackup(minExposureCompensation);
        minExposureCompensation = param.getMinExposureCompensation();
        param.setExposureCompensation(minExposureCompensation);
        Logger.info(SybeRoFragment.TAG, "CameraPreview," + "MinExposureCompensation=" + minExposureCompensation);
    }
}
