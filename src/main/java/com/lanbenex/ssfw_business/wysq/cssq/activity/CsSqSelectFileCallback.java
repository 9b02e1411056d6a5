/*
 * Starts an upload for each picture picked under one material, filed by the material this callback
 * was made for.
 */
package com.lanbenex.ssfw_business.wysq.cssq.activity;

import com.lanbenex.ssfw_commonlib.ui.ItemSsclLayout;
import com.lanbenex.ssfw_commonlib.ui.MaterialSelectView;

import java.io.File;
import java.util.HashMap;

/**
 * A picture picked for a material: it is uploaded at once.
 */
class CsSqSelectFileCallback implements ItemSsclLayout.OnSelectItemCallBack {
    private final CsSqActivity activity;
    private final MaterialSelectView view;
    /**
     * The material's row map; its "name" value is what the upload is filed under.
     */
    private final HashMap<String, String> item;

    CsSqSelectFileCallback(CsSqActivity activity, MaterialSelectView view, HashMap<String, String> item) {
        this.activity = activity;
        this.view = view;
        this.item = item;
    }

    @Override
    public void onSelectItem(String pathKey, String itemValue) {
        // pathKey is not used; the file's own name, such as "b.jpg" from "/x/b.jpg", is passed
        // along with the full path.
        activity.uploadFile(view, new File(itemValue).getName(), itemValue, item.get("name"));
    }
}
