package lib.core.res;

import com.lanbenex.susong.sz.R;

/**
 * Hands on the R.styleable values (a view's attribute set and its indexes) under the names the views use.
 */
public final class StyleableIds {
    private StyleableIds() {
    }

    public static final int[] gzs = R.styleable.gzs;
    public static final int gzs_gzs_content = R.styleable.gzs_gzs_content;
    public static final int gzs_gzs_is_show_title = R.styleable.gzs_gzs_is_show_title;
    public static final int gzs_gzs_show_check = R.styleable.gzs_gzs_show_check;
    public static final int gzs_gzs_title = R.styleable.gzs_gzs_title;
}
