package base.core.module;

import com.lanbenex.susong.sz.R;

/**
 * Hands on R colour values under the names the interview screens (scyt) use.
 */
public final class Colors {
    private Colors() {
    }

    public static final int zt_dj_color = R.color.zt_dj_color;
    public static final int zt_tj_color = R.color.zt_tj_color;
    public static final int zt_la_color = R.color.zt_la_color;
    public static final int zt_th_color = R.color.zt_th_color;
}
