/*
 * Removes from activity.appendices the first entry whose wjmc equals the file name of the deleted
 * picture path. With no match, the list is unchanged.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.activity;

import com.lanbenex.ssfw_business.wysq.hbsq.bean.HbSqRequest;
import com.lanbenex.ssfw_commonlib.ui.ItemSsclLayout;

import java.io.File;

/**
 * A picture taken off a material: its uploaded file leaves the application.
 */
class HbSqDelItemCallback implements ItemSsclLayout.OnDelItemCallBack {
    private final HbSqActivity activity;

    HbSqDelItemCallback(HbSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelItem(String itemValue) {
        for (HbSqRequest.AvoidAppendiceVOSBean attachment : activity.appendices) {
            if (new File(itemValue).getName().equals(attachment.getWjmc())) {
                // Returning at once after remove stops the loop before it steps over the changed
                // list.
                activity.appendices.remove(attachment);
                return;
            }
        }
    }
}
