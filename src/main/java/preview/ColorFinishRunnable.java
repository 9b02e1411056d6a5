// Runs 400 ms after the colour sequence ends: tells the mask's state listener the sequence is over (state 2).
package preview;

import com.tencent.youtufacelive.ColorChangeTimer;

import app.sybero.PreviewMaskListener;

public class ColorFinishRunnable implements Runnable {
    public final ColorChangeTimer timer;

    public ColorFinishRunnable(ColorChangeTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        ((PreviewMaskListener) timer.mask.stateListener).onStateChanged(2);
    }
}
