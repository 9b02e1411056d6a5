/*
 * Applies a select-all checkbox to the list screen: every loaded item takes the checkbox's new
 * state, then the list view and the summary are refreshed.
 */
package wsjf.listener;

import android.widget.CompoundButton;

import com.lanbenex.ssfw.root.activity.business.wsjf.WsJfListActivity;
import com.lanbenex.ssfw.root.net.response.WsjfListResponse;

import java.util.Iterator;

public final class CheckAllListener implements CompoundButton.OnCheckedChangeListener {
    public final WsJfListActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        WsJfListActivity activity2 = this.activity;
        int i = WsJfListActivity.DEFAULT_POS;
        Iterator<WsjfListResponse.SSFINFOSBean.WJLISTBean> it = activity2.items.iterator();
        while (it.hasNext()) {
            it.next().setCheck(isChecked);
        }
        // The list is redrawn first, and then the summary is recomputed from the same checked
        // flags just set.
        activity2.notifyDataChanged();
        activity2.updateSummary();
    }

    public CheckAllListener(WsJfListActivity activity2) {
        this.activity = activity2;
    }
}
