package cameraselect;

import java.util.List;

import camera.CameraOption;
import camerakey.Key;
import camerasize.PreviewSize;

/**
 * Preview size option: the 640x480 size when the camera offers it, else none (the next option
 * decides).
 */
public class FocusProcessor implements CameraOption {

    public Object resolve(List list, Key key) {
        if (list == null) {
            return null;
        }
        for (Object item : list) {
            if (item instanceof PreviewSize && ((PreviewSize) item).width == 640 && ((PreviewSize) item).height == 480) {
                return item;
            }
        }
        return null;
    }
}
