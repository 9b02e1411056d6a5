package cameraerror;

/**
 * A camera failure as the error callback gets it: its type (the code it was raised with) and its
 * message.
 */
public class CameraException extends Exception {

    public final int errorType;

    public CameraException(int errorType, String message, Throwable cause) {
        super(message, cause);
        this.errorType = errorType;
    }
}
