package exif;

/**
 * What OrientationHelper is built from; it reads nothing of it.
 */
public class Builder {
}
