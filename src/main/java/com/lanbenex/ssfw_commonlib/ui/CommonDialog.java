package com.lanbenex.ssfw_commonlib.ui;

import android.app.Dialog;
import android.content.Context;

/** A plain dialog the petition form keeps slots for (its alert and progress). */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }
}
