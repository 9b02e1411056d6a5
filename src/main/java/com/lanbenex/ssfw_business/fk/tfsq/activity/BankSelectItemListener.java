/*
 * Reacts to a finished pick in the case select, not the bank select. It finds the case whose ahdm
 * equals the picked code, stores it as selectedAj, and copies four of its values into the form's
 * inputs.
 */
package com.lanbenex.ssfw_business.fk.tfsq.activity;

import com.lanbenex.ssfw_business.fk.tfsq.bean.TfAjListResponse;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/** The picked case (coded by its ahdm): its amounts and payee show, read only. */
class BankSelectItemListener implements SingleSelectView.OnItemSelectFinishListener {
    private final TfSqSqActivity activity;

    BankSelectItemListener(TfSqSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Every match is assigned, so with duplicate codes the last case wins. With no match,
        // selectedAj keeps whatever value it had before.
        for (TfAjListResponse.AjxxlistBean aj : activity.ajList) {
            if (aj.getAhdm().equals(activity.caseSelect.getSelectCode())) {
                activity.selectedAj = aj;
            }
        }
        // These four inputs always show the values of selectedAj as it stands after the loop.
        activity.jnjeInput.setInputText(activity.selectedAj.getJnje());
        activity.cpfdjeInput.setInputText(activity.selectedAj.getCpfdje());
        activity.tfjeInput.setInputText(activity.selectedAj.getTfje());
        activity.lkdsrInput.setInputText(activity.selectedAj.getDsr());
    }
}
