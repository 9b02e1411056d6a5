// Told when the face SDK's checker loses the face.
package detect;

public interface NoFaceListener {
    void onNoFaceDetected();
}
