/*
 * Shows a centred toast with a custom inflated layout and keeps at most one on screen. Each call
 * to showCustomToast cancels the toast stored in the companion and replaces it with a new one. The
 * duration is long only when i is 1. The overridden show and cancel print any exception instead of
 * letting it escape.
 */
package com.lanbenex.fast_ui.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.lanbenex.susong.sz.R

/**
 * ToastUtils--吐司工具类
 */
class CustomToast(context: Context?) : Toast(context) {


    companion object {
        private var currentToast: CustomToast? = null

        @JvmStatic
        fun showCustomToast(context: Context, text: CharSequence, i: Int) {
            try {
                // Cancelling first keeps a fast series of calls from queueing toasts behind each
                // other.
                if (currentToast != null) {
                    currentToast?.cancel()
                }
                currentToast = CustomToast(context)
                val inflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // The layout is inflated with no parent because the toast, not a view tree, holds
                // it.
                val v: View = inflater.inflate(R.layout.layout_custom_toast, null)
                val textView: TextView = v.findViewById(R.id.toast_text)
                textView.text = text
                currentToast!!.view = v
                // The text sits at the screen centre, moved 70 pixels down along y.
                currentToast!!.setGravity(Gravity.CENTER, 0, 70)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // For example, 1 gives LENGTH_LONG, while 0 or any other value gives LENGTH_SHORT.
            if (i == 1) {
                currentToast?.setDuration(Toast.LENGTH_LONG)
            } else {
                currentToast?.setDuration(Toast.LENGTH_SHORT)
            }
            currentToast?.show()
        }
    }

    override fun cancel() {
        try {
            super.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
