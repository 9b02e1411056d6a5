// Checks one preview frame for a face, off the main thread; the checker stays busy meanwhile.
package app.faceverify;

import java.util.concurrent.Callable;

public class FrameDetectTask implements Callable<Boolean> {
    public final FaceChecker checker;
    public final byte[] data;
    public final int height;
    public final int width;

    public FrameDetectTask(FaceChecker checker, byte[] data, int height, int width) {
        this.checker = checker;
        this.data = data;
        this.height = height;
        this.width = width;
    }

    @Override
    public Boolean call() {
        checker.busy = true;
        return checker.detector.initialized && checker.detector.detect(data, height, width);
    }
}
