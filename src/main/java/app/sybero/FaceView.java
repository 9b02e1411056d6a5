package app.sybero;

/**
 * The face screen as the verify state machine drives it (SybeRoFragment).
 */
public interface FaceView {
}
