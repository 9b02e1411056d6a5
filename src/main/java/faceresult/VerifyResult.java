package faceresult;

import faceerror.CrashStrategy;

/**
 * The outcome of a face verification handed to the verify flow's onFaceVerifyResult.
 */
public class VerifyResult extends verify.VerifyResult {
    public String liveRate;
    public CrashStrategy crashStrategy;
}
