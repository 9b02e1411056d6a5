/*
 * Keeps listType, the visible bottom bar and the loaded data in step with the checked tab.
 */
package com.lanbenex.ssfw_business.wsjf.activity;

import android.view.View;
import android.widget.RadioGroup;

import lib.core.res.ViewIds;

/** Switches the fee list between unpaid (wj), pending orders (dzf) and paid (yj), marks the tab and loads again. */
class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final WsjfListActivity activity;

    TabCheckListener(WsjfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == ViewIds.rb_wj) {
            activity.listType = "wj";
        } else if (checkedId == ViewIds.rb_dzf) {
            activity.listType = "dzf";
        } else if (checkedId == ViewIds.rb_yj) {
            activity.listType = "yj";
        } else {
            // Any other id returns before listType, the bars or the list are touched.
            return;
        }
        // INVISIBLE rather than GONE keeps the hidden bars' space in the layout.
        activity.bottomWjView.setVisibility("wj".equals(activity.listType) ? View.VISIBLE : View.INVISIBLE);
        activity.bottomDzfView.setVisibility("dzf".equals(activity.listType) ? View.VISIBLE : View.INVISIBLE);
        activity.bottomYjView.setVisibility("yj".equals(activity.listType) ? View.VISIBLE : View.INVISIBLE);
        // refresh runs last, after listType is set, so the reload reads the new tab.
        activity.refresh();
    }
}
