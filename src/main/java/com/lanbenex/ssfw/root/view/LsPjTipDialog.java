/*
 * Builds its layout in code: a vertical column of the title text, then the two buttons, set as the
 * dialog's content. Each button gets a DialogClickListener built with this dialog and its own
 * mode, so what a tap does lies in that listener.
 */
package com.lanbenex.ssfw.root.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.susong.sz.R;

import dialog.DialogClickListener;

/**
 * Tells a logged-in lawyer that an evaluation waits: close (mode 0) or go to the evaluation page
 * (mode 1), both through DialogClickListener.
 */
public class LsPjTipDialog extends Dialog {

    /**
     * Stored as given; the Dialog superclass is also built with it.
     */
    public final Context context;

    public LsPjTipDialog(Context context) {
        super(context);
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.lspj_title);
        root.addView(title);
        Button close = new Button(context);
        close.setText(R.string.cancel);
        close.setOnClickListener(new DialogClickListener(this, 0));
        root.addView(close);
        Button go = new Button(context);
        go.setText(R.string.confirm);
        go.setOnClickListener(new DialogClickListener(this, 1));
        root.addView(go);
        setContentView(root);
    }
}
