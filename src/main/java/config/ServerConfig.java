package config;

import androidx.savedstate.d_2;

import com.lanbenex.susong.root.data.Constants;

public final class ServerConfig {
    public static String serverUrl = d_2.b("aHR0cDovL3d3dy56anJtZnkuc3V6aG91Lmdvdi5jbjo4MDg5Lw==");

    public static String getServerUrl() {
        // the address saved on XgNginxActivity; until one is saved, the app's court address setting
        if (NginxPrefs.instance == null) {
            NginxPrefs.instance = new NginxPrefs();
        }
        return NginxPrefs.instance.prefs.getString("nginxUrl", Constants.SERVICE_IP + "/");
    }
}
