/*
 * Starts an upload as soon as a picture is chosen for one material of the appeal form.
 */
package com.lanbenex.ssfw_business.wysq.sssq.activity;

import com.lanbenex.ssfw_commonlib.ui.ItemSsclLayout;
import com.lanbenex.ssfw_commonlib.ui.MaterialSelectView;

import java.util.HashMap;

/**
 * A picture picked for a material: it is uploaded at once.
 */
class SsSqSelectItemCallback implements ItemSsclLayout.OnSelectItemCallBack {
    private final SsSqActivity activity;
    private final MaterialSelectView view;
    private final HashMap<String, String> item;

    SsSqSelectItemCallback(SsSqActivity activity, MaterialSelectView view, HashMap<String, String> item) {
        this.activity = activity;
        this.view = view;
        this.item = item;
    }

    @Override
    public void onSelectItem(String pathKey, String itemValue) {
        // The material's category code (value) is passed along with its name, and the picture's
        // full path is passed rather than a bare file name; pathKey is not forwarded.
        activity.uploadAttachment(view, item.get("value"), item.get("name"), itemValue);
    }
}
