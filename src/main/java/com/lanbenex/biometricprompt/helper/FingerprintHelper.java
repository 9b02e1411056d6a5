/*
 * Wraps the framework FingerprintManager. authenticate first checks for hardware and enrolled
 * fingers, then starts a listen whose outcomes reach the Callback as onSucceeded, or as onFailed
 * with a message. The CancellationSignal is the only shared state: authenticate cancels any
 * earlier listen before starting its own, and cancel() ends the current one.
 */
package com.lanbenex.biometricprompt.helper;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Asks the device's fingerprint reader for one check and tells the callback how it went;
 * cancel() stops listening.
 */
public class FingerprintHelper {

    public interface Callback {
        void onSucceeded();

        void onFailed(String message);
    }

    private final Context context;
    /**
     * Non-null only while a listen started here may still be running; cancel() sets it back to
     * null.
     */
    private CancellationSignal cancellationSignal;

    public FingerprintHelper(Context context) {
        this.context = context;
    }

    public void authenticate(final Callback callback) {
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        // Setup problems also go through onFailed, and no listen is started.
        if (manager == null || !manager.isHardwareDetected()) {
            callback.onFailed("您的设备不支持指纹识别");
            return;
        }
        if (!manager.hasEnrolledFingerprints()) {
            callback.onFailed("请先在系统设置中录入指纹");
            return;
        }
        // Stops a listen left running by an earlier call, so only one is ever active from this
        // helper.
        cancel();
        cancellationSignal = new CancellationSignal();
        // With no crypto object and flags 0, the check only proves that an enrolled finger was
        // presented.
        manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                callback.onSucceeded();
            }

            @Override
            public void onAuthenticationFailed() {
                // A finger that did not match. The reader keeps listening, so this can arrive
                // several times before a success or an error.
                callback.onFailed("指纹验证失败，请重试");
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Errors, including lockout after too many tries or a cancel(), end the listen;
                // the system's own text is passed on.
                callback.onFailed(String.valueOf(errString));
            }
        }, null);
    }

    public void cancel() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
