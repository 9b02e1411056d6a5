// The face SDK's error of a cancelled or failed verification: its domain, code, text and reason.
package errors;

import result.CrashStrategy;

public class FaceError extends CrashStrategy {
    public String domain;
    public String code;
    public String desc;
    public String reason;

    public FaceError(int kind) {
    }
}
