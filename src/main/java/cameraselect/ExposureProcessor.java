package cameraselect;

import java.util.List;

import camera.CameraOption;
import camerakey.Key;

/**
 * Frame rate option: of the offered ranges ({min, max}), the one reaching the highest rate.
 */
public class ExposureProcessor implements CameraOption {

    public Object resolve(List list, Key key) {
        int[] best = null;
        if (list != null) {
            for (Object item : list) {
                if (item instanceof int[] && ((int[]) item).length == 2 && (best == null || ((int[]) item)[1] > best[1])) {
                    best = (int[]) item;
                }
            }
        }
        return best;
    }
}
