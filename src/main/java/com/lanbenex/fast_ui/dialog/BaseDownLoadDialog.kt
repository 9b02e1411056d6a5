/*
 * Shows a download progress dialog stretched to the full screen width on a transparent window
 * background. onCreate inflates the layout, binds the views, sets the progress maximum to 100,
 * routes cancel clicks to onCancelClick, and calls onDialogReady last. Subclasses can therefore
 * use progressBar and progressView from that hook onward. Before onCreate runs, those fields are
 * null.
 */
package com.lanbenex.fast_ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import app.util.UiUtils
import com.lanbenex.susong.sz.R

abstract class BaseDownLoadDialog(context: Context) : Dialog(context) {

    @JvmField
    var progressBar: ProgressBar? = null

    private var tipView: TextView? = null

    @JvmField
    var progressView: TextView? = null

    private var cancelView: TextView? = null

    private var defaultMessage: String = "下载中..."

    //取消的回调
    protected abstract fun onCancelClick()

    //加载完毕的回调
    protected abstract fun onDialogReady()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_def_dialog_download)
        window?.let {
            val lp = it.attributes
            lp.width = UiUtils.getScreenWidth(context)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        progressBar = findViewById(R.id.progress_bar)
        tipView = findViewById(R.id.tv_tip)
        progressView = findViewById(R.id.tv_progress)
        cancelView = findViewById(R.id.tv_cancel)
        // With a maximum of 100, progress values act as percentages: setting 42 fills 42% of the
        // bar.
        progressBar?.max = 100
        tipView?.text = defaultMessage
        cancelView?.setOnClickListener { onCancelClick() }
        // This runs only after every view lookup, so an override can update the bound views. Code
        // that touches them before the dialog is created finds null.
        onDialogReady()
    }




}
