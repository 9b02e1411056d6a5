// The face SDK's logger under its own name: logs through the project's logging.Logger.
package log;

public class FaceLogger extends logging.Logger {
}
