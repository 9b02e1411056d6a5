package verify;

import result.CrashStrategy;

/**
 * The face verification's verdict as the SDK hands it to its callback: passed or not, the scores
 * the caller checks, the face messages, and the error of a failure.
 */
public class VerifyResult {
    public boolean success;
    public String confidence;
    public String similarity;
    public String faceMsg;
    public String faceShowMsg;
    public CrashStrategy error;
}
