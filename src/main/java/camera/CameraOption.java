package camera;

/**
 * An option of the face camera that picks one of the values offered (ZipCodec, the picture
 * helpers' default preview factory).
 */
public interface CameraOption<T> {
}
