/*
 * Holds the header's root, its three tab containers and, for each tab, a title text and an
 * underline view. Code that switches tabs can restyle each tab's text and line through these
 * fields without any lookups.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The news list's three header tabs (layout_news_top_tab), each a title with an underline: the
 * third/fourth/fifth text and line are the tabs "1" (xw_dt), "2" (mt_cz) and "3" (tp_xw).
 */
public final class ItemTopTabNewsBinding implements ViewBinding {
    public final LinearLayout root;
    public final View thirdLine;
    public final View fourthLine;
    public final View fifthLine;
    public final LinearLayout llMtCz;
    public final LinearLayout llTpXw;
    public final LinearLayout llXwDt;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    /**
     * Each kind of parameter arrives in the order MtCz, TpXw, XwDt, but the numbered fields take
     * them as XwDt, MtCz, TpXw. Passing two arguments of one kind in the wrong order still
     * compiles, but puts a text or line on another tab.
     */
    public ItemTopTabNewsBinding(LinearLayout root, View bottomMtCz, View bottomTpXw, View bottomXwDt,
            LinearLayout llMtCz, LinearLayout llTpXw, LinearLayout llXwDt, TextView tvMtCz, TextView tvTpXw,
            TextView tvXwDt) {
        this.root = root;
        this.thirdLine = bottomXwDt;
        this.fourthLine = bottomMtCz;
        this.fifthLine = bottomTpXw;
        this.llMtCz = llMtCz;
        this.llTpXw = llTpXw;
        this.llXwDt = llXwDt;
        this.thirdText = tvXwDt;
        this.fourthText = tvMtCz;
        this.fifthText = tvTpXw;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
