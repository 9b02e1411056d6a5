/*
 * Handles a tap in SelectAyActivity's cause list. It reads and replaces the activity's childNodes,
 * which the adapter shows, so each replacement is followed by notifyDataSetChanged.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanbenex.ssfw_business.wsla.bean.GetAyListResponse;

import java.util.ArrayList;

/**
 * A cause with children opens them (and becomes a crumb); one without is the pick, handed back
 * as aymc/aydm (result 202).
 */
class AyItemClickListener implements AdapterView.OnItemClickListener {

    private final SelectAyActivity activity;

    AyItemClickListener(SelectAyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the current childNodes, so the adapter must be showing this same list
        // for the tap to hit the right node.
        GetAyListResponse.DataBean.ChildNodeBean node = activity.childNodes.get(position);
        // A null child list and an empty one both count as a leaf.
        if (node.getChildNode() != null && node.getChildNode().size() > 0) {
            activity.addTopButton(node);
            // A new list, so later changes to childNodes leave the node's own list alone.
            activity.childNodes = new ArrayList<>(node.getChildNode());
            activity.adapter.notifyDataSetChanged();
        } else {
            choose(activity, node);
        }
    }

    /**
     * Shared with the long-press listener. setResult comes before finish so the caller receives
     * the extras.
     */
    static void choose(SelectAyActivity activity, GetAyListResponse.DataBean.ChildNodeBean node) {
        Intent data = new Intent();
        data.putExtra("aymc", node.getAYMC());
        data.putExtra("aydm", node.getAYDM());
        activity.setResult(202, data);
        activity.finish();
    }
}
