// Takes a frame check's result on the main thread: frees the checker and reports a lost face.
package app.faceverify;

import threading.ResultCallback;

public class FaceStatusHandler implements ResultCallback.Receiver<Boolean> {
    public final FaceChecker checker;

    public FaceStatusHandler(FaceChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onResult(Boolean faceFound) {
        checker.busy = false;
        if (!checker.stopped && checker.fragment != null && Boolean.FALSE.equals(faceFound)) {
            checker.noFaceListener.onNoFaceDetected();
        }
    }
}
