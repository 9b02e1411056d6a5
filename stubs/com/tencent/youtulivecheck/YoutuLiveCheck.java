// Stand-in for the face-verification SDK's YoutuLiveCheck (native liveness engine): Init finds the model
// folder; the licence check passes no licence.
package com.tencent.youtulivecheck;

import java.io.File;

public class YoutuLiveCheck {
    /** True when the folder the models were copied to exists. */
    public static boolean Init(String modelDir) {
        return new File(modelDir).isDirectory();
    }

    /** The SDK's licence check: without its engine no licence is valid (-1). */
    public static int nativePreInitAndCheck(byte[] licence, int length, String packageName, String appInfo, String datFilePath) {
        return -1;
    }
}
