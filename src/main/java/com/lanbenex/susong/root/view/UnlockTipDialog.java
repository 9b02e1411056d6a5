/*
 * Shows a fixed tip suggesting a gesture or fingerprint unlock. Confirming closes it and starts
 * DlfsSelectActivity from the given context; the other button only closes it. Nothing is stored,
 * so the caller decides when, or whether, it is shown again.
 */
package com.lanbenex.susong.root.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;
import com.lanbenex.susong.root.activity.DlfsSelectActivity;

/** After a login without a lock: suggests a gesture or fingerprint lock, and opens its choice. */
public class UnlockTipDialog extends ConfirmDialog {

    public UnlockTipDialog(final Context context) {
        super(context, "提示", "为了您的账号安全，建议您设置手势或指纹解锁。");
        setConfirmButton("去设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                context.startActivity(new Intent(context, DlfsSelectActivity.class));
            }
        });
        setCancelButton("暂不设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
