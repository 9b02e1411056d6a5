/*
 * Adapts DialogList's item callback to an OnSelectListener. It joins the picked names and codes
 * with commas into a SelectTuple, then hands on the same list, always calling callback before
 * callbackWithDataBean.
 */
package com.lanbenex.ssfw_commonlib.ui;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.onselect.OnSelectListener;
import com.lanbenex.ssfw_commonlib.ui.onselect.SelectTuple;

import java.util.List;

/**
 * Joins the names and the codes of a DialogList pick with "," for SelectDialog's listener.
 */
class SelectTupleCallback implements DialogList.ItemSelectCallback {

    private final OnSelectListener listener;

    SelectTupleCallback(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void itemSelect(List<TsdmResponse.DataBean> selectlist) {
        StringBuilder names = new StringBuilder();
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < selectlist.size(); i++) {
            TsdmResponse.DataBean item = selectlist.get(i);
            // The separator goes before every item but the first, so names A, B, C give "A,B,C";
            // an empty pick gives two empty strings.
            if (i > 0) {
                names.append(",");
                codes.append(",");
            }
            names.append(item.getMc());
            codes.append(item.getCode());
        }
        listener.callback(new SelectTuple(names.toString(), codes.toString()));
        // The picked list itself is passed on, not a copy.
        listener.callbackWithDataBean(selectlist);
    }
}
