/*
 * Shows a centered loading dialog with a Lottie animation and a message, built in init so setters
 * work before the first show. configureCancelable and setMessage return this, so calls can be
 * chained. show starts the animation only on the hidden-to-shown transition. dismiss restores
 * cancelability and the default message and pauses the animation, so a reused instance starts in
 * its default state. Exceptions thrown by either call are printed, not rethrown.
 */
package com.lanbenex.fast_ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.lanbenex.susong.sz.R

class SimpleProgressDialog(context: Context) : Dialog(context, R.style.CustomProgressDialog) {
    private var animationView: LottieAnimationView? = null
    private var messageView: TextView? = null

    init {
        setContentView(R.layout.dialog_simple_progress)
        val window = window
        window?.attributes?.gravity = Gravity.CENTER
        animationView = findViewById(R.id.animation_view)
        messageView = findViewById(R.id.id_tv_loadingmsg)
        messageView?.text = "加载中..."
    }

    fun configureCancelable(cancelable: Boolean): SimpleProgressDialog {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        return this
    }

    fun setMessage(message: String?): SimpleProgressDialog {
        messageView?.text = message
        return this
    }

    override fun show() {
        try {
            // Because of this guard, a second show while visible neither re-shows the dialog nor
            // restarts the animation.
            if (!isShowing) {
                super.show()
                animationView?.playAnimation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        try {
            if (isShowing) {
                super.dismiss()
                // Without these resets, configureCancelable(false) would still apply on the next
                // show.
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                messageView?.text = "加载中..."
                animationView?.pauseAnimation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
