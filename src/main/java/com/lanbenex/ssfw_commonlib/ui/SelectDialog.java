package com.lanbenex.ssfw_commonlib.ui;

import android.content.Context;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.onselect.OnSelectListener;

import java.util.List;

/**
 * DialogList that hands its pick to an OnSelectListener.
 */
public class SelectDialog extends DialogList {

    public SelectDialog(Context context, String title, List<TsdmResponse.DataBean> list, boolean isDuoxuan, OnSelectListener listener) {
        super(context, title, list, isDuoxuan, new SelectTupleCallback(listener));
    }
}
