package com.lanbenex.ssfw_commonlib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanbenex.ssfw_commonlib.activity.BaseApplication;

/**
 * Tells whether the device has a connected network before a request goes out.
 */
public class ConnectionDetector {

    public static boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
