/*
 * Wraps the layout's EditText as a form item and reads the input type, editable flag and maximum
 * length from XML attributes in init. The inherited keyName, hint and value are then applied
 * through the public setters, which later calls can repeat. setInputType chooses the keyboard or a
 * key filter for each numeric code. For code 4 it also adds a watcher that turns the text into an
 * amount with at most 12 integer digits and 2 decimals. getCurrValue reports whatever text the
 * field holds.
 */
package com.lanbenex.fast_ui.item_view.input

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.widget.EditText

import app.util.FormatUtils

import com.lanbenex.fast_ui.item_view.BaseItemView
import com.lanbenex.susong.sz.R

import res.Styleable

open class SingleInputView(context: Context, attributeSet: AttributeSet) : BaseItemView(context, attributeSet) {

    /**
     * These mirror the last values passed to the setters below.
     */
    private var maxLength = 0
    private var editable = false
    private var inputType = 0
    /**
     * Stays null if the layout has no et_value view; every call that uses it goes through a safe
     * call except inside the amount watcher.
     */
    var etValue: EditText? = null

    init {
        // Attribute indices: 0 input type code, 1 editable (default true), 2 maximum length
        // (default 0, meaning no limit).
        val array = mContext.theme.obtainStyledAttributes(attributeSet, Styleable.SingleInputView, 0, 0)
        editable = array.getBoolean(1, true)
        inputType = array.getInt(0, 0)
        maxLength = array.getInt(2, 0)
        array.recycle()
        // Must be found before the setters below, because each one does nothing on the field while
        // etValue is null.
        etValue = root?.findViewById(R.id.et_value)
        setKeyAndHint(keyName, hint)
        setInputText(value)
        setIsCanEdit(editable)
        setInputType(inputType)
        setMaxLength(maxLength)
    }

    /**
     * If etValue is null, the safe call gives null and toString() turns it into the string "null".
     */
    val inputText: String
        get() = etValue?.text.toString()

    fun setKey(key: String) {
        setKeyAndHint(key, null)
    }

    /**
     * A null hint becomes "请输入" followed by the key, so setKey("姓名") sets the hint "请输入姓名".
     */
    fun setKeyAndHint(key: String, hintText: String?) {
        keyName = key
        val text = hintText ?: "请输入" + keyName
        setInputHint(text)
        refreshKeyName()
    }

    /**
     * Each call adds another watcher. The callback gets the whole current text after every change,
     * not just the changed part.
     */
    fun addTextListener(l: (String) -> Unit) {
        etValue?.addTextChangedListener(CallbackTextWatcher { l.invoke(it) })
    }

    open fun reset() {
        // Setting empty text also fires every watcher added through addTextListener or by input
        // type 4.
        etValue?.setText("")
    }

    override fun getDefLayout(): Int {
        return R.layout.layout_def_single_input
    }

    fun setInputHint(hintText: String?) {
        // hintText must not be null; the !! throws NullPointerException on null.
        hint = hintText!!
        etValue?.setHint(hintText)
    }

    override fun getCurrValue(): String {
        return inputText
    }

    fun setInputText(text: String) {
        // Keeps the inherited value in step with what the field shows.
        value = text
        etValue?.setText(text)
    }

