/*
 * Sets a single camera focus area from HeadBorderView.b for the fragment's activity, and only when
 * the device reports at least one supported focus area.
 */
package app.sybero;

import android.graphics.Rect;
import android.hardware.Camera;

import com.webank.facelight.ui.component.HeadBorderView;

import java.util.ArrayList;
import java.util.List;

import cameraconfig.CameraController;
import cameraconfig.CameraParamsConfigurator;
import logging.Logger;

public class FocusAreaSetter implements CameraParamsConfigurator {


    public FocusAreaSetter(SybeRoFragment fragment) {
        this.fragment = fragment;
    }

    public final SybeRoFragment fragment;

    @Override
    public void apply(Camera.Parameters param, CameraController manager) {
        if (param.getMaxNumFocusAreas() > 0) {
            Logger.info(SybeRoFragment.TAG, "camera support set FocusAreas");
            List<Camera.Area> focusAreas = new ArrayList<>();
            Rect areaRect = HeadBorderView.b(fragment.getActivity());
            // Weight 900 lies within Camera.Area's 1 to 1000 range; the rect is passed unchanged,
            // so it must already be in the camera's -1000 to 1000 coordinate space.
            focusAreas.add(new Camera.Area(areaRect, 900));
            param.setFocusAreas(focusAreas);
        }
    }
}
