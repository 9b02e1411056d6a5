/*
 * Provides the shared behaviour of select-style fields: one value TextView shows the chosen text
 * and keeps the matching code in its tag, which getCurrValue and selectCode return. A tap passes
 * through a gate set up in init. A disabled field only shows its tip, a refreshing field clears
 * mSelectListData, onClickInterceptor can cancel, and only then does the subclass's showPicker
 * run. Subclasses write results back through setSelectValue and signal completion through
 * onSelectFinish.
 */
package com.lanbenex.fast_ui.item_view.select

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import res.Styleable
import com.lanbenex.fast_ui.item_view.BaseItemView
import com.lanbenex.fast_ui.item_view.select.bean.SelectItemBean
import com.lanbenex.susong.sz.R
import app.util.UiUtils

abstract class BaseSelectView(context: Context, attributeSet: AttributeSet)
    : BaseItemView(context, attributeSet) {

    var mSelectListData: MutableList<SelectItemBean>? = null
    /**
     * Returning true stops the tap before showPicker. Because this runs after the needRefresh
     * clear, it can refill mSelectListData before the picker reads it.
     */
    var onClickInterceptor: (() -> Boolean)? = null
    var onSelectFinish: (() -> Unit)? = null

    var tvValue: TextView? = null
    private var clickable = true
    var needRefresh = false
    var canCancel = false
    private var tipText: String? = null

    override fun getCurrValue(): String = selectCode

    override fun getDefLayout(): Int = R.layout.layout_def_select

    init {
        tvValue = root?.findViewById(R.id.tv_value)
        val attrs = mContext.theme.obtainStyledAttributes(
            attributeSet, Styleable.BaseSelectView, 0, 0
        )
        val icon = attrs.getResourceId(5, 0)
        needRefresh = attrs.getBoolean(3, false)
        clickable = attrs.getBoolean(1, true)
        canCancel = attrs.getBoolean(0, true)
        tipText = attrs.getString(4)
        attrs.recycle()
        // A zero resource id means no icon attribute was given, so the layout's own drawables are
        // kept.
        if (icon != 0) setRightIcon(icon)
        //每次使用必须调用
        initKeyAndHint(keyName, hint)
        tvValue?.setOnClickListener {
            //禁用处理
            if(!clickable) {
                if(!tipText.isNullOrEmpty()) UiUtils.showToast(tipText!!)
                return@setOnClickListener
            }
            //需满足刷新条件
            if(needRefresh) mSelectListData?.clear()
            //状态判断
            if(onClickInterceptor?.invoke() == true) return@setOnClickListener
            //展示控件
            showPicker()
        }
    }

    /**
     * Clears both the shown text and the stored code. onSelectFinish is not called here.
     */
    open fun clearValue() {
        tvValue?.text = ""
        tvValue?.tag = ""
    }

    open fun isSelectListEmpty() = mSelectListData.isNullOrEmpty()

    open val selectCode: String get() = tvValue?.tag?.toString() ?: ""

    open fun getSelectListData(): List<SelectItemBean>? = mSelectListData

    open val selectText: String get() = tvValue?.text.toString()

    open fun initKeyAndHint(key: String, hintStr: String?) {
        keyName = key
        setSelectHint(hintStr ?: "请选择$keyName")
        refreshKeyName()
    }

    open fun setSelectValue(value: String, code: String) {
        tvValue?.text = value
        tvValue?.tag = code
    }

    abstract fun showPicker()

    @SuppressLint("UseCompatLoadingForDrawables")
    open fun setRightIcon(icon: Int) {
        tvValue?.let {
            if (icon != 0) {
                val drawable = resources.getDrawable(icon)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                // setCompoundDrawables needs the bounds set above. The icon goes on the right, and
                // an icon of 0 removes all compound drawables.
                it.setCompoundDrawables(null, null, drawable, null)
            } else {
                it.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    open fun setSelectHint(hintStr: String) {
        hint = hintStr
        tvValue?.hint = hintStr
    }

}
