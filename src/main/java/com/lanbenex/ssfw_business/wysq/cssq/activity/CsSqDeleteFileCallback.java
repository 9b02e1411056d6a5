/*
 * Drops the attachment whose file name matches a picture the user removed.
 */
package com.lanbenex.ssfw_business.wysq.cssq.activity;

import com.lanbenex.ssfw_business.wysq.cssq.bean.CsSqRequest;
import com.lanbenex.ssfw_commonlib.ui.ItemSsclLayout;

import java.io.File;

/**
 * A picture taken off a material: its uploaded file leaves the application.
 */
class CsSqDeleteFileCallback implements ItemSsclLayout.OnDelItemCallBack {
    private final CsSqActivity activity;

    CsSqDeleteFileCallback(CsSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelItem(String itemValue) {
        for (CsSqRequest.CssqFjListBean attachment : activity.attachments) {
            // Only the last path part is compared, so "/x/y/a.jpg" matches an attachment named
            // "a.jpg".
            if (new File(itemValue).getName().equals(attachment.getFileName())) {
                activity.attachments.remove(attachment);
                // Returning right after the removal stops at the first match and never resumes
                // iterating the changed list; no match removes nothing.
                return;
            }
        }
    }
}
