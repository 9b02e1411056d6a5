// The face SDK's camera handle the camera callbacks are given.
package camerabase;

public interface CameraHandler {
}
