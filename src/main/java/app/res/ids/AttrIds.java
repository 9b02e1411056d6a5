package app.res.ids;

import com.lanbenex.susong.sz.R;

/**
 * Hands on the R.styleable values (a view's attribute set and its indexes) under the names the views use.
 */
public final class AttrIds {
    private AttrIds() {
    }

    public static final int[] jdd = R.styleable.jdd;
    public static final int jdd_is_end = R.styleable.jdd_is_end;
    public static final int jdd_is_first = R.styleable.jdd_is_first;
    public static final int jdd_is_line_small = R.styleable.jdd_is_line_small;
    public static final int jdd_jd_img = R.styleable.jdd_jd_img;
    public static final int jdd_jd_img_def = R.styleable.jdd_jd_img_def;
    public static final int jdd_jd_name = R.styleable.jdd_jd_name;
}
