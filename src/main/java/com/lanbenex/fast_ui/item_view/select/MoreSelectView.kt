/*
 * Multi-choice field that opens a MoreSelectDialog over mSelectListData, titled with keyName. The
 * dialog is built once and reused unless needRefresh is set. Its confirm callback writes the
 * chosen items back as comma-joined names and codes.
 */
package com.lanbenex.fast_ui.item_view.select

import android.content.Context
import android.util.AttributeSet
import selectdialog.MoreSelectDialog
import app.util.UiUtils

class MoreSelectView(context: Context, attributeSet: AttributeSet)
    : BaseSelectView(context, attributeSet) {

    private var dialog: MoreSelectDialog? = null

    override fun showPicker() {
        // A null or empty list shows a toast, and the dialog never opens.
        if (mSelectListData.isNullOrEmpty()) {
            UiUtils.showToast("未获取到${keyName}选择项")
            return
        }
        if(dialog == null || needRefresh) {
            val dialogTitle = "请选择${keyName}"
            dialog = MoreSelectDialog(
                mContext, mSelectListData!!, canCancel, dialogTitle
            )
            dialog!!.confirmListener = { list ->
                dialog?.dismiss()
                if(list.isEmpty()) {
                    // Confirming with nothing chosen clears the field, and onSelectFinish still
                    // runs.
                    clearValue()
                } else {
                    val nameBuilder = StringBuilder()
                    val codeBuilder = StringBuilder()
                    // Commas go only between items: for items (A, 1) and (B, 2), the text becomes
                    // "A,B" and the code becomes "1,2".
                    for((i,item) in list.withIndex()) {
                        val (name, code) = item
                        val lastIndex = list.size - 1
                        nameBuilder.append(name)
                        if(i == lastIndex) {
                            codeBuilder.append(code)
                        } else {
                            nameBuilder.append(",")
                            codeBuilder.append(code)
                            codeBuilder.append(",")
                        }
                    }
                    setSelectValue(
                        nameBuilder.toString(), codeBuilder.toString()
                    )
                }
                onSelectFinish?.invoke()
            }
        }
        dialog?.show()
    }

}
