package cameraselect;

import java.util.List;

import camera.CameraOption;
import camerakey.Key;

/**
 * Fallback option: the first value the camera offers.
 */
public class SizeProcessor implements CameraOption {

    public Object resolve(List list, Key key) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
