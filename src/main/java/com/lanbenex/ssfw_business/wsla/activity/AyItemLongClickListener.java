package com.lanbenex.ssfw_business.wsla.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press picks the cause itself, even one that has children.
 */
class AyItemLongClickListener implements AdapterView.OnItemLongClickListener {

    private final SelectAyActivity activity;

    AyItemLongClickListener(SelectAyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        AyItemClickListener.choose(activity, activity.childNodes.get(position));
        return true;
    }
}
