/*
 * Turns the fetched document types into the id type SelectDialog. It saves the dialog in
 * optionPicker2 and the list in optionList2, so IdTypeClickListener shows it again without a
 * request. A pick goes to idTypeView.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.app.Dialog;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import java.util.List;

/**
 * The identity document types (kind 00015) for the id type field.
 */
class Kind00015Callback extends KindCallback {

    Kind00015Callback(AddDsrDlrActivity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    void show(List<TsdmResponse.DataBean> items) {
        activity.optionList2 = items;
        activity.optionPicker2 = new SelectDialog(activity, "请选择证件类型", items, false, new PickToView(activity.idTypeView, null));
        activity.optionPicker2.show();
    }
}
