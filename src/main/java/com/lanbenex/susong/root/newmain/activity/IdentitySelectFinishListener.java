package com.lanbenex.susong.root.newmain.activity;

import android.view.View;

import com.lanbenex.susong.root.view.SingleSelectView;

/** A legal person logs in for one of the organisations of the phone number: the choice shows. */
class IdentitySelectFinishListener implements SingleSelectView.OnItemSelectFinishListener {

    private final NewLoginActivity activity;

    IdentitySelectFinishListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectFinish() {
        activity.isOrganization = "fr".equals(activity.identitySelect.getSelectCode());
        activity.organizationSelect.setVisibility(activity.isOrganization ? View.VISIBLE : View.GONE);
    }
}
