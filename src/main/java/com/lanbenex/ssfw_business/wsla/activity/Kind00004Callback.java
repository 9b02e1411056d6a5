/*
 * Builds the nation SelectDialog when the nation codes arrive. It keeps the list and the dialog on
 * the activity, so NationClickListener reopens that dialog instead of fetching again. A pick is
 * written into nationView.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.app.Dialog;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import java.util.List;

/**
 * The nations (kind 00004) for the nation field.
 */
class Kind00004Callback extends KindCallback {

    Kind00004Callback(AddDsrDlrActivity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    void show(List<TsdmResponse.DataBean> items) {
        activity.optionList6 = items;
        activity.optionPicker6 = new SelectDialog(activity, "请选择民族", items, false, new PickToView(activity.nationView, null));
        activity.optionPicker6.show();
    }
}
