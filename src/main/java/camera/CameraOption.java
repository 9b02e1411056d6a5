package camera;

import java.util.List;

import camerakey.Key;

/**
 * An option of the face camera that picks one of the values offered (ZipCodec, the picture
 * helpers' default preview factory).
 */
public interface CameraOption<T> {
    T resolve(List<T> list, Key key);
}
