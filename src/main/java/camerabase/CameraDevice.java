// The face SDK's opened camera as the camera callbacks hand it on (cameraconfig.CameraController).
package camerabase;

public interface CameraDevice {
}
