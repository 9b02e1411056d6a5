package com.lanbenex.ssfw_business.lqws.activity;

import android.widget.RadioGroup;

import com.lanbenex.ssfw_business.R;

/** The tabs: documents to receive (rb_dq, status 2) or received (status 1), from the first page. */
class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    private final LqwsListActivity activity;

    TabCheckedListener(LqwsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.docStatus = checkedId == R.id.rb_dq ? 2 : 1;
        activity.pageIndex = 1;
        activity.refreshLayout.autoRefresh();
    }
}
