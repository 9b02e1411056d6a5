/*
 * Extends the single-line input with a send-code button and a one-second countdown run on a
 * Handler. A click first checks the number stored by setPhone, then disables the button, calls the
 * subclass's sendCode and starts countdownRunnable. reset stops the countdown and puts the button
 * back to its starting state.
 */
package com.lanbenex.fast_ui.item_view.input

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import app.util.FormatUtils
import app.util.UiUtils

import com.lanbenex.susong.sz.R

import res.Styleable

abstract class BaseSmsCodeView(context: Context, attributeSet: AttributeSet) : SingleInputView(context, attributeSet) {

    abstract fun sendCode()
    private var defaultBackground = 0
    private var disabledBackground = 0
    private var defaultText = "短信验证码"
    /**
     * Countdown length; remainingSeconds is reloaded from it before each countdown.
     */
    private var countdownSeconds = 60
    private var remainingSeconds = 0
    private var codeView: TextView? = null
    private val handler: Handler = Handler()

    // Ticks once per second; at zero the send button is restored
    private val countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            // Trace with 60: the first run, posted right after the click, drops remainingSeconds
            // to 59 and shows "59". After 59 more ticks "0" is shown, and the next tick takes this
            // branch, so the button comes back one second after showing zero. Reloading
            // remainingSeconds here readies the next send.
            if (remainingSeconds == 0) {
                codeView?.let {
                    it.isClickable = true
                    it.setBackgroundResource(defaultBackground)
                    it.text = defaultText
                    remainingSeconds = countdownSeconds
                }
            } else {
                remainingSeconds--
                codeView?.text = remainingSeconds.toString()
                handler.postDelayed(this, 1000)
            }
        }
    }

    private var phone: String? = null

    init {
        // Attribute indices: 0 button text, 1 enabled background, 2 countdown length, 3 disabled
        // background. Any attribute that is missing keeps the default given here.
        val array = mContext.theme.obtainStyledAttributes(attributeSet, Styleable.BaseSmsCodeView, 0, 0)
        defaultBackground = array.getResourceId(1, R.drawable.bg_dxyzm_def)
        disabledBackground = array.getResourceId(3, R.drawable.bg_dxyzm_not_click)
        countdownSeconds = array.getInt(2, countdownSeconds)
        defaultText = array.getString(0) ?: "短信验证码"
        array.recycle()
        keyName = "短信验证码"
        remainingSeconds = countdownSeconds
        setInputHint(hint ?: "请输入短信验证码")
        // Code 1 in SingleInputView.setInputType gives a numeric keyboard.
        setInputType(1)
        codeView = root?.findViewById(R.id.tv_sms_code)
        codeView?.text = defaultText
        codeView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                when {
                    // The phone is checked only at click time, so setPhone must already hold the
                    // current number when the user taps.
                    TextUtils.isEmpty(phone) -> UiUtils.showToast("手机号码不能为空")
                    !FormatUtils.isPhoneNumber(phone) -> UiUtils.showToast("手机号码格式不对")
                    else -> {
                        codeView?.let {
                            // Made unclickable before sending so repeat taps cannot start a second
                            // countdown; only the runnable or reset makes it clickable again.
                            it.isClickable = false
                            it.text = "发送中"
                        }
                        sendCode()
                        handler.post(countdownRunnable)
                    }

                }
            }
        })
    }

    override fun reset() {
        super.reset()
        remainingSeconds = countdownSeconds
        codeView?.let {
            it.text = defaultText
            it.isClickable = true
            it.setBackgroundResource(defaultBackground)
        }
        // Dropping the pending tick stops the countdown; otherwise a queued run would keep
        // overwriting the restored text.
        handler.removeCallbacks(countdownRunnable)
    }

    override fun getDefLayout(): Int {
        return R.layout.layout_def_sms_code
    }

    fun setPhone(phoneNumber: String) {
        phone = phoneNumber
    }
}
