/*
 * Writes the name of the picked entry into the SingleInputView given at construction, so each of
 * the form's fixed lists fills its own input.
 */
package com.lanbenex.ssfw_business.dajy.activity;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SingleInputView;
import com.lanbenex.ssfw_commonlib.ui.onselect.OnSelectListener;
import com.lanbenex.ssfw_commonlib.ui.onselect.SelectTuple;

import java.util.List;

/**
 * A pick of the form's fixed lists: its name fills the input.
 */
class InputPickListener implements OnSelectListener {
    private final SingleInputView input;

    InputPickListener(SingleInputView input) {
        this.input = input;
    }

    /**
     * Not used; the name is taken in callbackWithDataBean.
     */
    @Override
    public void callback(SelectTuple selectTuple) {
    }

    @Override
    public void callbackWithDataBean(List<TsdmResponse.DataBean> dataBeans) {
        // Only the first entry is read; an empty list throws IndexOutOfBoundsException at get(0).
        input.setInputText(dataBeans.get(0).getMc());
    }
}
