/*
 * Sets NewRegisterActivity's userType and title from the person or legal person radio choice, then
 * calls setupFormByUserType to lay out the form again.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.widget.RadioGroup;

import com.lanbenex.susong.sz.R;

/** Person or legal person: the form is laid out for the kind chosen. */
class IdentityCheckListener implements RadioGroup.OnCheckedChangeListener {

    private final NewRegisterActivity activity;

    IdentityCheckListener(NewRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_fr) {
            activity.userType = "fr";
            activity.titleView.setText("法人用户注册");
        } else {
            String code = activity.identitySelect.getSelectCode();
            // For a person, the identity already chosen in identitySelect is kept. When none is
            // chosen, the type falls back to "dsr".
            activity.userType = code == null || code.isEmpty() ? "dsr" : code;
            activity.titleView.setText("个人用户注册");
        }
        activity.setupFormByUserType();
    }
}
