/*
 * Keeps a news row's root and its two text views together; the constructor stores them as given,
 * and getRoot returns the root, the view to add to the list.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of one news row (item_news): its date and title.
 */
public final class ItemNewsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvDate;
    public final TextView tvTitle;

    public ItemNewsBinding(LinearLayout root, TextView tvDate, TextView tvTitle) {
        this.root = root;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
