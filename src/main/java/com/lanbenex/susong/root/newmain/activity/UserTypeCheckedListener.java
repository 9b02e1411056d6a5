package com.lanbenex.susong.root.newmain.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.lanbenex.susong.sz.R;

/**
 * Personal login (choose an identity) or law-firm login (an agent, no identity to choose); the
 * icon under the chosen kind shows.
 */
class UserTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    private final NewLoginActivity activity;

    UserTypeCheckedListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.isAgent = checkedId != R.id.rb_select_gr;
        activity.personalIcon.setVisibility(activity.isAgent ? View.INVISIBLE : View.VISIBLE);
        activity.lawFirmIcon.setVisibility(activity.isAgent ? View.VISIBLE : View.INVISIBLE);
        activity.identitySelect.setVisibility(activity.isAgent ? View.GONE : View.VISIBLE);
        activity.isOrganization = !activity.isAgent && "fr".equals(activity.identitySelect.getSelectCode());
        activity.organizationSelect.setVisibility(activity.isOrganization ? View.VISIBLE : View.GONE);
    }
}
