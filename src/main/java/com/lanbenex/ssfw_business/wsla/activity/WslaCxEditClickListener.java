package com.lanbenex.ssfw_business.wsla.activity;

import android.content.Intent;
import android.view.View;

/**
 * The edit icon of a returned filing: its lsh goes back to the filing screen (result 100), which
 * loads it for editing.
 */
class WslaCxEditClickListener implements View.OnClickListener {

    private final WslaCxListActivity activity;
    private final int position;

    WslaCxEditClickListener(WslaCxListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra("lsh", activity.dataList.get(position).getAjxx().getLsh());
        activity.setResult(100, data);
        activity.finish();
    }
}
