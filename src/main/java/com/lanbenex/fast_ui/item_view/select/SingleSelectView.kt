/*
 * Shows a single-choice dialog built from the inherited list mSelectListData, titled with keyName.
 * Picking an item stores its name and code through setSelectValue, keeps its other field for
 * getSelectOtherData and then calls onSelectFinish. The dialog is built on first use and reused
 * until needRefresh asks for a rebuild.
 */
package com.lanbenex.fast_ui.item_view.select

import android.content.Context
import android.util.AttributeSet
import com.lanbenex.fast_ui.item_view.select.bean.SelectItemBean
import selectdialog.SingleSelectDialog
import res.Styleable
import app.util.UiUtils.showToast

/**
 * 单选选择器
 */
class SingleSelectView(context: Context,attrs: AttributeSet):BaseSelectView(context,attrs) {
    private var dialog:SingleSelectDialog?=null//弹框
    private var otherData:String?=null//选择项自定义数据
    private var hasIcon:Boolean=false
    init{
        val obtainStyledAttributes = mContext.theme.obtainStyledAttributes(attrs, Styleable.attrs, 0, 0)
        // hasIcon is read from index 2 of the Styleable.attrs array and stays false when the
        // attribute is not set.
        hasIcon=obtainStyledAttributes.getBoolean(2,false)
        obtainStyledAttributes.recycle()
    }


    override fun showPicker(){
        if(mSelectListData.isNullOrEmpty()){
            showToast("未获取到"+keyName+"选择项")
        }else{
            // A reused dialog still shows the list it was built with, so a changed list needs
            // needRefresh to be set.
            if(dialog==null||needRefresh){
                dialog=SingleSelectDialog(mContext, mSelectListData!!,canCancel,hasIcon,"请选择"+keyName,).apply {
                    itemClickListener=fun(_:Int,data:SelectItemBean){
                        // The dialog closes before the value is written and the finish callback
                        // runs.
                        dialog?.dismiss()
                        setSelectValue(data.name,data.code)//赋值
                        // Stays null until the first pick, then holds the last picked item's other
                        // value.
                        otherData=data.other
                        onSelectFinish?.invoke()
                    }
                }
            }
            dialog?.show()
        }
    }

    /**
     * 获取选择项自定义数据
     */
    fun getSelectOtherData():String?{
        return otherData
    }
}
