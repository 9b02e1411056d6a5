/*
 * Date and time field that opens a wheel DatePicker configured from styled attributes for mode,
 * looping and the min/max range. The picker is created once and reused unless needRefresh is set.
 * Its result listener reads startTime and endTime at callback time, so changes to them still apply
 * after the picker is built. An accepted value is stored as display text plus a digits-only code,
 * and onSelectFinish then fires.
 */
package com.lanbenex.fast_ui.item_view.select

import android.content.Context
import android.util.AttributeSet
import android.view.View
import res.Styleable
import com.lanbenex.fast_ui.item_view.select.view.date.DatePicker
import app.util.FormatUtils
import app.util.UiUtils

class DateSelectView(context: Context, attributeSet: AttributeSet)
    : BaseSelectView(context, attributeSet) {

    /**
     * When set, these bound the accepted value, compared in the current mode's pattern. The error
     * fields replace the default toast text: endTimeError is used for values before startTime, and
     * startTimeError for values after endTime.
     */
    var startTime: String? = null
    var endTime: String? = null
    var endTimeError: String? = null
    var startTimeError: String? = null

    private var picker: DatePicker? = null
    //1 仅日期，2 仅时间，其余为日期加时间
    private var mode = 1
    private var isLoop = false
    private var minDate = ""
    private var maxDate = ""

    init {
        mContext.theme.obtainStyledAttributes(
            attributeSet, Styleable.DateSelectView, 0, 0
        ).apply { 
            mode = getInt(0, 1)
            isLoop = getBoolean(2, false)
            // These range defaults apply only when the attributes are missing, and they reach
            // DatePicker only when it is constructed.
            minDate = getString(3) ?: "1900-01-01 00:00"
            maxDate = getString(1) ?: "2100-12-31 00:00"
        }.recycle()
    }

    private fun getCurrentFormat() : String {
        return when(mode) {
            1 -> "yyyy-MM-dd"
            2 -> "HH:mm"
            else -> "yyyy-MM-dd HH:mm"
        }
    }

    override fun showPicker() {
        val format = getCurrentFormat()
        if(picker == null || needRefresh) {
            picker = DatePicker(
                mContext,
                object : DatePicker.OnDateResultListener {
                    override fun handle(date: String) {
                        if(!startTime.isNullOrEmpty()
                            && FormatUtils.compareDate(startTime!!, date, format) > 0) {
                            val tip = endTimeError
                            UiUtils.showToast(
                                if(tip.isNullOrEmpty()) "结束时间不能小于开始时间"
                                else tip
                            )
                            return
                        }
                        if(!endTime.isNullOrEmpty()
                            && FormatUtils.compareDate(date, endTime!!, format) > 0) {
                            val tip = startTimeError
                            UiUtils.showToast(
                                if(tip.isNullOrEmpty()) "开始时间不能大于结束时间"
                                else tip
                            )
                            return
                        }
                        // Dashes, colons and spaces are stripped from the code. A yyyy-MM-dd HH:mm
                        // value gives 12 digits, yyyy-MM-dd gives 8 and HH:mm gives 4.
                        setSelectValue(
                            date, date.replace("-","")
                                .replace(":","").replace(" ","")
                        )
                        onSelectFinish?.invoke()
                    }
                }, minDate, maxDate)
            picker?.apply {
                // Wheel settings are only applied once the picker reports initialized. Otherwise
                // looping and the mode-specific hiding are skipped, and the picker is shown as
                // constructed.
                if (initialized) {
                    yearPicker.setIsLoop(isLoop)
                    monthPicker.setIsLoop(isLoop)
                    dayPicker.setIsLoop(isLoop)
                    hourPicker.setIsLoop(isLoop)
                    minutePicker.setIsLoop(isLoop)
                }
                // Mode 1 hides the hour and minute wheels. Mode 2 hides the year, month and day
                // wheels. Any other mode leaves all five wheels visible.
                when(mode) {
                    1 -> {
                        if(initialized) {
                            dateOnly = true
                            lockUnits(1, 2)
                            hourPicker.visibility = View.GONE
                            hourText.visibility = View.GONE
                            minutePicker.visibility = View.GONE
                            minuteText.visibility = View.GONE
                        }
                    }
                    2 -> {
                        if(initialized) {
                            timeOnly = true
                            lockDateUnits()
                            yearPicker.visibility = View.GONE
                            yearText.visibility = View.GONE
                            monthPicker.visibility = View.GONE
                            monthText.visibility = View.GONE
                            dayPicker.visibility = View.GONE
                            dayText.visibility = View.GONE
                        }
                    }
                }
            }
        }
        //展示前设置选择器的初始时间
        if(needRefresh || getCurrValue().isEmpty()) {
            picker?.show(FormatUtils.formatCurrentTime("yyyy-MM-dd HH:mm"))
        } else {
            // The stored text is in the mode's pattern. It is parsed with that pattern and
            // reformatted, so show always receives a yyyy-MM-dd HH:mm string, as in the other
            // branch.
            val timeStr = tvValue?.text.toString()
            val timeStamp = FormatUtils.parseToMillis(timeStr, format)
            picker?.show(FormatUtils.formatTimestamp(timeStamp, "yyyy-MM-dd HH:mm"))
        }
    }

}
