/*
 * Fills the form's declarant id input from the declarant picker once a pick is finished. It copies
 * the chosen item's code, not its displayed name.
 */
package com.lanbenex.ssfw_business.ccsb.activity;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/**
 * A declarant picked: his id number (the item's code) fills the form.
 */
class DeclarantSelectFinishListener implements SingleSelectView.OnItemSelectFinishListener {
    private final CcSbSqActivity activity;

    DeclarantSelectFinishListener(CcSbSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        TsdmResponse.DataBean item = activity.declarantSelect.getSelectItemBean();
        // With no selected item, the id input keeps whatever it held before.
        if (item != null) {
            activity.declarantIdInput.setInputText(item.getCode());
        }
    }
}
