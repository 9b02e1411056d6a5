package com.lanbenex.ssfw_business.zxjy.activity;

import android.content.Intent;
import android.view.View;

/**
 * The list's "投诉监督" button: the short form for the lists opened as simple (请您监督), the
 * court's own form otherwise; both take the list's kind (lb) and title.
 */
class ActionClickListener implements View.OnClickListener {
    private final ZxjyListActivity activity;
    private final boolean isSimpleSq;

    ActionClickListener(ZxjyListActivity activity, boolean isSimpleSq) {
        this.activity = activity;
        this.isSimpleSq = isSimpleSq;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, isSimpleSq ? SimpleZxjySqActivity.class : ZxyjSqActivity_sz.class);
        intent.putExtra("lb", activity.getIntent().getStringExtra("lb"));
        intent.putExtra("title", activity.getIntent().getStringExtra("title"));
        activity.startActivity(intent);
    }
}
