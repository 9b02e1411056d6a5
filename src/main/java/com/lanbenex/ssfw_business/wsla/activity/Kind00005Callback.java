/*
 * Builds the nationality SelectDialog once the country codes arrive. It stores the list and the
 * dialog in optionList4 and optionPicker4, so CountryClickListener reuses them. A pick lands in
 * countryView.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.app.Dialog;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import java.util.List;

/**
 * The countries (kind 00005) for the nationality field.
 */
class Kind00005Callback extends KindCallback {

    Kind00005Callback(AddDsrDlrActivity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    void show(List<TsdmResponse.DataBean> items) {
        activity.optionList4 = items;
        activity.optionPicker4 = new SelectDialog(activity, "请选择国籍", items, false, new PickToView(activity.countryView, null));
        activity.optionPicker4.show();
    }
}
