/*
 * Makes the political affiliation SelectDialog from the fetched codes. It keeps it in
 * optionPicker5, with the list in optionList5, which stops PoliticalClickListener from fetching
 * again. A pick fills politicalView.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.app.Dialog;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import java.util.List;

/**
 * The political affiliations (kind 00008) for that field.
 */
class Kind00008Callback extends KindCallback {

    Kind00008Callback(AddDsrDlrActivity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    void show(List<TsdmResponse.DataBean> items) {
        activity.optionList5 = items;
        activity.optionPicker5 = new SelectDialog(activity, "请选择政治面貌", items, false, new PickToView(activity.politicalView, null));
        activity.optionPicker5.show();
    }
}
