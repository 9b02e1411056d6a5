/*
 * Gives form rows their common frame. Init reads the row attributes, inflates either a custom
 * layout or the subclass default, then sets the required-mark and key label. validate fails when a
 * visible required row reports an empty getCurrValue, and it shows a toast chosen by subclass
 * type. checkAllValid and ItemViewValidator.allChildrenValid walk a view tree depth-first and stop
 * at the first failing row.
 */
package com.lanbenex.fast_ui.item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.util.UiUtils
import com.lanbenex.fast_ui.item_view.choose_pic.BaseChoosePicView
import com.lanbenex.fast_ui.item_view.input.SingleInputView
import com.lanbenex.fast_ui.item_view.radio.BooleanRadioView
import com.lanbenex.fast_ui.item_view.select.BaseSelectView
import com.lanbenex.susong.sz.R
import res.Styleable

abstract class BaseItemView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    // A field, so the subclasses read this one: compiled against android-all, Kotlin takes their
    // mContext for View's hidden field of that name and reads it directly.
    @JvmField
    var mContext: Context = context

    var keyName = "" //左边的名称文字

    /**
     * Filled from attribute index 5. validate checks getCurrValue, not this field.
     */
    var value: String = ""

    /**
     * When true, validate rejects an empty visible row. updateMustMark keeps this field and the
     * mark view in step.
     */
    var must = false

    var minKeyNameLength = 0 //默认得字数 （用于对齐）

    var hint: String? = null

    /**
     * Holds the inflated row itself, which subclasses search for their child views. It is null
     * only until init inflates it.
     */
    var root: View? = null


    protected abstract fun getDefLayout(): Int

    /**
     * 子类重写这个方法 提供当前的输入值
     */
    protected abstract fun getCurrValue(): String


    init {

        val a = context.theme
                .obtainStyledAttributes(attrs, Styleable.BaseItemView, 0, 0)
        // The indices are positions in Styleable.BaseItemView: 0 hint, 1 must, 2 keyName, 3
        // layout, 4 minimum key length, 5 value.
        must = a.getBoolean(1, false)
        keyName = a.getString(2) ?: ""
        minKeyNameLength = a.getInt(4, 0)
        value = a.getString(5) ?: ""
        hint = a.getString(0)

        var layoutId = a.getResourceId(3, 0)

        // Zero means no layout attribute was given. getDefLayout is then called during this
        // superclass init, before subclass field initializers run, so it must not depend on them.
        if (layoutId == 0)
            layoutId = getDefLayout()
        a.recycle()
        // Inflating with attachToRoot false and then calling addView makes root the row view
        // rather than this FrameLayout.
        root = LayoutInflater.from(mContext).inflate(layoutId, this, false)
        addView(root)
        updateMustMark(must)
        refreshKeyName()
    }

    /**
     * The argument is a custom toast text. If it is empty, a default is built from keyName by
     * subclass type; for example, an empty required SingleInputView keyed "Name" toasts
     * "Name不能为空". The result is true when the row is optional, hidden, or non-empty.
     */
    open fun validate(value: String): Boolean {
        if (must) {
            if (visibility == View.VISIBLE && getCurrValue() == "") {
                var tip = value
                if (value == "") {
                    if (this is SingleInputView) {
                        tip = keyName + "不能为空"
                    } else if (this is BaseSelectView) {
                        tip = "请选择$keyName"
                    } else if (this is BooleanRadioView) {
                        tip = "请选择$keyName"
                    } else if (this is BaseChoosePicView) {
                        tip = if ("" == keyName) "请选择图片" else "请选择$keyName"
                    } else {
                        tip = "$keyName" + "不能为空"
                    }
                }
                UiUtils.showToast(tip)
                return false
            }
            return true
        }
        return true
    }

    fun isInvalid(value: String): Boolean {
        return !validate(value);
    }

    fun updateMustMark(must: Boolean) {
        this.must = must
        // INVISIBLE rather than GONE keeps the mark's space, so keys in stacked rows stay aligned.
        root?.findViewById<TextView>(R.id.tv_must)?.visibility = if (this.must) View.VISIBLE else View.INVISIBLE
    }

    open fun getIsMust(): Boolean {
        return must
    }

    /**
     * 根据最低key字数刷新key的显示
     */
    protected fun refreshKeyName() {
        root?.findViewById<TextView>(R.id.tv_key)?.let {
            it.visibility = View.VISIBLE
            it.text = keyName
            // Example: with minKeyNameLength 4 and a 2-character keyName, tv_key_2 gets 2 filler
            // characters. They are invisible but still take width, so the label lines up with
            // 4-character keys.
            if (minKeyNameLength > 0 && minKeyNameLength > keyName.length) {//不够 用不可见的字符补白
                root?.findViewById<TextView>(R.id.tv_key_2)?.let {
                    it.visibility = View.INVISIBLE
                    it.text = "一".repeat(minKeyNameLength - keyName.length)
                }
            }
        }

    }


    companion object {

        /**
         * 检查所有的子视图（ 包括子视图下面的子视图）
         */
        @JvmStatic
        fun checkAllValid(vg: ViewGroup, ids: List<Int>, allowEmpty: List<Boolean>, msg: List<String>): Boolean {
            // Checks run in child order, so the first failing row's toast is the only one shown.
            for (i in 0 until vg.childCount) {
                val v = vg.getChildAt(i)
                if (v is BaseItemView) {
                    if ((v as BaseItemView).isInvalid("")) {
                        return false
                    }
                }
                // The rules apply only when all three lists have the same size; index i pairs
                // ids[i], allowEmpty[i] and msg[i]. A visible child whose id matches an entry with
                // allowEmpty false fails at once with msg[i], whatever its content.
                if (ids.size == allowEmpty.size && ids.size == msg.size) {
                    for ((index, id) in ids.withIndex()) {
                        if (v.id == id) {
                            if (v.visibility == View.VISIBLE) {
                                if (!allowEmpty[index]) {
                                    UiUtils.showToast(msg[index])
                                    return false
                                }
                            }
                        }
                    }
                }

                // Recursion enters only ViewGroups that are not item rows, so views inside a row
                // are never scanned as separate rows.
                if (v !is BaseItemView) {
                    //递归
                    if (v is ViewGroup) {
                        if (!checkAllValid(v, ids, allowEmpty, msg)) {
                            return false
                        }
                    }
                }
            }
            return true
        }
    }

    /**
     * Runs the same depth-first walk as checkAllValid, without the id-based rules.
     */
    object ItemViewValidator {
        @JvmStatic
        fun allChildrenValid(vg: ViewGroup): Boolean {
            for (i in 0 until vg.childCount) {
                val v = vg.getChildAt(i)
                if (v is BaseItemView) {
                    if ((v as BaseItemView).isInvalid("")) {
                        return false
                    }
                }
                if (v !is BaseItemView) {
                    //递归
                    if (v is ViewGroup) {
                        if (!ItemViewValidator.allChildrenValid(v)) {
                            return false
                        }
                    }
                }
            }
            return true
        }


    }
}
