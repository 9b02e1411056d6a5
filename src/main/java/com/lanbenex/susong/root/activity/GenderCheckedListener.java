/*
 * Maps the checked radio button on the user info screen to a gender code stored on the activity.
 * Ids are compared with the activity's two buttons, so any other id leaves the earlier code in
 * place.
 */
package com.lanbenex.susong.root.activity;

import android.widget.RadioGroup;

/** The gender choice, kept as its code (09_00003-1 male, 09_00003-2 female). */
class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {

    private final YhxxActivity activity;

    GenderCheckedListener(YhxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == activity.male.getId()) {
            activity.gender = "09_00003-1";
        } else if (checkedId == activity.female.getId()) {
            activity.gender = "09_00003-2";
        }
    }
}
