package com.lanbenex.biometricprompt;

import com.lanbenex.susong.sz.R;

/** The layouts of the gesture lock screen. */
public final class Layouts {
    public static final int activity_shoushi_print = R.layout.activity_shoushi_print;
    public static final int linkage_group_layout = R.layout.linkage_group_layout;
}
