package camerasize;

/**
 * A picture setting of the face camera that a camera option picks.
 */
public interface PictureOption {
}
