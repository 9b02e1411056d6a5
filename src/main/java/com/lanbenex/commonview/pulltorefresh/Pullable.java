package com.lanbenex.commonview.pulltorefresh;

/**
 * A content view that a pull-to-refresh layout can pull: it tells whether it is scrolled to an
 * edge, so a pull from there may start.
 */
public interface Pullable {

    /** True when the content shows its top, so pulling down may refresh. */
    boolean isAtTop();

    /** True when the content shows its end, so pulling up may load more. */
    boolean isAtBottom();
}
