/*
 * Colors the live tip text by the configured style: blue when userName is "white", white
 * otherwise. It then passes the blue resource color to previewLayout.c.c.
 */
package app.sybero;

import android.widget.TextView;

import com.lanbenex.susong.sz.R;

public class ApplyTextColorOnAddedRunnable implements Runnable {

    public final SybeRoFragment fragment;

    public ApplyTextColorOnAddedRunnable(SybeRoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Does nothing once the fragment is no longer added, so the resource lookups below only
        // happen while it is attached.
        if (this.fragment.isAdded()) {
            TextView textView;
            int colorSafe;
            if (this.fragment.verifyConfig.userName.equals("white")) {
                textView = this.fragment.liveTipTextView;
                colorSafe = this.fragment.getColorSafe(R.color.wbcf_sdk_base_blue);
            } else {
                textView = this.fragment.liveTipTextView;
                colorSafe = this.fragment.getColorSafe(R.color.wbcf_white);
            }
            textView.setTextColor(colorSafe);
            this.fragment.previewLayout.c.c(this.fragment.getResources().getColor(R.color.wbcf_sdk_base_blue));
        }
    }
}
