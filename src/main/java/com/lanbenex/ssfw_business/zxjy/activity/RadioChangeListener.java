/*
 * Turns the checked radio button into the list screen's reply flag and reloads the list from its
 * start under that flag.
 */
package com.lanbenex.ssfw_business.zxjy.activity;

import android.widget.RadioGroup;

import lib.core.res.ViewIds;

/** Switches the list between waiting (sfhf "0") and answered (sfhf "1") opinions. */
class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final ZxjyListActivity activity;

    RadioChangeListener(ZxjyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only waitReply maps to "0"; any other checked id, the answered button included, gives
        // "1".
        activity.replyFlag = checkedId == ViewIds.waitReply ? "0" : "1";
        activity.refresh();
    }
}
