/*
 * Sets the live tip text color the same way as ApplyTextColorOnAddedRunnable, blue when userName
 * is "white" and white otherwise. Unlike that class, it does not check isAdded, and it passes a
 * fixed integer, not a resource color, to previewLayout.c.c.
 */
package app.sybero;

import android.widget.TextView;

import com.lanbenex.susong.sz.R;

public class ApplyTextColorRunnable implements Runnable {

    public final SybeRoFragment fragment;

    public ApplyTextColorRunnable(SybeRoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TextView textView;
        int color;
        if (this.fragment.verifyConfig.userName.equals("white")) {
            textView = this.fragment.liveTipTextView;
            color = R.color.wbcf_sdk_base_blue;
        } else {
            textView = this.fragment.liveTipTextView;
            color = R.color.wbcf_white;
        }
        textView.setTextColor(this.fragment.getColorSafe(color));
        this.fragment.previewLayout.c.c(-1275068417);
    }
}
