package base.core.module;

import com.lanbenex.susong.sz.R;

/**
 * Hands on R string values under the names the interview screens (scyt) use.
 */
public final class Strings {
    private Strings() {
    }

    public static final int scyt_title = R.string.scyt_title;
    public static final int scyt_sqsj = R.string.scyt_sqsj;
    public static final int zt_dj = R.string.zt_dj;
    public static final int zt_tj = R.string.zt_tj;
    public static final int zt_la = R.string.zt_la;
    public static final int zt_th = R.string.zt_th;
}
