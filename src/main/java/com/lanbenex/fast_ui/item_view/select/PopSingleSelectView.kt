/*
 * Single-choice field that shows mSelectListData in a RecyclerView inside a PopupWindow dropped
 * below tvValue. The popup and its adapter are built once and reused unless needRefresh is set.
 * Rows are bound straight from mSelectListData, and each row's tap goes to a
 * PopSelectItemClickListener.
 */
package com.lanbenex.fast_ui.item_view.select

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbenex.susong.sz.R
import app.ui.holder.ItemViewHolder
import app.util.UiUtils

class PopSingleSelectView(context: Context, attributeSet: AttributeSet)
    : BaseSelectView(context, attributeSet) {

    @JvmField
    var popup: PopupWindow? = null

    @SuppressLint("InflateParams")
    override fun showPicker() {
        // This check also protects the adapter, which reads mSelectListData with !! in
        // getItemCount and onBindViewHolder and would throw on null.
        if (mSelectListData.isNullOrEmpty()) {
            UiUtils.showToast("未获取到${keyName}选择项")
            return
        }
        if(popup == null || needRefresh) {
            val mView = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_single_select_pop, null)
            val rvSelectList = mView.findViewById<RecyclerView>(R.id.rv_select_list)
            rvSelectList.layoutManager = LinearLayoutManager(context)
            rvSelectList.adapter = OptionAdapter()
            popup = PopupWindow(mContext).apply {
                contentView = mView
                // The width is tvValue's measured width when the popup is built, or 0 if there is
                // no view. A reused popup keeps that width.
                width = tvValue?.width ?: 0
                //少于5个item不作高度限定
                height = if (mSelectListData!!.size >= 5)
                    UiUtils.getScreenHeight(context) / 3
                else ViewGroup.LayoutParams.WRAP_CONTENT
                setBackgroundDrawable(BitmapDrawable())
                isOutsideTouchable = true
            }
        }
        //在tvValue下方显示，y方向偏移20
        popup?.showAsDropDown(tvValue, 0, 20)
    }

    inner class OptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Public field holding the enclosing view, readable from Java as a plain field.
         */
        @JvmField
        val outerView = this@PopSingleSelectView

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(context).inflate(
                R.layout.layout_item_single_select, parent, false
            )
            return ItemViewHolder(v)
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder, position: Int
        ) {
            (holder as ItemViewHolder).nameView.text =
                mSelectListData!![position].name
            // Each bind creates a fresh listener that carries this adapter and the row position.
            holder.rootView.setOnClickListener(
                PopSelectItemClickListener(this, position)
            )
        }

        override fun getItemCount() = mSelectListData!!.size
    }

}
