/*
 * Starts an upload as soon as a picture is chosen for one material of the recusal form.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.activity;

import com.lanbenex.ssfw_commonlib.ui.ItemSsclLayout;
import com.lanbenex.ssfw_commonlib.ui.MaterialSelectView;

import java.io.File;
import java.util.HashMap;

/**
 * A picture picked for a material: it is uploaded at once.
 */
class HbSqSelectItemCallback implements ItemSsclLayout.OnSelectItemCallBack {
    private final HbSqActivity activity;
    private final MaterialSelectView view;
    private final HashMap<String, String> item;

    HbSqSelectItemCallback(HbSqActivity activity, MaterialSelectView view, HashMap<String, String> item) {
        this.activity = activity;
        this.view = view;
        this.item = item;
    }

    @Override
    public void onSelectItem(String pathKey, String itemValue) {
        // The material's name goes along as its category, and only the last path segment is sent
        // as the file name: a path ending in /DCIM/a.jpg gives a.jpg.
        activity.uploadFile(view, itemValue, item.get("name"), new File(itemValue).getName());
    }
}
