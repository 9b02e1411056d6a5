/*
 * Stores the chosen party type code in NewRegisterActivity.personalType, then lays out the form
 * again with setupFormByUserType.
 */
package com.lanbenex.susong.root.newmain.activity;

import com.lanbenex.susong.root.view.SingleSelectView;

/** The kind of resident chosen decides the document asked for. */
class PartyTypeSelectListener implements SingleSelectView.OnItemSelectFinishListener {

    private final NewRegisterActivity activity;

    PartyTypeSelectListener(NewRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectFinish() {
        // personalType is set first, so it is already in place when setupFormByUserType runs.
        activity.personalType = activity.partyTypeSelect.getSelectCode();
        activity.setupFormByUserType();
    }
}
