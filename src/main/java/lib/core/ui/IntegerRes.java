package lib.core.ui;

import com.lanbenex.susong.sz.R;

/**
 * Hands on R integer values under the names the screens use.
 */
public final class IntegerRes {
    private IntegerRes() {
    }
    public static final int min_year = R.integer.min_year;
    public static final int max_year = R.integer.max_year;
}
