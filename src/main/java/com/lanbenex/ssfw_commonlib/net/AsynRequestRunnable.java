package com.lanbenex.ssfw_commonlib.net;

import android.content.Context;

/**
 * A request that runs off the main thread (a ListViewListener starts it on its own thread); it
 * keeps the context of the screen that made it.
 */
public abstract class AsynRequestRunnable implements Runnable {
    protected final Context context;

    public AsynRequestRunnable(Context context) {
        this.context = context;
    }
}
