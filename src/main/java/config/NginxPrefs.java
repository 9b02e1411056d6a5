/*
 * Opens the private "nginx" preferences file through App.instance, which must already be set at
 * construction.
 */
package config;

import android.app.Activity;
import android.content.SharedPreferences;

import app.core.App;

/**
 * 服务器网络地址（nginx）
 */
public class NginxPrefs {

    public static volatile NginxPrefs instance;
    public final SharedPreferences prefs;

    public NginxPrefs() {
        prefs = App.instance.getSharedPreferences("nginx", Activity.MODE_PRIVATE);
    }
}
