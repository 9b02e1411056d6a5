package cameraerror;

/**
 * A failure of the camera tasks: its code, message, cause and kind ("type_setup" while opening,
 * "type_preview" while previewing, "type_api", "type_status").
 */
public class CameraError extends CameraException {

    public final String type;

    public CameraError(int code, String message, Throwable cause, String type) {
        super(code, message, cause);
        this.type = type;
    }

    public static CameraError setupError(int code, String message, Throwable cause) {
        return new CameraError(code, message, cause, "type_setup");
    }

    public static CameraError previewError(int code, String message, Throwable cause) {
        return new CameraError(code, message, cause, "type_preview");
    }
}
