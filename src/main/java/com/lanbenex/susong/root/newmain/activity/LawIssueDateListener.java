/*
 * Runs after lawIssueDateSelect is picked on NewRegisterActivity. It checks that this date comes
 * before lawEffectiveDateSelect and clears the issue date when it does not.
 */
package com.lanbenex.susong.root.newmain.activity;

import com.lanbenex.susong.root.view.SingleSelectView;

import lib.common.core.util.ToastUtils;

/** A document's dates (yyyy-MM-dd): the issue date must come before the date it is valid until. */
class LawIssueDateListener implements SingleSelectView.OnItemSelectFinishListener {

    private final NewRegisterActivity activity;

    LawIssueDateListener(NewRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectFinish() {
        String issued = activity.lawIssueDateSelect.getSelectCode();
        String until = activity.lawEffectiveDateSelect.getSelectCode();
        // For example, 2029-03-02 against 2029-03-01 compares above zero, so the check fails; an
        // unset date on either side skips it.
        if (issued != null && until != null && !issued.isEmpty() && !until.isEmpty() && issued.compareTo(until) >= 0) {
            ToastUtils.show("发证日期须早于有效日期");
            activity.lawIssueDateSelect.clearSelection();
        }
    }
}
