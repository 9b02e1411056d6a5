package com.lanbenex.ssfw_commonlib.ui;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * The application screens' name for a material's picture list: an ItemSsclLayout (title, the
 * pictures kept in the map under the title, "" the add tile).
 */
public class MaterialSelectView extends ItemSsclLayout {

    public MaterialSelectView(Context context, String title, Map<String, List<String>> map, boolean isCanDel) {
        super(context, title, map, isCanDel);
    }

    /** Marks the material as one the application needs. */
    public void markRequired() {
        setIsMust();
    }

    public void setRequired() {
        setIsMust();
    }
}
