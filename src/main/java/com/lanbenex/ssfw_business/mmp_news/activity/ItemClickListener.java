/*
 * On a tap, opens CommonWebViewActivity with the tapped item's url and the activity's title passed
 * as extras.
 */
package com.lanbenex.ssfw_business.mmp_news.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanbenex.ssfw_commonlib.activity.CommonWebViewActivity;

/**
 * A tapped news item opens its page, under the list's title.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    private final MMPNewsListActivity activity;

    ItemClickListener(MMPNewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        // The tapped position is used directly as an index into activity.items, which relies on
        // the list rows matching that list one to one, in the same order.
        intent.putExtra("url", activity.items.get(position).getUrl());
        intent.putExtra("title", activity.title);
        activity.startActivity(intent);
    }
}
