package app.sybero;

import android.view.View;

public class SetVisibilityRunnable implements Runnable {

    public final SybeRoFragment fragment;
    public final int visible;

    public SetVisibilityRunnable(SybeRoFragment fragment, int i) {
        this.fragment = fragment;
        this.visible = i;
    }

    @Override
    public void run() {
        // Only VISIBLE shows the tip layout. Any other value, including INVISIBLE, hides it with GONE.
        if (this.visible == View.VISIBLE) {
            this.fragment.bottomTipLayout.setVisibility(View.VISIBLE);
        } else {
            this.fragment.bottomTipLayout.setVisibility(View.GONE);
        }
    }
}
