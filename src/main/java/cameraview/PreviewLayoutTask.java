package cameraview;

import android.view.View;

/**
 * Lays the preview view out again once its preview config is known.
 */
public class PreviewLayoutTask implements Runnable {

    public final CameraView view;

    public PreviewLayoutTask(CameraView view) {
        this.view = view;
    }

    @Override
    public void run() {
        ((View) view).requestLayout();
    }
}
