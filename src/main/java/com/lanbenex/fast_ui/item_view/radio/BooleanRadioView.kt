/*
 * Renders a two-option yes/no radio from a layout supplied by BaseItemView, taking labels, check
 * icons and colours from styled attributes. The chosen state lives in selectValue as the string
 * "true", "false" or any other value, which means nothing is chosen. getCurrValue and selectResult
 * both return that value. Each click listener repaints the text colours and left icons and then
 * writes selectValue. setCurrentSelect replays a programmatic choice through performClick, so it
 * follows the same path as a tap.
 */
package com.lanbenex.fast_ui.item_view.radio

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import res.Styleable
import com.lanbenex.fast_ui.item_view.BaseItemView
import com.lanbenex.susong.sz.R

open class BooleanRadioView(context: Context, attributeSet: AttributeSet) :
    BaseItemView(context, attributeSet) {

    private var selectValue = ""
    private var title = ""
    private var checkOkImg = R.mipmap.ic_radio_yes
    private var checkNoImg = R.mipmap.ic_radio_no
    private var selectedColor = R.color.text_bold
    private var unselectedColor = R.color.text_bold
    private var trueView: TextView? = null
    private var falseView: TextView? = null

    override fun getCurrValue() = selectValue

    override fun getDefLayout(): Int = R.layout.layout_def_boolean_radio

    init {
        val typedArray: TypedArray = mContext.theme
            .obtainStyledAttributes(attributeSet, Styleable.BooleanRadioView, 0, 0)
        title = typedArray.getString(0) ?: ""
        checkOkImg = typedArray.getResourceId(3, R.mipmap.ic_radio_yes)
        checkNoImg = typedArray.getResourceId(1, R.mipmap.ic_radio_no)
        selectedColor = typedArray.getResourceId(4, R.color.text_bold)
        unselectedColor = typedArray.getResourceId(2, R.color.text_bold)
        val trueValue = typedArray.getString(6)
        val falseValue = typedArray.getString(5)
        // Both views are looked up through root, so if no layout was inflated they stay null and
        // every later call on them is skipped.
        trueView = root?.findViewById(R.id.tv_radio_true)
        falseView = root?.findViewById(R.id.tv_radio_false)
        trueView?.text = trueValue ?: "是"
        falseView?.text = falseValue ?: "否"
        trueView?.setOnClickListener {
            trueView?.setTextColor(mContext.resources.getColor(selectedColor))
            falseView?.setTextColor(mContext.resources.getColor(unselectedColor))
            setCheckIcon(trueView, true)
            setCheckIcon(falseView, false)
            selectValue = "true"
        }
        // The false branch uses a nested listener class. Kotlin lets it reach this view's private
        // fields through the radio reference.
        falseView?.setOnClickListener(BooleanRadioFalseListener(this))
        trueView?.setTextColor(resources.getColor(unselectedColor))
        falseView?.setTextColor(resources.getColor(selectedColor))
        selectValue = title
        setCheckIcon(trueView, false)
        setCheckIcon(falseView, false)
        // This has to run after both listeners are attached, because performClick only applies a
        // selection through a listener that is already set. Any value other than "true" or "false"
        // leaves both icons unchecked.
        when (selectValue) {
            "true" -> trueView?.performClick()
            "false" -> falseView?.performClick()
            else -> {}
        }
        typedArray.recycle()
    }

    class BooleanRadioFalseListener(private val radio: BooleanRadioView)
        : View.OnClickListener {
        override fun onClick(view: View?) {
            radio.trueView?.setTextColor(radio.mContext.resources.getColor(radio.unselectedColor))
            radio.falseView?.setTextColor(radio.mContext.resources.getColor(radio.selectedColor))
            radio.setCheckIcon(radio.trueView, false)
            radio.setCheckIcon(radio.falseView, true)
            radio.selectValue = "false"
        }
    }

    open val selectResult: String get() = selectValue

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setCheckIcon(view: TextView?, isSelect: Boolean) {
        val drawable = if (isSelect)
            resources.getDrawable(checkOkImg)
        else
            resources.getDrawable(checkNoImg)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        view?.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * A string that is neither "true" nor "false" is still kept in selectValue, so getCurrValue
     * returns it unchanged while both options show as unchecked.
     */
    open fun setCurrentSelect(selectType: String) {
        selectValue = selectType
        when (selectValue) {
            "true" -> trueView?.performClick()
            "false" -> falseView?.performClick()
            else -> {
                trueView?.setTextColor(resources.getColor(unselectedColor))
                falseView?.setTextColor(resources.getColor(selectedColor))
                setCheckIcon(trueView, false)
                setCheckIcon(falseView, false)
            }
        }
    }

}
