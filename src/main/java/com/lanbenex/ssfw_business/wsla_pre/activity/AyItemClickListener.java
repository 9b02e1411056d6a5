package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picks one case cause on the grid (a second tap on it drops it).
 */
class AyItemClickListener implements AdapterView.OnItemClickListener {

    private final FxpgAySelectActivty activity;

    AyItemClickListener(FxpgAySelectActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        boolean check = !activity.items.get(position).isCheck();
        for (int i = 0; i < activity.items.size(); i++) {
            activity.items.get(i).setCheck(i == position && check);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
