/*
 * Gives the gesture lock screen's view ids from the app's R class short names in this package;
 * each constant is the same int as its R.id.
 */
package com.lanbenex.biometricprompt;

import com.lanbenex.susong.sz.R;

/** The view ids the gesture lock screen looks up. */
public final class Ids {
    public static final int tv_changeType = R.id.tv_changeType;
    public static final int user_icon_iv = R.id.user_icon_iv;
    public static final int linkage_parent_view = R.id.linkage_parent_view;
    public static final int hint_tv = R.id.hint_tv;
    public static final int hint_desc_tv = R.id.hint_desc_tv;
    public static final int lock_9_view = R.id.lock_9_view;
}
