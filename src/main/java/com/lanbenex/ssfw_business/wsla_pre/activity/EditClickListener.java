package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.content.Intent;
import android.view.View;

/**
 * The edit icon of a row: the address form opens on that address.
 */
class EditClickListener implements View.OnClickListener {

    private final SddzqrListActivity activity;
    private final int position;

    EditClickListener(SddzqrListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SddzAddEditActivity.class);
        intent.putExtra("data", activity.dataList.get(position));
        activity.startActivity(intent);
    }
}
