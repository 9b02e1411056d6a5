/*
 * Resets the cause list to its top level from the response that AyListCallback stored. A tap
 * before that response arrives does nothing.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.view.View;

import java.util.ArrayList;

/**
 * The first crumb ("全部"): back to the top causes; the crumbs after it go.
 */
class AyTopClickListener implements View.OnClickListener {

    private final SelectAyActivity activity;

    AyTopClickListener(SelectAyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.response == null || activity.response.getData() == null) {
            return;
        }
        int index = activity.ayTopLayout.indexOfChild(activity.ayTopView);
        // Removes every crumb after ayTopView, wherever it sits. For example, at index 0 of 3
        // children, 2 views go.
        activity.ayTopLayout.removeViews(index + 1, activity.ayTopLayout.getChildCount() - index - 1);
        // Strips the ">>" marker from its own label.
        activity.ayTopView.setText(activity.ayTopView.getText().toString().replace(">>", ""));
        activity.childNodes = new ArrayList<>(activity.response.getData().getChildNode());
        activity.adapter.notifyDataSetChanged();
    }
}
