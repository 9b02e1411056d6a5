package lib.common.res.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.DialogTip;

/**
 * A server's answer shown to the user with one "确定" button that closes it; the loading dialog of
 * the request that brought it is closed when it shows.
 */
public class TipDialog extends DialogTip {

    private final Dialog loadingDialog;

    public TipDialog(Context context, String tip, Dialog loadingDialog) {
        super(context, "提示", tip, false);
        this.loadingDialog = loadingDialog;
        setBtOkConfig("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.show();
    }
}
