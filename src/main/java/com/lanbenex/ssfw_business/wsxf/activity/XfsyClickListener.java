/*
 * Opens a pick list of the activity's reason items and writes the picked one into the reason
 * field, showing its name and storing its code.
 */
package com.lanbenex.ssfw_business.wsxf.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import lib.common.core.util.ToastUtils;

/** 信访事由: one of the court's reasons (code table SSSY); its code is kept in the view's tag. */
class XfsyClickListener implements View.OnClickListener, SelectDialog.Callback {
    private final WsxfSqActivity activity;

    XfsyClickListener(WsxfSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no items loaded there is nothing to pick, so a toast appears instead of the dialog.
        if (activity.itemMaps.isEmpty()) {
            ToastUtils.show("信访事由数据为空");
            return;
        }
        SelectDialog dialog = new SelectDialog(activity, activity.itemMaps);
        // The dialog calls dismiss on this listener with the picked item.
        dialog.setCallback(this);
        dialog.show();
    }

    @Override
    public void dismiss(TsdmResponse.DataBean item) {
        activity.xfsyView.setText(item.getMc());
        activity.xfsyView.setTag(item.getCode());
    }
}
