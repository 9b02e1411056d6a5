/*
 * When a picture is taken off a material, removes the first entry in the activity's appendices
 * whose stored local path equals that picture's path.
 */
package com.lanbenex.ssfw_business.wysq.sssq.activity;

import com.lanbenex.ssfw_business.wysq.sssq.bean.SsSqRequest;
import com.lanbenex.ssfw_commonlib.ui.ItemSsclLayout;


/**
 * A picture taken off a material: its uploaded file leaves the application.
 */
class SsSqDelItemCallback implements ItemSsclLayout.OnDelItemCallBack {
    private final SsSqActivity activity;

    SsSqDelItemCallback(SsSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelItem(String itemValue) {
        for (SsSqRequest.AppealAppendicesBean attachment : activity.appendices) {
            if (itemValue.equals(attachment.getPath())) {
                activity.appendices.remove(attachment);
                // Returning right after remove ends the for-each loop before its iterator moves
                // on, which could otherwise throw ConcurrentModificationException; any later entry
                // with the same path stays in the list.
                return;
            }
        }
    }
}
