// The face SDK's error as FaceVerifySdk names it: the same error as errors.FaceError.
package model;

import errors.FaceError;

public class CrashStrategy extends FaceError {
    public CrashStrategy(int kind) {
        super(kind);
    }
}
