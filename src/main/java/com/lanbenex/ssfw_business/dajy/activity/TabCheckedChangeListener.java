/*
 * Switches the main screen's content between the two tab fragments in one transaction: all
 * fragments the activity holds are hidden, then the chosen one is added on first use or shown
 * again. They live in the activity's sqFragment and listFragment fields, so each is made once and
 * keeps its state across switches.
 */
package com.lanbenex.ssfw_business.dajy.activity;

import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.lanbenex.ssfw_business.dajy.fragment.DajySqjlFragment;
import com.lanbenex.ssfw_business.dajy.fragment.DajyXxFragment;

import lib.core.res.ViewIds;

/**
 * The two tabs: the application records and the court's feedback messages (whose unread count
 * shows on the tab). Each fragment is made the first time its tab is chosen, then shown again.
 */
class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final DajyMainActivity activity;

    TabCheckedChangeListener(DajyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction ft = activity.fragmentManager.beginTransaction();
        // Added fragments stay attached, so hiding them first keeps only the chosen one visible in
        // fl_dajy_content.
        activity.hideFragments(ft);
        if (checkedId == ViewIds.sqjl) {
            if (activity.sqFragment == null) {
                activity.sqFragment = new DajySqjlFragment();
                ft.add(ViewIds.fl_dajy_content, activity.sqFragment);
            } else {
                ft.show(activity.sqFragment);
            }
        } else {
            // Any checkedId other than sqjl lands here and selects the feedback list.
            if (activity.listFragment == null) {
                // The callback lets the fragment report its unread count, drawn by the same
                // XxfkCallback.showUnread the activity's own count uses.
                activity.listFragment = new DajyXxFragment(new DajyXxFragment.GetLbNumCallBack() {
                    @Override
                    public void getLbNum(int num) {
                        XxfkCallback.showUnread(activity.xxNumView, num);
                    }
                });
                ft.add(ViewIds.fl_dajy_content, activity.listFragment);
            } else {
                ft.show(activity.listFragment);
            }
        }
        // commitAllowingStateLoss commits even after the activity's state was saved; the switch is
        // then lost if that state is restored.
        ft.commitAllowingStateLoss();
    }
}
