/*
 * Starts an upload as soon as a picture is picked for a material. The picked path, the material
 * name from the item map, the owning view and the upload address all go to activity.uploadFile.
 */
package com.lanbenex.ssfw_business.wysq.gxyysq.activity;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_commonlib.ui.ItemSsclLayout;
import com.lanbenex.ssfw_commonlib.ui.MaterialSelectView;

import java.util.HashMap;

/**
 * A picture picked for a material: it is uploaded at once.
 */
class MaterialSelectCallback implements ItemSsclLayout.OnSelectItemCallBack {
    private final GxyySqActivity activity;
    private final MaterialSelectView view;
    private final HashMap<String, String> item;

    MaterialSelectCallback(GxyySqActivity activity, MaterialSelectView view, HashMap<String, String> item) {
        this.activity = activity;
        this.view = view;
        this.item = item;
    }

    @Override
    public void onSelectItem(String pathKey, String itemValue) {
        // pathKey is not used. The material comes from the "name" entry of the item map this
        // callback was built with.
        activity.uploadFile(view, itemValue, item.get("name"), AppConfig.baseUrl + BusinessInit.URL_PATH_UPLOAD);
    }
}
