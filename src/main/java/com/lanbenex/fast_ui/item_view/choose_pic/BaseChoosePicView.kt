/*
 * Builds a picture-picker row. It reads a placeholder image from its own styleable, shows it in
 * iv, and sends clicks to onChoosePicClick. chooseId doubles as getCurrValue, so a required row
 * fails validate until setChooseId stores a non-empty id. reset clears the id and restores the
 * placeholder image.
 */
package com.lanbenex.fast_ui.item_view.choose_pic

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.lanbenex.fast_ui.item_view.BaseItemView
import com.lanbenex.susong.sz.R
import res.Styleable

abstract class BaseChoosePicView(context: Context, attrs: AttributeSet) : BaseItemView(context, attrs) {
    private var placeholderRes = 0
    var iv: ImageView? = null
    //用户选择图片后的唯一标识
    private var chooseId = ""

    override fun getCurrValue(): String = chooseId

    override fun getDefLayout(): Int = R.layout.layout_def_choose_pic

    init {
        val a = mContext.theme.obtainStyledAttributes(
                attrs, Styleable.BaseChoosePicView, 0, 0)
        placeholderRes = a.getResourceId(0, 0)
        a.recycle()
        iv = root?.findViewById(R.id.iv)
        iv?.setImageResource(placeholderRes)
        // CENTER shows the placeholder unscaled. reset sets CENTER again along with the
        // placeholder.
        iv?.scaleType = ImageView.ScaleType.CENTER
        iv?.setOnClickListener { onChoosePicClick() }
    }

    abstract protected fun onChoosePicClick()

    open fun getChooseId(): String {
        return chooseId
    }

    open fun setChooseId(id: String) {
        chooseId = id
    }

    /**
     * This only assigns keyName. The visible label changes only when refreshKeyName runs again.
     */
    open fun setKey(key: String) {
        keyName = key
    }


    open fun reset() {
        chooseId = ""
        iv?.setImageResource(placeholderRes)
        iv?.scaleType = ImageView.ScaleType.CENTER
    }

}
