/*
 * Holds the views of one payment-way row, already found, so code can set the check mark, logo and
 * name without looking them up again. getRoot returns the outer LinearLayout, which is the view
 * placed in the list.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of one way of paying (item_jffs): its check mark, logo and name.
 */
public final class ItemJffsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivCheck;
    public final ImageView ivImg;
    public final TextView tvName;

    public ItemJffsBinding(LinearLayout rootView, ImageView ivCheck, ImageView ivImg, TextView tvName) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivImg = ivImg;
        this.tvName = tvName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
