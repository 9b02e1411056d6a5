package com.lanbenex.susong.root.newmain.activity;

import com.lanbenex.susong.root.view.SingleSelectView;

/** The identity chosen (party, agent, legal worker, other agent) lays out the form. */
class IdentitySelectListener implements SingleSelectView.OnItemSelectFinishListener {

    private final NewRegisterActivity activity;

    IdentitySelectListener(NewRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectFinish() {
        activity.userType = activity.identitySelect.getSelectCode();
        activity.setupFormByUserType();
    }
}
