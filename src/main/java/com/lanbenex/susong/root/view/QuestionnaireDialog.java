/*
 * Builds a confirm dialog whose message quotes the title that getWjxx().getWjbt() returns for the
 * given data. Confirming closes the dialog and starts LsPjActivity with the whole data bean as the
 * "data" extra; the second button only closes it. The title is read in the constructor, so data
 * and its getWjxx() result must be non-null when the dialog is created.
 */
package com.lanbenex.susong.root.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;
import com.lanbenex.susong.root.newmain.activity.LsPjActivity;
import com.lanbenex.susong.root.newmain.bean.LsPjWjDataResponse;

/** Invites a lawyer to the evaluation questionnaire, and opens it. */
public class QuestionnaireDialog extends ConfirmDialog {

    public QuestionnaireDialog(final Context context, final LsPjWjDataResponse.DataBean data) {
        super(context, "律师评价", "“" + data.getWjxx().getWjbt() + "”邀请您参与评价，是否现在填写？");
        setConfirmButton("去评价", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(context, LsPjActivity.class);
                intent.putExtra("data", data);
                context.startActivity(intent);
            }
        });
        setCancelButton("稍后", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
