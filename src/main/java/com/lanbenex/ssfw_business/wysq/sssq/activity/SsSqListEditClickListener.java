package com.lanbenex.ssfw_business.wysq.sssq.activity;

import android.content.Intent;
import android.view.View;

/**
 * A row's edit button (an appeal sent back): opens the appeal to change it.
 */
class SsSqListEditClickListener implements View.OnClickListener {
    private final SsSqListActivity activity;
    private final int position;

    SsSqListEditClickListener(SsSqListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SsSqActivity.class);
        intent.putExtra("id", activity.dataList.get(position).getId());
        activity.startActivity(intent);
    }
}
