/*
 * Stops the fragment's preview thread and clears previewHandler. Later senders such as
 * PreviewMaskListener then see null and send nothing to the stopped looper.
 */
package app.sybero;

import android.os.HandlerThread;

public class QuitThreadRunnable implements Runnable {

    public final SybeRoFragment fragment;

    public QuitThreadRunnable(SybeRoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        HandlerThread previewHandlerThread = this.fragment.previewThread;
        if (previewHandlerThread != null) {
            previewHandlerThread.quit();
            this.fragment.previewHandler = null;
        }
    }
}
