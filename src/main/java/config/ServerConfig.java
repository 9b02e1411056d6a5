package config;

import androidx.savedstate.d_2;

public final class ServerConfig {
    public static String serverUrl = d_2.b("aHR0cDovL3d3dy56anJtZnkuc3V6aG91Lmdvdi5jbjo4MDg5Lw==");

    public static String getServerUrl() {
        // the address saved on XgNginxActivity, when one is saved
        if (NginxPrefs.instance == null) {
            NginxPrefs.instance = new NginxPrefs();
        }
        return NginxPrefs.instance.prefs.getString("nginxUrl",
                d_2.b("aHR0cDovL3d3dy56anJtZnkuc3V6aG91Lmdvdi5jbjo4MDg5Lw=="));
    }
}
