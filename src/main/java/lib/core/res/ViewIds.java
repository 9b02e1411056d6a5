package lib.core.res;

/**
 * Hands on R values under the names the screens use. Members come with the screens that use them
 * (their resources must exist first).
 */
public final class ViewIds {
    private ViewIds() {
    }

    // the gesture lock screen (issue 10)
    public static final int title = com.lanbenex.susong.sz.R.id.title;
    public static final int back = com.lanbenex.susong.sz.R.id.back;
}
