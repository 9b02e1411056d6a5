package common;

import java.util.List;

import camera.CameraOption;
import camerakey.Key;

/**
 * Fallback option: the offered value at the given position, or the last one when fewer are
 * offered.
 */
public class ArgChecker implements CameraOption {
    public final int index;

    public ArgChecker(int index) {
        this.index = index;
    }

    public Object resolve(List list, Key key) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(Math.min(index, list.size() - 1));
    }
}
