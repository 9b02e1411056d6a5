// Receives each camera preview frame.
package framepreview;

public interface FrameCallback {
    void onFrame(PreviewFrame frame);
}
