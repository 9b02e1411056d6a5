package faceerror;

/**
 * A face verification error: its domain, code, message for the user and detail.
 */
public class CrashStrategy {
    public final int type;
    public String domain;
    public String code;
    public String message;
    public String detail;

    public CrashStrategy(int type) {
        this.type = type;
    }
}
