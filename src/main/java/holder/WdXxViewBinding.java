/*
 * Holds the views of the my-info screen so its code can reach them by field, and hands the outer
 * LinearLayout on as the layout's root.
 */
package holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.LayoutBinding;

/**
 * The views of the my-info screen (activity_wd_xx).
 */
public final class WdXxViewBinding implements LayoutBinding {
    public final LinearLayout rootView;
    public final ImageView back;
    public final ImageView sfrzView;
    public final TextView tvSf;
    public final TextView tvSfz;
    public final TextView tvSjh;
    public final TextView tvXm;

    /**
     * rlTop and top are taken but kept in no field, so the screen cannot reach them through this
     * binding; the other seven arguments are stored as given.
     */
    public WdXxViewBinding(LinearLayout rootView, ImageView back, ImageView sfrzView, RelativeLayout rlTop,
                           View top, TextView tvSf, TextView tvSfz, TextView tvSjh, TextView tvXm) {
        this.rootView = rootView;
        this.back = back;
        this.sfrzView = sfrzView;
        this.tvSf = tvSf;
        this.tvSfz = tvSfz;
        this.tvSjh = tvSjh;
        this.tvXm = tvXm;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