    /**
     * Codes: 1 number, 2 text password, 3 numeric password, 4 amount, 5 digits plus x or X, 6
     * letters and digits. Any other code leaves the field as it is. Codes 4 to 6 set a key
     * listener, and its getInputType decides the keyboard.
     */
    fun setInputType(inputType: Int) {
        this.inputType = inputType
        when (inputType) {
            1 -> {
                etValue?.inputType = android.text.InputType.TYPE_CLASS_NUMBER
            }
            2 -> {
                etValue?.inputType = android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD or android.text.InputType.TYPE_CLASS_TEXT
            }
            3 -> {
                etValue?.inputType = android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD or android.text.InputType.TYPE_CLASS_NUMBER
            }
            4 -> {
                etValue?.keyListener = DecimalKeyListener()
                etValue?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Every branch below calls setText and then returns, because setText fires
                        // onTextChanged again with the new text. The rules are then checked again
                        // on that new text.
                        FormatUtils.cachedText = etValue!!.text.toString()
                        // A lone "." is cleared, so an amount cannot start with the decimal point.
                        if (FormatUtils.cachedText.length == 1 && TextUtils.equals(FormatUtils.cachedText.substring(0, 1), ".")) {
                            etValue?.setText("")
                            return
                        } else if (FormatUtils.cachedText.length > 1 && TextUtils.equals(FormatUtils.cachedText.substring(0, 1), "0") && !TextUtils.equals(
                                FormatUtils.cachedText.substring(1, 2), "."
                            )
                        ) {
                            etValue?.setText(FormatUtils.cachedText.substring(1))
                            etValue?.setSelection(etValue!!.length())
                            return
                        }
                        // Trailing empty pieces are dropped, so "12." gives one piece and "1.2."
                        // gives ["1", "2"].
                        val split =
                            FormatUtils.cachedText.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (split.size == 2) {
                            // With two pieces, a trailing "." can only be a second point, as in
                            // "1.2.". It is removed, which keeps at most one decimal point.
                            if (etValue?.text.toString()
                                    .endsWith(".")
                            ) {
                                etValue?.setText(etValue!!.text.subSequence(0, etValue!!.text.length - 1))
                                etValue?.setSelection(etValue!!.text.length)
                                //小数点结尾 去除 "."
                                return
                            }
                            // Keeps the integer part, the point and two decimals: for "3.14159"
                            // that is 1 + 1 + 2 = 4 characters, giving "3.14". The cursor goes
                            // back to the saved selectionEnd, bounded by the length of cachedText.
                            if (split[1].length > 2) {
                                //小数点后大于两位，去掉多余位数
                                FormatUtils.cachedValue = etValue!!.selectionEnd
                                etValue?.setText(
                                    FormatUtils.cachedText.substring(
                                        0,
                                        split[0].length + 1 + 2
                                    )
                                )
                                //新的光标所在位置
                                etValue?.setSelection(
                                    if (FormatUtils.cachedValue > FormatUtils.cachedText.length) {
                                        FormatUtils.cachedText.length
                                    } else {
                                        FormatUtils.cachedValue
                                    }
                                )
                                return
                            }
                            // Removes only the character at index 12, so "1234567890123.5" becomes
                            // "123456789012.5". The re-fired watcher repeats this until 12 integer
                            // digits remain, and the cursor goes to at most 12.
                            if (split[0].length > 12) {
                                //整数位数大于12位，去掉12位以后的数据
                                FormatUtils.cachedValue = etValue!!.selectionEnd
                                etValue?.setText(
                                    FormatUtils.cachedText.substring(
                                        0,
                                        12
                                    ) + FormatUtils.cachedText.substring(12 + 1)
                                )
                                etValue?.setSelection(if (FormatUtils.cachedValue <= 12) FormatUtils.cachedValue else 12)
                                return
                            }
                        } else {
                            //只有整数部分
                            if (etValue!!.length() > 12 && !FormatUtils.cachedText.contains(".")) {
                                //整数位数大于12位，去掉12位以后的数据
                                FormatUtils.cachedValue = etValue!!.selectionEnd
                                etValue?.setText(FormatUtils.cachedText.substring(0, 12))
                                etValue?.setSelection(if (FormatUtils.cachedValue <= 12) FormatUtils.cachedValue else 12)
                                return
                            }
                        }
                    }

                    override fun afterTextChanged(s: Editable) {}
                })
            }
            5 -> {
                etValue?.keyListener = IdCardKeyListener()
            }
            6 -> {
                etValue?.keyListener = AlphaNumKeyListener()
            }
        }
    }

    fun setIsCanEdit(isCanEdit: Boolean) {
        // Losing focusability and enabled state together means a read-only field can be neither
        // typed into nor selected.
        editable = isCanEdit
        etValue?.isFocusable = isCanEdit
        etValue?.isFocusableInTouchMode = isCanEdit
        etValue?.isEnabled = isCanEdit
    }

    open fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        // Zero or less adds no filter and does not remove any filter set earlier.
        if (maxLength > 0) {
            etValue?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
    }

    /**
     * Accepts digits and "." and asks for a numeric keyboard with decimals.
     */
    private class DecimalKeyListener : DigitsKeyListener() {
        override fun getAcceptedChars(): CharArray {
            return "0123456789.".toCharArray()
        }

        override fun getInputType(): Int {
            return android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
    }

    /**
     * Accepts digits and x or X only.
     */
    private class IdCardKeyListener : DigitsKeyListener() {
        override fun getAcceptedChars(): CharArray {
            return "0123456789xX".toCharArray()
        }

        override fun getInputType(): Int {
            return android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }

    /**
     * Accepts ASCII letters and digits only.
     */
    private class AlphaNumKeyListener : DigitsKeyListener() {
        override fun getAcceptedChars(): CharArray {
            return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()
        }

        override fun getInputType(): Int {
            return android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }

    /**
     * Wraps a lambda as a TextWatcher. It forwards the full text on each onTextChanged and ignores
     * the before and after callbacks.
     */
    class CallbackTextWatcher(private val callback: (String) -> Unit) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            callback.invoke(s.toString())
        }
    }
}
