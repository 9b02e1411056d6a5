package com.lanbenex.ssfw_commonlib.ui;

import android.content.Context;

/**
 * The screens' loading dialog: the progress dialog whose message can be changed before or while
 * it shows.
 */
public class LoadingDialog extends CustomProgressDialog {

    public LoadingDialog(Context context, String msg) {
        super(context, msg);
    }

    public void setMessage(String msg) {
        setTip(msg);
    }

    public void setLoadingText(String msg) {
        setTip(msg);
    }

    public void show(String msg) {
        setTip(msg);
        show();
    }

    public void showLoading(String msg) {
        show(msg);
    }

    public void showMessage(String msg) {
        show(msg);
    }
}
