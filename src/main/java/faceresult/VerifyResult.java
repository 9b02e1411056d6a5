package faceresult;

import faceerror.CrashStrategy;

/**
 * The outcome of a face verification handed to the verify flow's report.
 */
public class VerifyResult {
    public boolean success;
    public String liveRate;
    public String similarity;
    public CrashStrategy crashStrategy;
}
