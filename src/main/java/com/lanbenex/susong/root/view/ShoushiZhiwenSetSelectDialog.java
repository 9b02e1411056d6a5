/*
 * Dialog offering two check-type choices. One runs a fingerprint check and, on success, stores
 * "zhiwen" through SharedPreferencesService. The other closes the dialog and opens
 * ShoushiPrintActivity with isCheckMode false. The close icon only dismisses. The preferences
 * service is created in initData and used only inside the fingerprint success callback.
 */
package com.lanbenex.susong.root.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbenex.biometricprompt.fingerprint.FingerPrintManger;
import com.lanbenex.biometricprompt.shoushiprint.ui.ShoushiPrintActivity;
import com.lanbenex.ssfw_commonlib.ui.BaseDialog;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.lanbenex.susong.R;

public class ShoushiZhiwenSetSelectDialog extends BaseDialog {
    private TextView tvZwrz;
    private TextView tvSsrz;
    private ImageView ivCha;
    private SharedPreferencesService sps;

    public ShoushiZhiwenSetSelectDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView(View v) {
        tvZwrz = (TextView) v.findViewById(R.id.tv_zwrz);
        tvSsrz = (TextView) v.findViewById(R.id.tv_ssrz);
        ivCha = (ImageView) v.findViewById(R.id.iv_cha);
    }

    @Override
    protected void initData() {
        // The service is created here rather than in the constructor. The fingerprint success
        // callback relies on it already being set when a check succeeds.
        sps = new SharedPreferencesService(mContext);
    }

    @Override
    protected void initThing() {
        ivCha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvZwrz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FingerPrintManger fpm = new FingerPrintManger(mContext);
                // Nothing is stored and the dialog is not dismissed here unless this success
                // callback fires. No failure callback is passed, so other outcomes change nothing
                // in this dialog.
                fpm.startFingerPrint(new FingerPrintManger.OnFingerCheckSuccessCallback() {
                    @Override
                    public void onFingerCheckSuccess() {
                        sps.setCheckType("zhiwen");
                        UiUtils.showToastShort("设置指纹登录成功");
                        dismiss();
                    }
                });
            }
        });
        tvSsrz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first and the activity is started afterwards. Unlike the
                // fingerprint path, this choice stores no check type itself.
                dismiss();
                Intent intent = new Intent(mContext, ShoushiPrintActivity.class);
                intent.putExtra("isCheckMode", false);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected int getXmlLayout() {
        return R.layout.dialog_shoushi_zhiwen_select;
    }

    @Override
    protected boolean hasTopLayout() {
        return false;
    }
}
