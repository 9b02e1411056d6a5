/*
 * Handles a click on a tip dialog, with behaviour fixed by mode. Mode 0 only closes the dialog.
 * Every other mode closes it and then opens the evaluation web page, titled with the lspj_title
 * string.
 */
package dialog;

import android.content.Context;
import android.view.View;

import com.lanbenex.ssfw.root.view.LsPjTipDialog;
import com.lanbenex.susong.sz.R;

import app.cytaza.FunNavigator;
import app.cytaza.UrlConstants;

/**
 * 对话框按钮点击事件
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * 对话框对象
     */
    public final LsPjTipDialog dialog;
    /**
     * 功能模式
     */
    public final int mode;

    public DialogClickListener(LsPjTipDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                // The context is read from the dialog, which is still referenced after dismiss, so
                // it remains usable for navigation.
                Context context = dialog.context;
                FunNavigator.openWebPage(context, context.getString(R.string.lspj_title), UrlConstants.evaluateUrl);
                break;
        }
    }
}
