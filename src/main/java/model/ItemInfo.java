/*
 * Plain data holder for an item with a key, label, type and options, compared for equality by
 * label alone.
 */
package model;

import android.text.TextUtils;

import java.util.List;

public class ItemInfo {
    public String key;

    public String label;

    public NamedItem type;

    public List<NamedItem> options;

    /**
     * 仅按 label 判断是否相等。
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        try {
            ItemInfo another = (ItemInfo) obj;
            // Two null labels count as equal.
            return TextUtils.equals(another.label, label);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        // Reached only for a non-ItemInfo argument, where Object identity gives false.
        return super.equals(obj);
    }
}
