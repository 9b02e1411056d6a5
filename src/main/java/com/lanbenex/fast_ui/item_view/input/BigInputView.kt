/*
 * Multi-line variant of the text input that shows a typed-length counter under the field whenever
 * a positive maximum length is set.
 */
package com.lanbenex.fast_ui.item_view.input

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.lanbenex.susong.sz.R

class BigInputView(context: Context, attributeSet: AttributeSet) : SingleInputView(context, attributeSet) {
    override fun getDefLayout(): Int {
        return R.layout.layout_def_big_input
    }

    @SuppressLint("SetTextI18n")
    override fun setMaxLength(maxLength: Int) {
        // SingleInputView's init already calls this override with the attribute value, so a zero
        // or negative length hides the counter and adds no filter.
        if (maxLength <= 0) {
            val tvLength = root?.findViewById<TextView>(R.id.tv_length_tip)
            tvLength?.let {
                it.visibility = View.GONE
            }
        } else {
            val tvLength = root?.findViewById<TextView>(R.id.tv_length_tip)
            tvLength?.let {
                // The filter caps the text and the listener rewrites the counter after each
                // change; with maxLength 200, typing twelve characters shows "12/200".
                etValue?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                it.text = "0/$maxLength"
                addTextListener {
                    if (it.length <= maxLength) {
                        tvLength.text = "${it.length}/$maxLength"
                    }
                }
            }
        }
    }
}
