/*
 * Steps the cause list back to one crumb in the activity's ayTopLayout. The crumbs after it are
 * removed, its label is reset to name, and childNodes becomes a copy of the list stored in its
 * tag.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.view.View;
import android.widget.TextView;

import com.lanbenex.ssfw_business.wsla.bean.GetAyListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A crumb: back to that cause's children (kept in the crumb's tag); the crumbs after it go.
 */
class AyTopButtonClickListener implements View.OnClickListener {

    private final SelectAyActivity activity;
    private final TextView button;
    private final int index;
    private final String name;

    AyTopButtonClickListener(SelectAyActivity activity, TextView button, int index, String name) {
        this.activity = activity;
        this.button = button;
        this.index = index;
        this.name = name;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View v) {
        // index is this crumb's position in ayTopLayout. For example, with 5 crumbs and index 2,
        // the count is 5 - 2 - 1 = 2, so views 3 and 4 are removed.
        activity.ayTopLayout.removeViews(index + 1, activity.ayTopLayout.getChildCount() - index - 1);
        button.setText(name);
        // The tag must hold a list of ChildNodeBean. Only the List type is checked by the cast,
        // not its elements.
        activity.childNodes = new ArrayList<>((List<GetAyListResponse.DataBean.ChildNodeBean>) button.getTag());
        activity.adapter.notifyDataSetChanged();
    }
}
