/*
 * Stores an address row's outer root, its inner layout, the edit icon and four text views exactly
 * as passed. getRoot returns the root field, the outer view, not the field named layout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of item_sddz_select, one delivery address row; layout is the row's root.
 */
public final class SdDzItemBinding implements ViewBinding {

    public final LinearLayout root;
    public final ImageView ivEdit;
    public final LinearLayout layout;
    public final TextView tvDz;
    public final TextView tvMr;
    public final TextView tvName;
    public final TextView tvPhone;

    public SdDzItemBinding(LinearLayout root, ImageView ivEdit, LinearLayout layout, TextView tvDz,
            TextView tvMr, TextView tvName, TextView tvPhone) {
        this.root = root;
        this.ivEdit = ivEdit;
        this.layout = layout;
        this.tvDz = tvDz;
        this.tvMr = tvMr;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
