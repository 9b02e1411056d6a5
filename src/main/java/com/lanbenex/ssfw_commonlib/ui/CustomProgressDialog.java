/*
 * A loading dialog that shows a message next to an image, which plays a rotating animation each
 * time the dialog starts. The constructor inflates the layout, centres the window, applies the
 * cancel flag, and loads the animation, so the message and flag can change later without
 * rebuilding anything. show and dismiss print and swallow any exception the framework throws, so
 * callers never see one.
 */
package com.lanbenex.ssfw_commonlib.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.R;

public class CustomProgressDialog extends Dialog {

    private Animation hyperspaceJumpAnimation;
    private ImageView img; // loading
    private TextView tvMsg; // loading

    public CustomProgressDialog(Context context, String msg) {
        this(context, R.style.CustomProgressDialog, msg, false);
    }

    public CustomProgressDialog(Context context, String msg, boolean canCancel) {
        this(context, R.style.CustomProgressDialog, msg, canCancel);
    }

    public CustomProgressDialog(Context context, int theme, String msg, boolean canCancel) {
        super(context, theme);
        setContentView(R.layout.customprogressdialog);
        // The gravity is set on the window attributes after setContentView, so the dialog sits in
        // the middle of the screen.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // One flag controls both the back key and taps outside the dialog.
        setCanCancel(canCancel);
        tvMsg = (TextView) findViewById(R.id.id_tv_loadingmsg);
        tvMsg.setText(msg);
        img = (ImageView) this.findViewById(R.id.loadingImageView);
        hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
    }

    public void setTip(String msg) {
        tvMsg.setText(msg);
    }

    public void setCanCancel(boolean canCancel) {
        setCancelable(canCancel);
        setCanceledOnTouchOutside(canCancel);
    }

    /**
     * The body is left empty, so focus changes do nothing here.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The animation restarts on every onStart, so a dialog that is hidden and shown again
        // animates again.
        img.startAnimation(hyperspaceJumpAnimation);
    }

    @Override
    public void show() {
        // If showing fails, the exception is only printed and the call returns normally with
        // nothing on screen.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
