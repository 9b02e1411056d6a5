/*
 * Switches the old main screen's content area among four tab fragments whenever the bottom radio
 * group's checked button changes. Each change opens one transaction on the activity's fragment
 * manager and asks the activity to hide its fragments. It then adds the chosen tab's fragment to
 * fl_main or shows the one kept from before, and commits. The activity's four fragment fields are
 * shared state: this listener fills them and reads them back to choose between add and show.
 */
package com.lanbenex.susong.root.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.lanbenex.susong.root.fragment.FaxianFragment;
import com.lanbenex.susong.root.fragment.MainFragment;
import com.lanbenex.susong.root.fragment.MeFragment;
import com.lanbenex.susong.root.fragment.NewsFragment;
import com.lanbenex.susong.sz.R;

/** The bottom bar of the older main screen: shows the checked tab's fragment, made on first use. */
class BottomCheckedListener implements RadioGroup.OnCheckedChangeListener {

    private final MainActivity activity;

    BottomCheckedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
        activity.hideFragments(transaction);
        if (checkedId == R.id.rb_bottom_main) {
            // A new fragment is built on every check, but it is used only while the field is still
            // null; otherwise it is dropped.
            activity.homeFragment = show(transaction, activity.homeFragment, new MainFragment());
        } else if (checkedId == R.id.rb_bottom_news) {
            activity.msgFragment = show(transaction, activity.msgFragment, new NewsFragment());
        } else if (checkedId == R.id.rb_bottom_faxian) {
            activity.serviceFragment = show(transaction, activity.serviceFragment, new FaxianFragment());
        } else if (checkedId == R.id.rb_bottom_me) {
            activity.meFragment = show(transaction, activity.meFragment, new MeFragment());
        }
        transaction.commit();
    }

    /**
     * Returns what the caller stores: made when nothing was stored yet, else the stored fragment.
     */
    private static Fragment show(FragmentTransaction transaction, Fragment fragment, Fragment made) {
        if (fragment == null) {
            transaction.add(R.id.fl_main, made);
            return made;
        }
        transaction.show(fragment);
        return fragment;
    }
}
