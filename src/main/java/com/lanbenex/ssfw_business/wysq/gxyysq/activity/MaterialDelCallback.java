/*
 * Removes from activity.attachments the first entry whose fileName equals the last path segment of
 * the removed picture. With no match, nothing changes.
 */
package com.lanbenex.ssfw_business.wysq.gxyysq.activity;

import com.lanbenex.ssfw_business.wysq.gxyysq.bean.GxyySqRequest;
import com.lanbenex.ssfw_commonlib.ui.ItemSsclLayout;

import java.io.File;

/**
 * A picture taken off a material: its uploaded file leaves the application.
 */
class MaterialDelCallback implements ItemSsclLayout.OnDelItemCallBack {
    private final GxyySqActivity activity;

    MaterialDelCallback(GxyySqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelItem(String itemValue) {
        for (GxyySqRequest.GxyyFjListBean attachment : activity.attachments) {
            // Returning right after remove keeps the for-each loop from stepping over a changed
            // list, which for standard lists throws ConcurrentModificationException.
            if (new File(itemValue).getName().equals(attachment.getFileName())) {
                activity.attachments.remove(attachment);
                return;
            }
        }
    }
}
