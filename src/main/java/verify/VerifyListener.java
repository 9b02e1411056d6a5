package verify;

import result.CrashStrategy;

/**
 * Told when the face verification cannot go on.
 */
public interface VerifyListener {
    void onError(CrashStrategy error);
}
