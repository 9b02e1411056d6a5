// The face SDK's error of a failed compare: its domain, code and detail (message is inherited).
package errorinfo;

public class CrashStrategy extends result.CrashStrategy {
    public String domain;
    public String code;
    public String detail;

    public CrashStrategy(int kind) {
    }
}
