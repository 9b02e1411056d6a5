/*
 * A confirmation dialog with a title, a message, an OK button, and an optional cancel button. The
 * constructor only stores the texts; the views are filled in onCreate. So setBtOkConfig and
 * setBtCancelConfig take effect only if they are called before the dialog is first created.
 * Neither button closes the dialog by itself; the listener passed in has to do that.
 */
package com.lanbenex.ssfw_commonlib.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.R;

public class DialogTip extends Dialog {

    private Context mContext;
    private TextView tv_title, tv_text, tv_ok, tv_cancel;
    private SimpleAdapter simpleAdapter;
    private View.OnClickListener okl, cancell;
    private String title, text, ok, cancel;
    private boolean isShowCancel;
    /**
     * Defaults to false, and onCreate applies it, so the dialog cannot be cancelled unless
     * setCanCancel(true) is called.
     */
    private boolean canCancel;

    public DialogTip(Context context, String title, String text) {
        this(context, title, text, true);
    }

    public DialogTip(Context context, String title, String text, boolean isShowCancel) {
        super(context, R.style.MyDialog);
        mContext = context;

        this.title = title;
        this.text = text;
        this.isShowCancel = isShowCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_tip);
        // The stored flag is applied here because no constructor calls setCanCancel.
        setCanCancel(canCancel);

        tv_title = (TextView) findViewById(R.id.title);
        tv_text = (TextView) findViewById(R.id.text);
        tv_ok = (TextView) findViewById(R.id.ok);
        tv_cancel = (TextView) findViewById(R.id.cancel);

        // A null or empty title or message leaves the layout's own text in place.
        if (title != null && !"".equals(title)) {
            tv_title.setText(title);
        }
        if (text != null && !"".equals(text)) {
            tv_text.setText(text);
        }
        // If setBtOkConfig was never called, the text and listener are null, and tapping OK does
        // nothing.
        tv_ok.setText(ok);
        tv_ok.setOnClickListener(okl);
        if (isShowCancel) {
            tv_cancel.setText(cancel);
            tv_cancel.setOnClickListener(cancell);
            findViewById(R.id.view_btn_center).setVisibility(View.VISIBLE);
        } else {
            // The cancel button and the divider view_btn_center are hidden together.
            tv_cancel.setVisibility(View.GONE);
            findViewById(R.id.view_btn_center).setVisibility(View.GONE);
        }
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        setCancelable(canCancel);
        setCanceledOnTouchOutside(canCancel);
    }

    public void setBtOkConfig(String title, View.OnClickListener l) {
        this.ok = title;
        this.okl = l;
    }

    /**
     * Read only in onCreate, like the OK configuration.
     */
    public void setBtCancelConfig(String title, View.OnClickListener l) {
        this.cancel = title;
        this.cancell = l;
    }
}
